/*
 * Lists station names from the stops table so the user can choose a source or destination for the
 * fare calculator. The list filters as the user types. A tap saves the chosen name to the
 * "myPrefs" preferences, starts metro_fare_calculator with the list position and which end was
 * chosen, and finishes this screen. The "search_tag" extra decides which preference key and marker
 * are used, and the static contentList maps a tapped position back to a name.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class mumbai_local_faresearch extends Activity implements View.OnClickListener {

	private Button back;
	private EditText Search;
	private ListView statuions_list;
	/**
	 * Static, so the list object outlives each instance; Source_destination_fetch clears and
	 * refills it on every create.
	 */
	public static ArrayList<String> stn_List = new ArrayList<String>();
	private String SEARCH_tag;
	/**
	 * Refers to the same list object as stn_List once a fetch has returned at least one row; the
	 * click handler resolves positions through it.
	 */
	public static ArrayList<String> contentList = new ArrayList<String>();
	private String header_text;
	private TextView header_textt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mumbai_local_faresearch);

		SharedPreferences Prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

		// Final so the click listener below can commit through it.
		final SharedPreferences.Editor prefsEditor = Prefs.edit();
		back=(Button)findViewById(R.id.back);
		back.setOnClickListener(this);


		Search=(EditText)findViewById(R.id.search);

		statuions_list=(ListView)findViewById(R.id.listView_stations);
		// Expected to be "source_search" or "destination_search". The click handler calls equals
		// on it, so the launching intent must supply it.
		SEARCH_tag =getIntent().getStringExtra("search_tag");
		
		header_text=getIntent().getStringExtra("header");
		header_textt=(TextView)findViewById(R.id.header_text);
		header_textt.setText(header_text);
		

		ArrayList<String> adapter_stn_List=Source_destination_fetch();
		
		final MyAdapter adapter = new MyAdapter(this , adapter_stn_List);
		statuions_list.setAdapter(adapter);
		
		Search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke refilters the adapter with the whole current text.
				adapter.getFilter().filter(s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});

		statuions_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				System.out.println(contentList.get(position));	

				Intent i = new Intent(mumbai_local_faresearch.this,metro_fare_calculator.class);

				if(SEARCH_tag.equals("source_search"))
				{
					// The position is sent as a decimal string, so row 3 becomes "3"; the station
					// name goes to preferences under source_position.
					i.putExtra("station", ""+position);
					prefsEditor.putString("source_position", contentList.get(position)); 
					prefsEditor.commit();
					i.putExtra("sourcedestination_station", "source_search");
				}

				if(SEARCH_tag.equals("destination_search"))
				{
					i.putExtra("station", ""+position);
					// Same as the source branch, but the name is stored under
					// destination_position.
					prefsEditor.putString("destination_position", contentList.get(position)); 
					prefsEditor.commit();
					i.putExtra("sourcedestination_station", "destination_search");
				}
				i.putExtra("header", "Local Fare Calculator");

				startActivity(i);
				// This screen is finished so that going back from the calculator does not return
				// to the search.
				finish();

			}
		});
	}

	/**
	 * Reads column 1 of every stops row into stn_List and skips nulls. It uses the shared static
	 * MyDatabase.db without opening it here. No ordering is passed to the query, so rows keep
	 * whatever order the query returns.
	 */
	public ArrayList<String> Source_destination_fetch()
	{
		stn_List.clear();
		Cursor cur = MyDatabase.db.query("stops", null, null, null, null, null, null);
		while (cur.moveToNext())
		{
			if((cur.getString(1)!=null)&&(cur.getString(1)!=null))
			{
				stn_List.add(cur.getString(1));
			}
			// Assigned once per row, so an empty table leaves contentList pointing at the list it
			// held before.
			contentList=stn_List;
		}
		cur.close();
		return stn_List;
	}

	@Override
	public void onClick(View v)
	{
		if(v==back)
			finish();
	}
}

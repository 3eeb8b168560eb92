/*
 * Shows every station name from the stops table in a searchable list and opens you_are_at_detail
 * for the tapped station, passing the name as its header. onCreate loads a banner ad, fills the
 * list through Sourse_destination_fetch, refilters on each keystroke and keeps the keyboard hidden
 * on entry. The static contentList is the list a tapped position is resolved against.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class you_are_at extends Activity implements View.OnClickListener
{
	
	private EditText Search;
	private String header_text;
	private TextView header;
	private ArrayAdapter<String> route_ad;
	private ListView Route;
	private Button back;
	private String[] route_list_ary;
	private String sourse_spnr;
	private String destination_spnr;
	private static ArrayList<String> sourse_destinaton = new ArrayList<String>();
	private String[]sourse_destinaton_ary;
	/**
	 * Public and static so you_are_at_Adapter's filter can replace it with the filtered list,
	 * which keeps tap positions in step with the rows shown.
	 */
	public static ArrayList<String> contentList = new ArrayList<String>();

	SQLiteDatabase db;
	private ArrayAdapter<String> ad;

	private AdView adView;

	MyDatabase mydata = null;

	private LinearLayout advertisement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.youareat);

		header_text=getIntent().getStringExtra("header");
		Route=(ListView)findViewById(R.id.route);

		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());

		back=(Button)findViewById(R.id.back);
		back.setOnClickListener(this);

		header=(TextView)findViewById(R.id.header_text);
		header.setText(header_text);

		Search=(EditText)findViewById(R.id.search);

		// The fetch opens the database itself, so it must run before the list adapter is built
		// from its result.
		ArrayList<String>adapter_stn_List=Sourse_destination_fetch();
		final MyAdapter lviewAdapter = new MyAdapter(this , adapter_stn_List);
		Route.setAdapter(lviewAdapter);
		
		Search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				lviewAdapter.getFilter().filter(s.toString());
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		Route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent i = new Intent(you_are_at.this,you_are_at_detail.class);
				// The tapped station name becomes the detail screen's header; this screen stays on
				// the back stack.
				i.putExtra("header", contentList.get(position));
				startActivity(i);
				
			}
		});
		
		// Keeps the soft keyboard hidden when the screen opens, even though the search field could
		// take focus.
		getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}


	/**
	 * Creates MyDatabase and calls openDatabase before querying the static MyDatabase.db. It then
	 * reads column 1 of each stops row and skips nulls.
	 */
	public ArrayList<String> Sourse_destination_fetch()
	{
		mydata= new MyDatabase(you_are_at.this);
		mydata.openDatabase();
		sourse_destinaton.clear();
		Cursor cur = MyDatabase.db.query("stops", null, null, null, null, null, null);
		while (cur.moveToNext()) 
		{
			if((cur.getString(1)!=null)&&(cur.getString(1)!=null))
			{
				sourse_destinaton.add(cur.getString(1));	
			}
			// Points contentList at the fetched list on each row; with no rows the previous
			// reference stays.
			contentList=sourse_destinaton;
		}
		cur.close();
		return sourse_destinaton;
	}
	@Override
	public void onClick(View v) 
	{
		if(v==back)
			finish();		
	}
	
}

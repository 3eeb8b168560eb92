/*
 * Shows the stop_times rows whose col_4 matches the "header" extra, alongside station names and
 * codes read from the stops table, and opens you_are_at_detail_inner when a row is tapped.
 * onCreate reads the extra and loads a banner ad. It then calls Sourse_destination_fetch,
 * getStationName and getStationCode in that order and hands the three lists to you_are_at_Adapter.
 * Each query method opens the database through MyDatabase and reads through the static
 * MyDatabase.db handle. Sourse_destination_fetch also points the static contentList at its result,
 * and the click listener reads the tapped position from contentList.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class you_are_at_detail extends Activity implements View.OnClickListener {
	private String header_text;
	MyDatabase mydata;
	SQLiteDatabase db;
	/**
	 * Static, so these lists are shared by every instance of this activity and keep their contents
	 * between launches.
	 */
	private static ArrayList<String> sourse_destinaton = new ArrayList<String>();
	private static ArrayList<String> stations_name = new ArrayList<String>();
	private static ArrayList<String> stations_code = new ArrayList<String>();

	private ListView Route;
	/**
	 * Reassigned to the very list Sourse_destination_fetch returns, so click positions index the
	 * same list the adapter shows.
	 */
	public static ArrayList<String> contentList = new ArrayList<String>();
	public static ArrayList<String> adapter_stn_List = new ArrayList<String>();
	public static ArrayList<String> adapter_stn_name_List = new ArrayList<String>();
	public static ArrayList<String> adapter_stn_code_List = new ArrayList<String>();

	private TextView header;
	private AdView adView;
	private LinearLayout advertisement;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.youareat_detail);

		header_text = getIntent().getStringExtra("header");

		Route = (ListView) findViewById(R.id.route);
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER,
				getString(R.string.adUnitId));

		advertisement.addView(adView);
		adView.loadAd(new AdRequest());

		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);

		header = (TextView) findViewById(R.id.header_text);
		header.setText(header_text);

		// From the second launch on, these fields refer to the static lists the query methods
		// returned last time, so clearing them also empties sourse_destinaton, stations_name and
		// stations_code before the queries refill them.
		adapter_stn_List.clear();
		adapter_stn_name_List.clear();
		adapter_stn_code_List.clear();

		adapter_stn_List = Sourse_destination_fetch(header_text);
		adapter_stn_name_List = getStationName();
		adapter_stn_code_List = getStationCode();

		// With no matching rows no adapter is attached, so the list stays empty and only the toast
		// appears.
		if (adapter_stn_List.size() == 0) {
			Toast.makeText(you_are_at_detail.this, "Data Not Avilable", Toast.LENGTH_LONG)
					.show();

		} else {
			you_are_at_Adapter lviewAdapter = new you_are_at_Adapter(
					you_are_at_detail.this, adapter_stn_List,
					adapter_stn_name_List, adapter_stn_code_List);
			Route.setAdapter(lviewAdapter);
		}
		Route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(you_are_at_detail.this,
						you_are_at_detail_inner.class);
				// Row n sends the first column of the nth matching stop_times row, since
				// contentList and adapter_stn_List are the same list object.
				i.putExtra("station_code", contentList.get(position));
				startActivity(i);
			}

		});
		// Keeps the soft keyboard hidden whenever this window takes focus.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/* this method retrieves station name */
	private ArrayList<String> getStationName() {
		// Returns every non-null col_2 value from all rows of stops in cursor order, with no
		// filter by the header.
		mydata = new MyDatabase(you_are_at_detail.this);
		mydata.openDatabase();
		stations_name.clear();
		String Qury = "SELECT col_2 FROM stops";

		Cursor cur = MyDatabase.db.rawQuery(Qury, null);
		while (cur.moveToNext()) {
			if (cur.getString(0) != null && cur.getString(0) != null) {
				stations_name.add(cur.getString(0));
				System.out.println("Station_name:" + cur.getString(0));
			}
		}
		cur.close();
		return stations_name;
	}

	/* this method retrieves station code */
	private ArrayList<String> getStationCode() {
		// Same as getStationName but for col_3, so the two lists line up only where both columns
		// are non-null.
		mydata = new MyDatabase(you_are_at_detail.this);
		mydata.openDatabase();
		stations_code.clear();
		String Qury = "SELECT col_3 FROM stops";

		Cursor cur = MyDatabase.db.rawQuery(Qury, null);
		while (cur.moveToNext()) {
			if (cur.getString(0) != null && cur.getString(0) != null) {
				stations_code.add(cur.getString(0));
			}
		}
		cur.close();
		return stations_code;
	}

	public ArrayList<String> Sourse_destination_fetch(String place) {
		// Collects column 0 of each stop_times row whose col_4 equals place and whose column 1 is
		// non-null; String.valueOf turns a null place into the text "null" rather than binding
		// null.
		mydata = new MyDatabase(you_are_at_detail.this);
		mydata.openDatabase();

		String Qury = "SELECT * FROM stop_times WHERE col_4=?";

		Cursor cur = MyDatabase.db.rawQuery(Qury,
				new String[] { String.valueOf(place) });
		while (cur.moveToNext()) {
			if (cur.getString(1) != null && cur.getString(1) != null) {
				sourse_destinaton.add(cur.getString(0));
			}
			// Runs once per row but always assigns the same list object; with no rows contentList
			// keeps its earlier reference.
			contentList = sourse_destinaton;
		}
		cur.close();
		return sourse_destinaton;
	}

	@Override
	public void onClick(View v) {
		// Compared by identity; clicks from any other view are ignored.
		if (v == back) {
			this.finish();
		}
	}
}

/*
 * Shows the fare between two stations chosen from two spinners filled with names from the stops
 * table. Each spinner pick is stored in shared preferences and then passed to mcn_db. That method
 * finds fare rules for the source and destination pair, resolves each fare id to an amount through
 * fare_calcu, and writes the first and second class amounts, showing 0 where no rule matches. The
 * search icons open a station search screen and close this one, and a banner ad loads into the
 * advertisement layout. Source_destination_fetch must run before the spinner adapter is built,
 * since it fills the array the adapter shows.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class metro_fare_calculator extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener{

	/**
	 * Last pick from the source spinner; it stays null until that spinner reports a selection.
	 */
	private String source = null;
	/**
	 * Last pick from the destination spinner; it stays null until that spinner reports a
	 * selection.
	 */
	private String destinationn = null;
	private Button back;
	private ImageView source_search;
	private ImageView destination_search;
	private AdView adView;
	private LinearLayout advertisement;
	/**
	 * Filled once by Source_destination_fetch; sourse_destinaton_ary is an array copy of it.
	 */
	private ArrayList<String> sourse_destinaton = new ArrayList<String>();

	private String[] sourse_destinaton_ary;

	private Spinner Sourse;
	private Spinner destination;

	private TextView mTextViewResult;
	private ArrayAdapter<String> ad;
	private TextView header_txt;
	private TextView first;
	private TextView second;
	private String first_class_fare;
	private String second_class_fare;
	/**
	 * Replaced in onCreate by the "station" intent extra.
	 */
	private String search_station = "nothing";
	private String search_status_searchview = "nothing";
	MyDatabase mydata;
	SQLiteDatabase db;
	private String header_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.metro_fare);
		
		mydata = new MyDatabase(this);
		mydata.openDatabase();

		/* setting Banner add start */
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		// Create the adView
		adView = new AdView(metro_fare_calculator.this, AdSize.SMART_BANNER,
				getString(R.string.adUnitId));

		// The ad view is placed in the layout before the request is sent.
		advertisement.addView(adView);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		/* setting Banner add end */

		search_station = getIntent().getStringExtra("station");
		search_status_searchview = getIntent().getStringExtra(
				"sourcedestination_station");
		header_text=getIntent().getStringExtra("header");
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		header_txt=(TextView) findViewById(R.id.header_text);

		first = (TextView) findViewById(R.id.first_fare);
		second = (TextView) findViewById(R.id.second_fare);

		header_txt.setText(header_text);

		source_search = (ImageView) findViewById(R.id.source_search);
		source_search.setOnClickListener(this);

		destination_search = (ImageView) findViewById(R.id.destination_search);
		destination_search.setOnClickListener(this);

		Sourse = (Spinner) findViewById(R.id.sour);
		destination = (Spinner) findViewById(R.id.desti);

		
		// This must come before the adapter below, which reads sourse_destinaton_ary.
		Source_destination_fetch();
		ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				sourse_destinaton_ary);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Sourse.setAdapter(ad);
		Sourse.setOnItemSelectedListener(this);

		// Both spinners share one adapter and one listener; onItemSelected tells them apart by the
		// parent view.
		destination.setAdapter(ad);
		destination.setOnItemSelectedListener(this);

		System.out.println("FIRST_CLASS::" + first_class_fare);
		System.out.println("SECOND_CLASS::" + second_class_fare);

		// No fare has been looked up yet at this point; mcn_db rewrites both lines once a spinner
		// reports a selection.
		first.setText("First Class Fare :" + getString(R.string.Rs) + "  "
				+ first_class_fare);
		second.setText("Second Class Fare :" + getString(R.string.Rs) + "  "
				+ second_class_fare);

		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		// The stored strings are compared with station names in the loops below, not used as
		// indexes. A spinner moves only when a name equals the stored value exactly.
		String source_station_pos = myPrefs.getString("source_position", "0");
		String desti_station_pos = myPrefs.getString("destination_position",
				"0");

		if (!search_station.equals("nothing")) {
			Toast.makeText(metro_fare_calculator.this,
					"Source destination123" + source_station_pos,
					Toast.LENGTH_LONG).show();
			// There is no break, so if a name appears more than once, the last match wins.
			for (int i = 0; i < sourse_destinaton_ary.length; i++) {
				if (sourse_destinaton_ary[i].equals(source_station_pos)) {
					Sourse.setSelection(i);

				}
			}
			for (int j = 0; j < sourse_destinaton_ary.length; j++) {
				if (sourse_destinaton_ary[j].equals(desti_station_pos)) {
					destination.setSelection(j);

				}
			}
		}

	}

	public void Source_destination_fetch() {
		
		// Every column is fetched, but only column 1, the station name, is read.
		Cursor cur = MyDatabase.db.query("stops", null, null, null, null, null, null);
				while(cur.moveToNext()){
					// Rows with a null name are skipped.
					if(cur.getString(1)!=null && cur.getString(1)!=null)
					{
						
						sourse_destinaton.add(cur.getString(1));
						
					}

				// The array is rebuilt from the list after each row, so it ends as a copy of the
				// whole list; if the table has no rows, it is never assigned.
				sourse_destinaton_ary = sourse_destinaton
						.toArray(new String[sourse_destinaton.size()]);
				}
				cur.close();
			}

	public void mcn_db(String so, String des) {
		// col_3 and col_4 hold the source and destination. In each matching row, column 5 marks
		// class "1" or "2" and column 0 holds the fare id.
		String Qury = "SELECT * FROM fare_rules WHERE col_3=? AND col_4=?";

		Cursor cur = MyDatabase.db.rawQuery(Qury,
				new String[] { String.valueOf(so), String.valueOf(des) });

		// Resetting first stops fares from an earlier pair from remaining when the new pair has no
		// rule.
		first_class_fare = null;
		second_class_fare = null;
		while (cur.moveToNext()) {

			// If several rules match the same class, the last one read wins.
			if (cur.getString(5).toString().equals("1")) {
				first_class_fare = fare_calcu(cur.getString(0).toString());
			}
			if (cur.getString(5).toString().equals("2")) {
				second_class_fare = fare_calcu(cur.getString(0).toString());
			}
		}
		if (first_class_fare == null) {
			first.setText("First Class Fare :" + getString(R.string.Rs) + "  "
					+ "0");
		} else {
			first.setText("First Class Fare :" + getString(R.string.Rs) + "  "
					+ first_class_fare);
		}
		if (second_class_fare == null) {
			second.setText("Second Class Fare :" + getString(R.string.Rs)
					+ "  " + "0");
		} else {
			second.setText("Second Class Fare :" + getString(R.string.Rs)
					+ "  " + second_class_fare);
		}
		cur.close();

	}

	/**
	 * Returns column 1 of the last fare_attributes row whose col_1 equals fare_id, or null when
	 * none match; mcn_db then shows 0.
	 */
	public String fare_calcu(String fare_id) {
		String first_class = null;
		String Qury_fare = "SELECT * FROM fare_attributes  WHERE col_1=?";
		Cursor cur = MyDatabase.db.rawQuery(Qury_fare,
				new String[] { String.valueOf(fare_id) });

		while (cur.moveToNext()) {

			first_class = cur.getString(1).toString();
			System.out.println("AAAAAA::" + first_class);
		}
		cur.close();
		return first_class;
	}

	@Override
	public void onClick(View v) {
		// This activity finishes after starting the search screen, and the search_tag extra tells
		// that screen which field is being searched.
		if (v == source_search) {
			Intent intent = new Intent(this, mumbai_local_faresearch.class);
			intent.putExtra("header", "Search Stations");
			intent.putExtra("search_tag", "source_search");
			startActivity(intent);
			finish();
		}
		if (v == destination_search) {
			Intent intent = new Intent(this, mumbai_local_faresearch.class);
			intent.putExtra("header", "Search Stations");
			intent.putExtra("search_tag", "destination_search");
			startActivity(intent);
			finish();

		}
		if (v == back) {
			finish();

		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Each pick is committed at once under "source" or "destination".
		SharedPreferences Prefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = Prefs.edit();

		if (parent == Sourse) {
			source = sourse_destinaton_ary[position];
			prefsEditor.putString("source", source);
			prefsEditor.commit();

		}
		if (parent == destination) {
			destinationn = sourse_destinaton_ary[position];
			prefsEditor.putString("destination", destinationn);
			prefsEditor.commit();
		}

		// Runs after either spinner changes, pairing the new pick with the other spinner's last
		// value.
		mcn_db(source, destinationn);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

/*
 * Lets the user pick a route from a spinner and shows its source, destination, stop count and list
 * of stops, read from the Best_Route_1 table. route_num_fetch fills the spinner from the first
 * column of every row. A selection passes that value to mcn_db, which queries rows whose col_1
 * equals it, fills three text views and rebuilds route_list_ary. list_refresh then sets a new
 * ListViewAdapter on the list. Each database method opens a new MyDatabase and queries through the
 * static MyDatabase.db handle.
 */
package com.galralor.mcn.busservice;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class route_search extends Activity implements AdapterView.OnItemSelectedListener,
		View.OnClickListener {
	private Spinner sourse;
	private ArrayAdapter<String> ad,route_ad;
	private String rt_spnr;
	private String[] bus_num_ary,route_list_ary;
	private ArrayList<String> bus_num = new ArrayList<String>();
	private ArrayList<String> route_list = new ArrayList<String>();
	private ArrayList<String> build_col_name = new ArrayList<String>();
	private TextView header, source_text, desti_text, num_stops_text;
	private Button back;
	private String header_text, so, des, stops;
	private LinearLayout advertisement;
	private AdView adView;
	MyDatabase mydata;
	SQLiteDatabase db;
	private ListView Route;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.route_search);
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER,
				getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		header_text = getIntent().getStringExtra("header");
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		header = (TextView) findViewById(R.id.header_text);
		header.setText(header_text);
		source_text = (TextView) findViewById(R.id.source_text);
		desti_text = (TextView) findViewById(R.id.desti_text);
		num_stops_text = (TextView) findViewById(R.id.num_stops_text);
		sourse = (Spinner) findViewById(R.id.sour);
		Route = (ListView) findViewById(R.id.route);
		route_num_fetch();
		mcn_db(rt_spnr);
		ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,bus_num_ary);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourse.setAdapter(ad);
		// Android reports the initial spinner position through onItemSelected once laid out, so
		// the first route's details load without a tap.
		sourse.setOnItemSelectedListener(this);
		
		// Built from whatever route_list_ary holds after the first mcn_db call; later selections
		// replace it through list_refresh.
		lviewAdapter = new ListViewAdapter(this,route_list_ary);
		Route.setAdapter(lviewAdapter);
	}

	ListViewAdapter lviewAdapter;
	
	public void list_refresh() {
		// A new adapter is set each time because mcn_db produces a fresh array after every query.
		lviewAdapter = new ListViewAdapter(this,route_list_ary);
		Route.setAdapter(lviewAdapter);
	}

	public void mcn_db(String so) {
		mydata = new MyDatabase(route_search.this);
		mydata.openDatabase();
		// Cleared first so stops from the previous route do not pile up with the new ones.
		route_list.clear();

		String checking = "SELECT * FROM  Best_Route_1 WHERE col_1=?";
		Cursor cur = MyDatabase.db.rawQuery(checking, new String[] { String.valueOf(so) });
		System.out.println("Cursor_length" + cur.getCount());
		while (cur.moveToNext()) {
			// Columns 5 through 98 are read as stop slots and only non-null ones are kept, so a
			// route filling columns 5 to 16 yields a 12-entry list.
			for (int i = 5; i <= 98; i++) {
				if (cur.getString(i) != null) {
					route_list.add(cur.getString(i));
				}
			}
			// Columns 1, 2 and 3 give source, destination and stop count; with several matching
			// rows, the last row's values stay on screen while the stops of all of them are added.
			String s = cur.getString(1).toString();
			des = cur.getString(2).toString();
			stops = cur.getString(3).toString();
			source_text.setText(s);
			desti_text.setText(des);
			num_stops_text.setText(stops);
			
		}
		// Built after the loop, so a query with no match gives an empty list.
		route_list_ary = route_list.toArray(new String[route_list.size()]);
		list_refresh();
		cur.close();
	}

	public void route_num_fetch() {
		mydata = new MyDatabase(route_search.this);
		mydata.openDatabase();
		Cursor cur;
		cur = MyDatabase.db.query("Best_Route_1", null, null, null, null, null,
				null);
		while (cur.moveToNext()) {
			if (cur.getString(1) != null && cur.getString(1) != null) {
				bus_num.add(cur.getString(0));
			}
			// Rebuilt after every row, so once the loop ends it holds all route values; an empty
			// table leaves bus_num_ary as it was.
			bus_num_ary = bus_num.toArray(new String[bus_num.size()]);
		}
		cur.close();
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Unlike the fare screen, the spinner value is used as it stands, with no suffix to strip.
		rt_spnr = bus_num_ary[position];
		mcn_db(rt_spnr);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void onClick(View v) {
		if (v == back) {
			this.finish();
		}
	}
}

/*
 * Lets the user pick a distance from a spinner and shows four fares for it, read from the
 * Best_Fare_Rule table. route_num_fetch loads the first column of every row, labelled with " Kms",
 * into the spinner's array. A selection strips that suffix and passes the bare value to mcn_db,
 * which queries rows whose col_1 equals it and writes the fares into four text views. Each
 * database method opens a new MyDatabase and then queries through the static MyDatabase.db handle.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class fare_calculator extends Activity implements AdapterView.OnItemSelectedListener ,View.OnClickListener{
	private Spinner sourse;
	private ArrayAdapter<String> ad;
	private String km_spnr;
	private String[] bus_num_km;
	private ArrayList<String> bus_km = new ArrayList<String>();
	private TextView header,ordi,express,ac_spr,ac_exp;
	private Button back;
	private String header_text;
	private LinearLayout advertisement;
	private AdView adView;
	MyDatabase mydata;
	SQLiteDatabase db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fare_calculator);
		 advertisement = (LinearLayout) findViewById(R.id.advertisement);
         adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
         advertisement.addView(adView);
         adView.loadAd(new AdRequest());
         header_text = getIntent().getStringExtra("header");
         back = (Button) findViewById(R.id.back);
         back.setOnClickListener(this);
    	 header = (TextView) findViewById(R.id.header_text);
    	 header.setText(header_text);
		sourse = (Spinner) findViewById(R.id.fare);
		ordi = (TextView) findViewById(R.id.ordi_text);
		express = (TextView) findViewById(R.id.exp_text);
		ac_spr = (TextView) findViewById(R.id.ac_spr_text);
		ac_exp = (TextView) findViewById(R.id.ac_exp_text);
		
		// Must run before the adapter is built, because it creates the array the spinner shows.
		route_num_fetch();
		
		mcn_db(km_spnr);
		ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,bus_num_km);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourse.setAdapter(ad);
		// Android delivers onItemSelected for the initial position once the spinner is laid out,
		// so the fares for the first entry appear without a tap.
		sourse.setOnItemSelectedListener(this);
	}
	
	public void mcn_db(String km) {
		mydata = new MyDatabase(fare_calculator.this);
		mydata.openDatabase();
		String checking = "SELECT * FROM  Best_Fare_Rule WHERE col_1=?";
		Cursor cur = MyDatabase.db.rawQuery(checking, new String[] { String.valueOf(km) });
		System.out.println("Cursor_length" + cur.getCount());
		// Each matching row overwrites the four fields, so with several matches the last one
		// shows; with no match the fields keep their earlier text.
		while (cur.moveToNext()) {
			// Columns 1 to 4 feed the four fields in order, each prefixed with the R.string.Rs
			// text and a space.
			ordi.setText(getString(R.string.Rs) + " " +cur.getString(1));
			express.setText(getString(R.string.Rs) + " " +cur.getString(2));
			ac_spr.setText(getString(R.string.Rs) + " " +cur.getString(3));
			ac_exp.setText(getString(R.string.Rs) + " " +cur.getString(4));
		}
		cur.close();
	}
	public void route_num_fetch() {
		mydata = new MyDatabase(fare_calculator.this);
		mydata.openDatabase();
		Cursor cur;
		cur = MyDatabase.db.query("Best_Fare_Rule", null, null, null, null,
				null, null);
		while (cur.moveToNext()) {
			if (cur.getString(1) != null && cur.getString(1) != null) {
				bus_km.add(cur.getString(0)+" Kms");
			}
			// Rebuilt after every row, so once the loop ends it holds every label; an empty table
			// never enters the loop and leaves bus_num_km as it was.
			bus_num_km = bus_km.toArray(new String[bus_km.size()]);
		}
		cur.close();
	}

	public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
		km_spnr = bus_num_km[position];
		// Turns a label such as "12 Kms" back into "12", the value route_num_fetch read from the
		// table, before querying.
		km_spnr=km_spnr.replaceAll(" Kms", "");
		System.out.println("AAAA"+km_spnr);
		mcn_db(km_spnr);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void onClick(View v) {
		if(v==back){
			this.finish();
		}
	}
}

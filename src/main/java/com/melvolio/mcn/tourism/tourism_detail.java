/*
 * Shows the details of one place in the category passed in the "query" extra. onCreate opens the
 * database first, because both queries run on the static MyDatabase.db. Address_fetch then loads
 * the category's place names into a spinner. Each selection stores the chosen name in Select_row,
 * load_data copies that row's columns into fields, and View_data pushes those fields into the
 * views. The map button hands the loaded coordinates, photo name, place name and category to the
 * single activity.
 */
package com.melvolio.mcn.tourism;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class tourism_detail extends Activity implements	AdapterView.OnItemSelectedListener , View.OnClickListener{

	private Spinner address;
	private Button back;
	private Button map;
	private TextView header;
	private ImageView imge;
	private EditText location;
	private EditText description;
	private EditText near_sta;
	private ArrayAdapter<String> spnr_ad;
	private ArrayList<String> address_ary_list = new ArrayList<String>();
	private String[] address_ary = new String[0];
	private String query_input;
	private String Select_row;
	private int totalheight;
	private int totalwidth;
	SQLiteDatabase db;
	MyDatabase mydata;

	private String Location;
	private String nearestlocalstation;
	private String descri;
	/**
	 * This drawable name is shown until a loaded row supplies its own photograph column.
	 */
	private String photograph = "mcn_logo"; 
	private String longitude;				
	private String lattitude;				


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tourism_detail);

		Display dispDefault = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		totalwidth = dispDefault.getWidth();
		totalheight = dispDefault.getHeight();
		Init_view();
		query_input = getIntent().getStringExtra("query");
		Address_fetch(query_input);
		spnr_ad = new ArrayAdapter<String>(tourism_detail.this,android.R.layout.simple_spinner_item, address_ary);
		spnr_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		address.setAdapter(spnr_ad);
		address.setOnItemSelectedListener(this);
		// Select_row is still null here, and String.valueOf turns it into the text "null". This
		// first lookup therefore matches only a row whose col_2 holds that text. Otherwise the
		// fields keep their defaults until the spinner reports a selection.
		load_data(Select_row);
		View_data();
	}


	public void View_data(){
		location.setText(Location);
		description.setText(descri);
		header.setText(query_input);
		near_sta.setText(nearestlocalstation);

		// Resolve the drawable id from its resource name
		try {
			// This uses the same name-to-id lookup as the dashboards. An unknown photograph name
			// is logged, and the ImageView is left unchanged.
			int id = R.drawable.class.getField(photograph).getInt(null);
			imge.setImageResource(id);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();	
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Copies columns 2 to 7 of the matching row into fields. If several rows share the name, the
	 * last row read wins. If none match, the earlier values stay.
	 */
	public void load_data(String Select_row) {
		String fetch_data = "SELECT * FROM Mumbai_Tourism WHERE col_2=?";

		Cursor cur = MyDatabase.db.rawQuery(fetch_data, new String[] { String.valueOf(Select_row) });
		while (cur.moveToNext()) 
		{	
			nearestlocalstation = cur.getString(4).toString();
			descri = cur.getString(3).toString();
			Location = cur.getString(2).toString();
			photograph = cur.getString(5).toString();
			longitude = cur.getString(6).toString();
			lattitude = cur.getString(7).toString();
		}
		cur.close();
	}


	public void Init_view() {

		mydata = new MyDatabase(this);
		mydata.openDatabase();

		address = (Spinner)findViewById(R.id.place);
		back	= (Button)findViewById(R.id.back);
		map		= (Button)findViewById(R.id.map);
		header 	= (TextView)findViewById(R.id.header_text);
		imge    = (ImageView)findViewById(R.id.img);
		location= (EditText)findViewById(R.id.location);
		description    =  (EditText)findViewById(R.id.desc);
		near_sta    =  (EditText)findViewById(R.id.station);

		back.setOnClickListener(this);
		map.setOnClickListener(this);
	}

	/**
	 * Appends column 1 of every row whose col_1 equals the category to address_ary_list, which
	 * this code only ever appends to. With no match, the spinner gets an empty array.
	 */
	public void Address_fetch(String query_input) {

		String checking = "SELECT * FROM Mumbai_Tourism  WHERE" 
				+ "     col_1=?";
		Cursor cur = MyDatabase.db.rawQuery(checking, new String[] { String.valueOf(query_input) });
		while (cur.moveToNext()) 
		{
			if (cur.getString(1) != null) {
				if (cur.getString(1) != null)
					address_ary_list.add(cur.getString(1));
			}

			// Rebuilt on each row, so after the loop address_ary holds every name in cursor order.
			// It stays empty when nothing matches.
			address_ary = new String[address_ary_list.size()];
			address_ary = address_ary_list.toArray(address_ary);
		}
		cur.close();
	}


	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the spinner position, which indexes address_ary directly.
		Select_row = address_ary[arg2];
		load_data(Select_row);
		View_data();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onClick(View v) {
		// Back only closes this screen, with no custom transition.
		if(v == back)
			finish();
		
		if(v == map){
			Animation translate = new TranslateAnimation(-10, 0, 0, 0);
			translate.setDuration(300);
			translate.setStartOffset(50);
			translate.setFillEnabled(true);
			translate.setFillAfter(true);
			translate.setInterpolator(AnimationUtils.loadInterpolator(tourism_detail.this, android.R.anim.overshoot_interpolator));
			v.startAnimation(translate);
			// The extras carry the values from the last load_data. They are null until a row has
			// loaded, except photograph, which starts as mcn_logo.
			Intent intent = new Intent(tourism_detail.this,single.class);
			intent.putExtra("longitude", longitude);
			intent.putExtra("lattitude", lattitude);
			intent.putExtra("photograph", photograph);
			intent.putExtra("name", Select_row);
			intent.putExtra("catagory", query_input);
			startActivity(intent);
		}
	}

}

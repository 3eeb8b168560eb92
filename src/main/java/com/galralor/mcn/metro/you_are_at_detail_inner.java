/*
 * Lists the stop_times rows whose col_1 equals the "station_code" extra from you_are_at_detail,
 * showing each row's station (column 3) next to its time (column 2). onCreate shows that code as
 * the header and loads a banner ad. It then calls Sourse_destination_fetch, which returns the
 * station list and fills the static adapter_stn_time_List as a side effect. Both lists then go to
 * you_are_detail_inner_adapter. Tapping a row does nothing.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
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

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class you_are_at_detail_inner extends Activity implements View.OnClickListener {
	private String header_text;
	MyDatabase mydata;
	SQLiteDatabase db;
	private static ArrayList<String> sourse_destinaton = new ArrayList<String>();
	private static ArrayList<String> stations_name = new ArrayList<String>();
	private static ArrayList<String> stations_code = new ArrayList<String>();

	private ListView Route;
	public static ArrayList<String> contentList = new ArrayList<String>();
	public static ArrayList<String> adapter_stn_List = new ArrayList<String>();
	/**
	 * Filled inside Sourse_destination_fetch rather than from its return value, so it must be
	 * cleared before that call and handed to the adapter after it.
	 */
	public static ArrayList<String> adapter_stn_time_List = new ArrayList<String>();

	private TextView header;
	private AdView adView;
	private LinearLayout advertisement;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.youareat_detail);

		header_text = getIntent().getStringExtra("station_code");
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

		// After the first launch adapter_stn_List refers to the static sourse_destinaton list, so
		// this clear also empties the list the fetch appends to.
		adapter_stn_List.clear();
		adapter_stn_time_List.clear();

		// This single call fills both the returned station list and adapter_stn_time_List.
		adapter_stn_List = Sourse_destination_fetch(header_text);
		you_are_detail_inner_adapter lviewAdapter = new you_are_detail_inner_adapter(
				you_are_at_detail_inner.this, adapter_stn_List,
				adapter_stn_time_List);
		Route.setAdapter(lviewAdapter);

		// The listener body is empty, so tapping a row has no effect.
		Route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}

		});
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public ArrayList<String> Sourse_destination_fetch(String place) {
		// Same pattern as the outer screen's fetch but matches col_1; a null place is bound as the
		// text "null".
		mydata = new MyDatabase(you_are_at_detail_inner.this);
		mydata.openDatabase();

		String Qury = "SELECT * FROM stop_times WHERE col_1=?";

		Cursor cur = MyDatabase.db.rawQuery(Qury,
				new String[] { String.valueOf(place) });
		while (cur.moveToNext()) {
			// Only rows with a non-null station (column 3) and time (column 2) add to both lists.
			// This keeps the station and time lists the same length, which getView needs for index
			// pairing.
			if (cur.getString(3) != null && cur.getString(2) != null) {
				sourse_destinaton.add(cur.getString(3));
				adapter_stn_time_List.add(cur.getString(2));
			}
			// Assigns the same list object on each row; with no rows contentList keeps its earlier
			// reference.
			contentList = sourse_destinaton;
		}
		cur.close();
		return sourse_destinaton;
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			this.finish();
		}
	}
}

/*
 * Finds the buses that serve two stops the user picks. Sourse_destination_fetch loads the stop
 * names from Best_Stops into one array, and a single adapter shares it between the source and
 * destination spinners. Each spinner selection stores that stop and calls mcn_db. mcn_db selects
 * the Best_Route_1 rows whose col_6 to col_103 contain both stops and gathers their column 0 into
 * route_list_ary. list_refresh then either shows those routes through ListViewAdapter or hides the
 * list. The chosen stops and route_list_ary are state shared between these calls.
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
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

public class bus_route extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener{

	private String header_text;
	private TextView header;
	private Spinner sourse,dest;
	private Button back;
	
	private ArrayList<String> sourse_destinaton = new ArrayList<String>();
	private String[] sourse_destinaton_ary;
	private ArrayAdapter<String> ad;
	/**
	 * These hold the last stop names the spinners reported, and each stays null until its spinner
	 * reports a selection.
	 */
	private String sourse_spnr,destination_spnr;
	
	/**
	 * This list is reused by every mcn_db call and is cleared before each query.
	 */
	private ArrayList<String> route_list = new ArrayList<String>();
	private String[] route_list_ary;
	private ArrayAdapter<String> route_ad;
	
	private ListView Route;
	private ListViewAdapter lviewAdapter;
	MyDatabase mydata;
	SQLiteDatabase db;
	
	/* ad word part  */
	private LinearLayout advertisement;
	private AdView adView;
	
	private ArrayList<String> build_col_name = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bus_route);
		
		header_text = getIntent().getStringExtra("header");
		
		sourse=(Spinner)findViewById(R.id.sour);
		dest=(Spinner)findViewById(R.id.desti);
		Route=(ListView)findViewById(R.id.route);
	
		/*---- Adword start -----*/
		advertisement = (LinearLayout)findViewById(R.id.advertisement);
		adView=new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		/*---- Adword end -----*/
		
		back=(Button)findViewById(R.id.back);
		back.setOnClickListener(this);
		
		
		header=(TextView)findViewById(R.id.header_text);
		header.setText(header_text);
		
		// Must run before the shared adapter below is built, because the adapter reads
		// sourse_destinaton_ary.
		Sourse_destination_fetch();
		
			// Neither spinner has reported yet, so both arguments are null. String.valueOf turns
			// each into the text "null", so the queries look for that literal text. This still
			// matters: mcn_db sets route_list_ary, which the ListViewAdapter below needs, and
			// list_refresh shows no toast while both stops are null.
			main(sourse_spnr,destination_spnr);
			mcn_db(sourse_spnr,destination_spnr);
		// Both spinners use this one adapter, so a position in either spinner indexes
		// sourse_destinaton_ary.
		ad=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, sourse_destinaton_ary);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourse.setAdapter(ad);
		sourse.setOnItemSelectedListener(this);
		
		dest.setAdapter(ad);
		dest.setOnItemSelectedListener(this);
		
		lviewAdapter=new ListViewAdapter(this, route_list_ary);
		Route.setAdapter(lviewAdapter);
	}
	public void list_refresh(){
		// INVISIBLE hides the list but keeps its space in the layout.
		if (route_list_ary.length==0) {
			Route.setVisibility(View.INVISIBLE);
			// Nothing is said until both stops have been chosen.
			if (sourse_spnr != null && destination_spnr != null) {
				Toast.makeText(getApplication(), "No Direct Route Available",
						Toast.LENGTH_LONG).show();
			}
		}else{
			Route.setVisibility(View.VISIBLE);
			// Each non-empty result gets a new adapter instead of an update to the old one.
			lviewAdapter=new ListViewAdapter(this, route_list_ary);
			Route.setAdapter(lviewAdapter);
		}
	}
	
	public void main(String sourse,String destination){
		// quote marks in stop names are doubled for SQL
		sourse=String.valueOf(sourse).replace("'", "''");
		destination=String.valueOf(destination).replace("'", "''");
		// This matches rows where col_2 equals the source and col_3 equals the destination, using
		// the stop names after their quotes were doubled.
		String sourse_nd_destination="SELECT * FROM Best_Route_1 WHERE " +"col_2" +"='"+sourse+
				"'"+" AND " +"col_3" +"='"+destination+"'";
		
		Cursor cur = MyDatabase.db.rawQuery(sourse_nd_destination, null);
		while (cur.moveToNext()) {
			
		}
		cur.close();
	}
	/**
	 * Opens the database, then reads every Best_Stops row and keeps column 1 when it is non-null.
	 * Duplicate names are kept, and the order is the cursor's. If there are no rows the array
	 * stays null, and the shared spinner adapter is then built from null.
	 */
	public void Sourse_destination_fetch() {
		mydata = new MyDatabase(this);
		mydata.openDatabase();
			Cursor cur = MyDatabase.db.query("Best_Stops",null,
					null, null, null, null, null);
			while (cur.moveToNext()) {
				
				if (cur.getString(1) != null) {
					if (cur.getString(1) != null) {
						sourse_destinaton.add(cur.getString(1));
					}
				}
				sourse_destinaton_ary = sourse_destinaton.toArray(new String[sourse_destinaton.size()]);
			}
			cur.close();
		}
	
		// lists the routes that pass both the source and the destination stop
		public void mcn_db(String so,String des) {
			// A new MyDatabase is made and opened on every call, not only in onCreate.
			mydata = new MyDatabase(this);
			mydata.openDatabase();
			// quote marks in stop names are doubled for SQL
			so=String.valueOf(so).replace("'", "''");
			des=String.valueOf(des).replace("'", "''");
		// Each stop must appear somewhere among the 98 columns col_6 to col_103, and the query
		// does not check their order. So picking A then B returns the same routes as B then A, and
		// choosing one stop for both sides returns every route through it.
		String sourse_nd_destination="SELECT * FROM Best_Route_1 WHERE "
			+" (col_6='"+so+"'"+" OR col_7='"+so+"'"+" OR col_8='"+so+"'"+" OR col_9='"+so+"'"+" OR col_10='"+so+"'" +
				" OR col_11='"+so+"'" +" OR col_12='"+so+"'"+" OR col_13='"+so+"'"+" OR col_14='"+so+"'"+" OR col_15='"+so+"'" +
				" OR col_16='"+so+"'" +" OR col_17='"+so+"'" +" OR col_18='"+so+"'" +" OR col_19='"+so+"'" +" OR col_20='"+so+"'" +
				" OR col_21='"+so+"'" +" OR col_22='"+so+"'" +" OR col_23='"+so+"'" +" OR col_24='"+so+"'" +" OR col_25='"+so+"'" +
				" OR col_26='"+so+"'" +" OR col_27='"+so+"'" +" OR col_28='"+so+"'" +" OR col_29='"+so+"'" +" OR col_30='"+so+"'" +
				" OR col_31='"+so+"'" +" OR col_32='"+so+"'" +" OR col_33='"+so+"'" +" OR col_34='"+so+"'" +" OR col_35='"+so+"'" +
				" OR col_36='"+so+"'" +" OR col_37='"+so+"'" +" OR col_38='"+so+"'" +" OR col_39='"+so+"'" +" OR col_40='"+so+"'" +
				" OR col_41='"+so+"'" +" OR col_42='"+so+"'" +" OR col_43='"+so+"'" +" OR col_44='"+so+"'" +" OR col_45='"+so+"'" +
				" OR col_46='"+so+"'" +" OR col_47='"+so+"'" +" OR col_48='"+so+"'" +" OR col_49='"+so+"'" +" OR col_50='"+so+"'" +
				" OR col_51='"+so+"'" +" OR col_52='"+so+"'" +" OR col_53='"+so+"'" +" OR col_54='"+so+"'" +" OR col_55='"+so+"'" +
				" OR col_56='"+so+"'" +" OR col_57='"+so+"'" +" OR col_58='"+so+"'" +" OR col_59='"+so+"'" +" OR col_60='"+so+"'" +
				" OR col_61='"+so+"'" +" OR col_62='"+so+"'" +" OR col_63='"+so+"'" +" OR col_64='"+so+"'" +" OR col_65='"+so+"'" +
				" OR col_66='"+so+"'" +" OR col_67='"+so+"'" +" OR col_68='"+so+"'" +" OR col_69='"+so+"'" +" OR col_70='"+so+"'" +
				" OR col_71='"+so+"'" +" OR col_72='"+so+"'" +" OR col_73='"+so+"'" +" OR col_74='"+so+"'" +" OR col_75='"+so+"'" +
				" OR col_76='"+so+"'" +" OR col_77='"+so+"'" +" OR col_78='"+so+"'" +" OR col_79='"+so+"'" +" OR col_80='"+so+"'" +
				" OR col_81='"+so+"'" +" OR col_82='"+so+"'" +" OR col_83='"+so+"'" +" OR col_84='"+so+"'" +" OR col_85='"+so+"'" +
				" OR col_86='"+so+"'" +" OR col_87='"+so+"'" +" OR col_88='"+so+"'" +" OR col_89='"+so+"'" +" OR col_90='"+so+"'" +
				" OR col_91='"+so+"'" +" OR col_92='"+so+"'" +" OR col_93='"+so+"'" +" OR col_94='"+so+"'" +" OR col_95='"+so+"'" +
				" OR col_96='"+so+"'" +" OR col_97='"+so+"'" +" OR col_98='"+so+"'" +" OR col_99='"+so+"'" +" OR col_100='"+so+"'" +
				" OR col_101='"+so+"'" +" OR col_102='"+so+"'" +" OR col_103='"+so+"')"+
			" AND" +
			" (col_6='"+des+"'"+" OR col_7='"+des+"'"+" OR col_8='"+des+"'"+" OR col_9='"+des+"'"+" OR col_10='"+des+"'" +
				" OR col_11='"+des+"'" +" OR col_12='"+des+"'"+" OR col_13='"+des+"'"+" OR col_14='"+des+"'"+" OR col_15='"+des+"'" +
				" OR col_16='"+des+"'" +" OR col_17='"+des+"'" +" OR col_18='"+des+"'" +" OR col_19='"+des+"'" +" OR col_20='"+des+"'" +
				" OR col_21='"+des+"'" +" OR col_22='"+des+"'" +" OR col_23='"+des+"'" +" OR col_24='"+des+"'" +" OR col_25='"+des+"'" +
				" OR col_26='"+des+"'" +" OR col_27='"+des+"'" +" OR col_28='"+des+"'" +" OR col_29='"+des+"'" +" OR col_30='"+des+"'" +
				" OR col_31='"+des+"'" +" OR col_32='"+des+"'" +" OR col_33='"+des+"'" +" OR col_34='"+des+"'" +" OR col_35='"+des+"'" +
				" OR col_36='"+des+"'" +" OR col_37='"+des+"'" +" OR col_38='"+des+"'" +" OR col_39='"+des+"'" +" OR col_40='"+des+"'" +
				" OR col_41='"+des+"'" +" OR col_42='"+des+"'" +" OR col_43='"+des+"'" +" OR col_44='"+des+"'" +" OR col_45='"+des+"'" +
				" OR col_46='"+des+"'" +" OR col_47='"+des+"'" +" OR col_48='"+des+"'" +" OR col_49='"+des+"'" +" OR col_50='"+des+"'" +
				" OR col_51='"+des+"'" +" OR col_52='"+des+"'" +" OR col_53='"+des+"'" +" OR col_54='"+des+"'" +" OR col_55='"+des+"'" +
				" OR col_56='"+des+"'" +" OR col_57='"+des+"'" +" OR col_58='"+des+"'" +" OR col_59='"+des+"'" +" OR col_60='"+des+"'" +
				" OR col_61='"+des+"'" +" OR col_62='"+des+"'" +" OR col_63='"+des+"'" +" OR col_64='"+des+"'" +" OR col_65='"+des+"'" +
				" OR col_66='"+des+"'" +" OR col_67='"+des+"'" +" OR col_68='"+des+"'" +" OR col_69='"+des+"'" +" OR col_70='"+des+"'" +
				" OR col_71='"+des+"'" +" OR col_72='"+des+"'" +" OR col_73='"+des+"'" +" OR col_74='"+des+"'" +" OR col_75='"+des+"'" +
				" OR col_76='"+des+"'" +" OR col_77='"+des+"'" +" OR col_78='"+des+"'" +" OR col_79='"+des+"'" +" OR col_80='"+des+"'" +
				" OR col_81='"+des+"'" +" OR col_82='"+des+"'" +" OR col_83='"+des+"'" +" OR col_84='"+des+"'" +" OR col_85='"+des+"'" +
				" OR col_86='"+des+"'" +" OR col_87='"+des+"'" +" OR col_88='"+des+"'" +" OR col_89='"+des+"'" +" OR col_90='"+des+"'" +
				" OR col_91='"+des+"'" +" OR col_92='"+des+"'" +" OR col_93='"+des+"'" +" OR col_94='"+des+"'" +" OR col_95='"+des+"'" +
				" OR col_96='"+des+"'" +" OR col_97='"+des+"'" +" OR col_98='"+des+"'" +" OR col_99='"+des+"'" +" OR col_100='"+des+"'" +
				" OR col_101='"+des+"'" +" OR col_102='"+des+"'" +" OR col_103='"+des+"')";
			// Clearing first stops results from an earlier pair of stops from building up.
			route_list.clear();
			Cursor cur = MyDatabase.db.rawQuery(sourse_nd_destination, null);
			while (cur.moveToNext()) {
				// Column 0 of each matching row is the text shown for a route in the list.
				route_list.add(cur.getString(0).toString());
			}
			// list_refresh reads this new array, so it has to be set before the call that follows.
			route_list_ary = route_list.toArray(new String[route_list.size()]);
			list_refresh();
			cur.close();
		}
		/**
		 * Each call appends the 98 names col_6 to col_103 to build_col_name, so repeated calls add
		 * duplicates. It also prints the query text it assembled.
		 */
		public ArrayList<String> Build_col_name(){
			String query="SELECT * FROM Best_Route_1 WHERE  ";
			for (int i = 6; i <= 103; i++) {
				String col_name="col_"+i;
				query=query+"col_"+i+"='\"+des+\"' AND ";
			build_col_name.add(col_name);
			}
			System.out.println(query);
			return build_col_name;
		}

		
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent is compared by reference to tell which spinner fired, and only that spinner's
		// field is updated.
		if (parent == sourse) {
			sourse_spnr = sourse_destinaton_ary[position];
		}
		if (parent == dest) {
			destination_spnr = sourse_destinaton_ary[position];
		}
		// This runs on every selection, including one that arrives while the other stop is still
		// null. For example, with the source set to X and the destination null, the query looks
		// for the text "null". If that matches nothing, the list is hidden and no toast appears
		// until both stops are set.
		mcn_db(sourse_spnr,destination_spnr);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	@Override
	public void onClick(View v) {
		// The back button closes this screen.
		if (v == this.back) {
			finish();
		}
	}
}

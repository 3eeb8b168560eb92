/*
 * Lets the user pick an AC bus route from a spinner and shows that route's image, made zoomable
 * with PhotoViewAttacher. onCreate opens the database, fills route_num_ary through
 * route_num_fetch, binds it to the spinner and shows the first route. Each later selection calls
 * load_img with the name at the same position. load_img finds the row for that route in
 * AcRoutesTimeTable and turns its column 1 into a drawable by reflection on R.drawable. Both
 * queries go through the static MyDatabase.db, after onCreate has called openDatabase.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The activity is its own listener for the back button and for the route spinner.
 */
public class ac_bus_timing extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

	private String header_text;
	private TextView header;
	private Button back;
	private ImageView imge;
	private PhotoViewAttacher mAttacher;
	
	private Spinner route;
	private ArrayList<String> route_num = new ArrayList<String>();
	private String[] route_num_ary;
	private ArrayAdapter<String> ad;
	MyDatabase mydata;
	SQLiteDatabase db;
	
	/* ad word part  */
	private LinearLayout advertisement;
	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_bus_timing);
		
		// The title text comes from the launching intent's "header" extra and is null when the
		// extra is missing.
		header_text = getIntent().getStringExtra("header");
		mydata=new MyDatabase(this);
		mydata.openDatabase();
		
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
		
		imge=(ImageView)findViewById(R.id.img);
		
		route=(Spinner)findViewById(R.id.ac_bus_route);
		// route_num_fetch has to run before the adapter is built, because it is what fills
		// route_num_ary. The call to load_img(route_num_ary[0]) below assumes the table gave at
		// least one usable row.
		route_num_fetch();
		ad=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, route_num_ary);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		route.setAdapter(ad);
		route.setOnItemSelectedListener(this);
		load_img(route_num_ary[0]);
	}
	
	public void load_img(String route_name){
		// quote marks in the route name are doubled for SQL
		String checking="SELECT * FROM  AcRoutesTimeTable "
				+ " WHERE " + "col_1" + "='"+String.valueOf(route_name).replace("'", "''")+"'";
			
			// Every row whose col_1 matches is visited, and each non-null image name replaces the
			// image again, so the last matching row decides what is shown.
			Cursor cur = MyDatabase.db.rawQuery(checking, null);
			while (cur.moveToNext()) {
				System.out.println("jisho nameeeeeee"+cur.getString(0));
				if (cur.getString(1)!= null) {
					String Img_Name = cur.getString(1);
					System.out.println("IMG nameeeeeee"+Img_Name);
					
					try {
						// the image is looked up by its drawable resource name
						int id = R.drawable.class.getField(Img_Name).getInt(null);
						imge.setImageResource(id);
						// A new attacher is made for each image that loads, so zoom works on the
						// picture just set.
						mAttacher = new PhotoViewAttacher(imge);
				
					} 
					catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					}
				}
			}
			cur.close();
	}
	
	/**
	 * Reads every row of AcRoutesTimeTable. Column 0 is added as a route name only when column 1,
	 * the image name used by load_img, is non-null, so routes without an image never reach the
	 * spinner.
	 */
	public void route_num_fetch(){
		Cursor cur = MyDatabase.db.query(
				"AcRoutesTimeTable "
				, null, null, null, null, 
				null, null);
		while (cur.moveToNext()) {
			if (cur.getString(1) != null) {
				if (cur.getString(1) != null) {
					route_num.add(cur.getString(0));
				}
			}
			// The array is rebuilt after each row and ends holding all names. If the cursor has no
			// rows, it stays null.
			route_num_ary = route_num.toArray(new String[route_num.size()]);
		}
		cur.close();
	}

	@Override
	public void onClick(View v) {
		if (v == this.back) {
			finish();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
			// The spinner's adapter was built from route_num_ary, so position indexes the same
			// array.
			load_img(route_num_ary[position]);
			System.out.println("aaaaaaaaaaaaa"+route_num_ary[position]);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	
	
}

/*
 * Entry menu listing five taxi services in a ListView. Tapping a row plays a short slide animation
 * and opens the matching screen, with its title in the "header" extra. Initview fills two parallel
 * lists, row titles and drawable names, and the adapter reads both by row position. Positions 0 to
 * 4 map to the three cab detail screens, the fare comparison and the map, so the list order and
 * the click branches must change together.
 */
package com.galralor.mcn.taxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class taxi_service_dashboard extends Activity implements View.OnClickListener{
	private RelativeLayout header;
	private Button bck;
	private TextView header_txt;
	private String header_text;
	private ListView dashboard;
	private ResultListAdapter adapter = null;
	/**
	 * Row titles. Entry i pairs with entry i of MCN_taxi_service_icon and with click branch i in
	 * the adapter.
	 */
	private ArrayList<String> MCN_taxi_service = new ArrayList<String>();
	/**
	 * Drawable field names in R.drawable, looked up by reflection for each row. A name with no
	 * matching drawable leaves that row's icon unset.
	 */
	private ArrayList<String> MCN_taxi_service_icon = new ArrayList<String>();
	private LayoutInflater inflater = null;
	private LinearLayout advertisement;
	private AdView adView;
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);
       Initview();
       // Built after Initview, which finds the ListView and fills both lists. Setting the adapter
       // earlier would hit a null dashboard.
       adapter = new ResultListAdapter(this, MCN_taxi_service, MCN_taxi_service_icon, dashboard);
		dashboard.setAdapter(adapter);
	}
	

	@Override
		public void onBackPressed() {
			super.onBackPressed();
			// Called after super so that the transition applies to the finish that the default
			// back handling starts.
			overridePendingTransition( R.anim.left_in, R.anim.right_out );
		}

	
	private void Initview() {
		
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID" );
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		
		
		header = (RelativeLayout) findViewById(R.id.header);
		header.setVisibility( View.VISIBLE );

		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);

		header_txt = (TextView) findViewById(R.id.header_text);
		header_text = getIntent().getStringExtra( "header" );
		header_txt.setText( header_text );
		
		
		dashboard = (ListView) findViewById(R.id.dash_board);
		
		MCN_taxi_service.add( "MERU CABS" );
		MCN_taxi_service.add( "MEGA CABS" );
		MCN_taxi_service.add( "EASY CABS" );
		MCN_taxi_service.add( "COMPARE FARE" );
		MCN_taxi_service.add( "MUMBAI MAP" );
		
		
		
		MCN_taxi_service_icon.add( "meru" );
		MCN_taxi_service_icon.add( "mega" );
		MCN_taxi_service_icon.add( "mega" );
		MCN_taxi_service_icon.add( "fare" );
		MCN_taxi_service_icon.add( "map" );
		
		
	
	}
 

	@Override
	public void onClick(View v) {
		
		if(v == bck)
		{
			finish();
			// Must follow finish, so the default exit animation is replaced by the same left-in,
			// right-out pair used for system back.
			overridePendingTransition( R.anim.left_in, R.anim.right_out );
		}
		
	}
	

	public class ResultListAdapter extends BaseAdapter 
	{

		private Context mContext = null;
		private ArrayList<String> itemList = null;
		private ArrayList<String> itemList_ic = null;
		private ListView listView1;

		public ResultListAdapter(Context context, ArrayList<String> arraylist, ArrayList<String> arraylist_ic, ListView listview1) {
			mContext = context;
			listView1 = listview1;
			itemList = arraylist;
			itemList_ic = arraylist_ic;
		}
		@Override
		public int getCount() {
			// itemList is the same list object as MCN_taxi_service here, so this count matches the
			// entries getView reads.
			return itemList.size();
		}
		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			// Inflates a new row on every call.
			final View view = LayoutInflater.from(mContext).inflate(R.layout.dash_list_layout, null);
			TextView title = (TextView) view.findViewById(R.id.txt);
			ImageView icn = (ImageView) view.findViewById(R.id.icon);
			title.setText(MCN_taxi_service.get(position));
			String drawableName = MCN_taxi_service_icon.get(position);
			// Resolve the icon's drawable id by its field name in R.drawable
			try  {
			    // For "meru" this reads the static int field R.drawable.meru. getInt takes null
			    // because the field is static, and an unknown name raises NoSuchFieldException,
			    // which is printed and skipped.
			    Class res = R.drawable.class;
			    Field field = res.getField(drawableName);
			    int Id = field.getInt(null);
			    icn.setImageResource(Id);
			}
			catch (IllegalArgumentException e) {
			    e.printStackTrace();
			}
			catch (SecurityException e) {
			    e.printStackTrace();
			}
			catch (IllegalAccessException e) {
			    e.printStackTrace();
			}
			catch (NoSuchFieldException e) {
			    e.printStackTrace();
			}
				
			view.setOnClickListener(new  View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					
					// Position decides the target: 0 to 2 open the three cab detail screens, 3 the
					// fare comparison and 4 the map. Each passes a "header" extra.
					if(position == 0)
					{
						Animation(  v );
						Intent intent = new Intent( taxi_service_dashboard.this, meru_detailes.class );
						intent.putExtra("header", "MERU CABS" );
						startActivity( intent );

					}

					if(position == 1)
					{
						Animation(  v );
						Intent intent = new Intent( taxi_service_dashboard.this, arya_detailes.class );
						intent.putExtra("header", "MEGA CABS" );
						startActivity( intent );
					}

					if(position == 2)
					{
						Animation(  v );
						Intent intent = new Intent( taxi_service_dashboard.this, easy_detailes.class );
						intent.putExtra("header", "EASY CABS" );
						startActivity( intent );
					}
					if(position == 3)
					{
						Animation(  v );
						Intent intent = new Intent( taxi_service_dashboard.this, CompareFare.class );
						intent.putExtra("header", "COMPARE FARE" );
						startActivity( intent );
					}
					if(position == 4)
					{
						Animation(  v );
						Intent intent = new Intent( taxi_service_dashboard.this, mumbai_maps.class );
						intent.putExtra("header", "MUMBAI MAPS" );
						startActivity( intent );
					}
					
				}
			});
			
			return view;
		}
	}
	
	/**
	 * Pairs a row view with a WebView reference. The constructor sets only the view, so getWebView
	 * returns null as constructed.
	 */
	class ViewCache {

		private View view;
		private WebView iconWebView = null;

		public ViewCache(View view) 
		{
			this.view = view;
		}

		public WebView getWebView() {
			return iconWebView;
		}
	}
				
	public void Animation(  View view  ){

		// Slides the view from 10 pixels left of its place back into place over 300 ms, after a 50
		// ms delay. Fill-after keeps the end position, and the overshoot interpolator carries the
		// view slightly past its place before it settles.
		Animation animation1 = new TranslateAnimation( -10, 0, 0, 0 );
		animation1.setDuration( 300 );
		animation1.setStartOffset( 50 );
		animation1.setFillEnabled( true );
		animation1.setFillAfter( true );
		animation1.setInterpolator( AnimationUtils.loadInterpolator( this, android.R.anim.overshoot_interpolator ) );
		view.startAnimation( animation1 );
	
	}

}

/*
 * Shows the metro services menu: a header titled from the launching intent's "header" extra, a
 * banner ad, a back button and a three-row list whose rows open the fare calculator, the route
 * planner or the station finder. onCreate inflates the layout, Initview binds the views and fills
 * the label and icon lists, and ResultListAdapter then renders the rows from those lists and wires
 * each row's click. Row taps play a short slide animation before the next screen starts, and both
 * exit paths use the same left_in/right_out transition.
 */
package com.galralor.mcn.metro;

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

import java.util.ArrayList;

public class metro_service_dashboard extends Activity implements View.OnClickListener{

	private AdView adView;
	private Button bck;
	private ListView dashboard;
	private LinearLayout advertisement;
	private String header_text;
	private TextView header_txt;
	private RelativeLayout  header;	
	/**
	 * Row labels in display order; the list's row count comes from this list, so index i here is
	 * the position the row click handler switches on.
	 */
	private ArrayList<String> MCN_metro_service = new ArrayList<String>();
	/**
	 * Drawable field names, read in getView by the same index as the labels.
	 */
	private ArrayList<String> MCN_metro_service_icon = new ArrayList<String>();

	private ResultListAdapter adapter=null;
	private LayoutInflater inflater = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);	
		// Initview runs before the adapter is built because it finds the ListView and fills both
		// lists the adapter reads.
		Initview();

		adapter = new ResultListAdapter(this,MCN_metro_service, MCN_metro_service_icon,dashboard);		
		dashboard.setAdapter(adapter);
	}


	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Called after super so this slide pair replaces the default exit animation; the back
		// button's onClick uses the same pair.
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	private void Initview()
	{

		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		// The banner is created in code, added to the advertisement container and asked to load
		// straight away.
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());

		header=(RelativeLayout)findViewById(R.id.header);
		header.setVisibility(View.VISIBLE);

		bck=(Button)findViewById(R.id.back);
		bck.setOnClickListener(this);

		header_txt=(TextView)findViewById(R.id.header_text);
		// With no "header" extra the title is null and the header shows no text.
		header_text=getIntent().getStringExtra("header");
		header_txt.setText(header_text);

		dashboard=(ListView)findViewById(R.id.dash_board);

		MCN_metro_service.add("FARE CALCULATOR");
		MCN_metro_service.add("SIMPLE ROUTE");
		MCN_metro_service.add("YOU ARE AT ?");


		MCN_metro_service_icon.add("fare");
		MCN_metro_service_icon.add("parking");
		MCN_metro_service_icon.add("info");
		MCN_metro_service_icon.add("info");

	}

	@Override
	public void onClick(View v) {


		if(v==bck)
		{
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
		} 

	}
	/**
	 * Slides the view from 10 pixels left back into place over 300 ms after a 50 ms delay,
	 * overshooting slightly before it settles. Fill-after keeps the final frame, so the row does
	 * not snap back when the animation ends.
	 */
	public void Animation(View v)
	{
		Animation hyperspaceJumpAnimation = new TranslateAnimation(-10, 0, 0, 0);
		hyperspaceJumpAnimation.setDuration(300);
		hyperspaceJumpAnimation.setStartOffset(50);

		hyperspaceJumpAnimation.setFillEnabled(true);
		hyperspaceJumpAnimation.setFillAfter(true);

		hyperspaceJumpAnimation.setInterpolator( AnimationUtils.loadInterpolator(this, android.R.anim.overshoot_interpolator));
		v.startAnimation(hyperspaceJumpAnimation);
	}
	/**
	 * The count and getItem use the list passed in. getView reads the activity's label and icon
	 * lists directly, and onCreate passes those same list objects.
	 */
	@SuppressWarnings("deprecation")
	public class ResultListAdapter extends BaseAdapter 
	{
		private Context mContext = null;
		private ArrayList<String> itemList = null;
		private ArrayList<String> itemList_ic = null;
		private ListView listView1;

		public ResultListAdapter(Context c,ArrayList<String> items, ArrayList<String> items_icon,ListView listView1) 
		{
			mContext = c;
			this.listView1=listView1;
			itemList = items;
			itemList_ic = items_icon;
		}

		@Override
		public int getCount() 
		{
			return itemList.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) 
		{
			// A fresh row is inflated on every call; convertView is not reused.
			View v = LayoutInflater.from(mContext).inflate(R.layout.dash_list_layout, null);
            TextView titleView = (TextView)v.findViewById(R.id.txt);
            ImageView icn = (ImageView) v.findViewById(R.id.icon);
            titleView.setText(MCN_metro_service.get(position));

            String Name = MCN_metro_service_icon.get(position);
            
            // Reflection reads the int constant of the R.drawable field named by the icon string,
            // so "fare" resolves to R.drawable.fare. An unknown name throws NoSuchFieldException,
            // which is only logged, and the ImageView is left without an image.
            try {
            	// Icon names map to drawable field names
            	int id = R.drawable.class.getField(Name).getInt(null);
				icn.setImageResource(id);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			

			// position is final so each row's listener keeps its own index. Positions 0, 1 and 2
			// each start one screen; any other index does nothing.
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (position == 0)
					{
						Animation(v);
						Intent i = new Intent(metro_service_dashboard.this,metro_fare_calculator.class);
						i.putExtra("header", "Local Fare Calculator");
						// Opened from here, both station extras are "nothing", unlike the
						// "source_search" or "destination_search" values the station search screen
						// sends.
						i.putExtra("sourcedestination_station", "nothing");
						i.putExtra("station", "nothing");
						startActivity(i);

					}
					if (position == 1)
					{
						Animation(v);
						Intent i1 = new Intent(metro_service_dashboard.this,MetroRouteTravelPlanner.class);
						// The route planner is started with no extras.
						startActivity(i1);

					}
					if (position == 2)
					{
						Animation(v);
						Intent i = new Intent(metro_service_dashboard.this,you_are_at.class);
						i.putExtra("header", "You Are At");
						startActivity(i);

					}
				}
			});

			return v;
		}

	}

	class ViewCache 
	{
		private View view;
		private WebView iconWebView = null;

		public ViewCache(View view) 
		{
			this.view = view;
		}

		public WebView getWebView() 
		{
			return iconWebView;
		}
	}

}

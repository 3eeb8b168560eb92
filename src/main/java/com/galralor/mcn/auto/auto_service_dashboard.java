/*
 * Shows a menu of five auto and taxi services in a list, under a header and a banner ad. Initview
 * fills two index-aligned lists, titles and drawable names, and onCreate then wraps them in
 * ResultListAdapter. Each row click plays a short slide animation and opens the matching activity
 * with a "header" extra. Back, from the key or the header button, closes the screen with the
 * left_in and right_out transition.
 */
package com.galralor.mcn.auto;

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

public class auto_service_dashboard extends Activity implements
		View.OnClickListener {
	/*
	 * Variable declaration for header
	 */
	private Button bck;
	private TextView header_txt;
	private String header_text;
	/*
	 * Variable declaration for body
	 */
	private ArrayList<String> MCN_auto_service = new ArrayList<String>();
	private ListView dashboard;
	/**
	 * Drawable resource names, one per title at the same index; getView resolves each by
	 * reflection.
	 */
	private ArrayList<String> MCN_auto_service_icon = new ArrayList<String>();
	private ResultListAdapter adapter = null;
	private LayoutInflater inflater = null;
	/*
	 * Variable declaration for adview
	 */
	private LinearLayout advertisement;
	private RelativeLayout header;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);
		// Initview must run first: it finds the dashboard list view and fills both lists the
		// adapter is built from.
		Initview();

		adapter = new ResultListAdapter(this, MCN_auto_service,
				MCN_auto_service_icon, dashboard);
		dashboard.setAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	private void Initview() {
		/****** ad ******/
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		/****** header ******/
		header = (RelativeLayout) findViewById(R.id.header);
		header.setVisibility(View.VISIBLE);
		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);
		header_txt = (TextView) findViewById(R.id.header_text);
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);
		/****** body ******/
		dashboard = (ListView) findViewById(R.id.dash_board);

		// Title order must match the position checks in the row click handler, and each title
		// needs an icon name at the same index in the second list.
		MCN_auto_service.add("AUTO FARE CALCULATOR");
		MCN_auto_service.add("TAXI FARE CALCULATOR");
		MCN_auto_service.add("AUTO FARE CHART");
		MCN_auto_service.add("TAXI FARE CHART");
		MCN_auto_service.add("AUTO/TAXI CONTACT");

		MCN_auto_service_icon.add("fare");
		MCN_auto_service_icon.add("fare");
		MCN_auto_service_icon.add("arya");
		MCN_auto_service_icon.add("map");
		MCN_auto_service_icon.add("map");


	}

	public void onClick(View v) {
		if (v == bck) {
			this.finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			return;
		}

	}

	/*
	 * animation for button click
	 */
	public void Animation(View v) {
		// Starts the view 10 pixels to the left and slides it back over 300 ms after a 50 ms
		// delay; fill after keeps it at the end point, and the overshoot interpolator carries it
		// slightly past the end before settling.
		Animation myAnim = new TranslateAnimation(-10, 0, 0, 0);
		myAnim.setDuration(300);
		myAnim.setStartOffset(50);
		myAnim.setFillEnabled(true);
		myAnim.setFillAfter(true);
		myAnim.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.overshoot_interpolator));
		v.startAnimation(myAnim);
	}

	class ViewCache {
		private WebView iconWebView = null;
		private View view;

		public ViewCache(View view) {
			this.view = view;
		}

		@SuppressWarnings("unused")
		public WebView getWebView() {
			return iconWebView;
		}
	}

	/*
	 * Custom adapter for displaying items in the ListView
	 */
	public class ResultListAdapter extends BaseAdapter {

		private Context mContext = null;

		private ArrayList<String> itemList = null;
		private ArrayList<String> itemList_ic = null;

		@SuppressWarnings("unused")
		private ListView listView1;
		/**
		 * Keeps the passed lists themselves, not copies, so the adapter sees the activity's lists;
		 * getView reads those same lists through the outer class fields.
		 */
		public ResultListAdapter(Context mContext,
				ArrayList<String> itemList, ArrayList<String> itemList_icon,
				ListView listView1) {
			this.mContext = mContext;
			this.listView1 = listView1;
			this.itemList = itemList;
			this.itemList_ic = itemList_icon;
		}

		public int getCount() {
			return itemList.size();
		}

		public Object getItem(int position) {
			return itemList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on each call without reusing convertView, sets its title and icon,
		 * and attaches a click listener bound to this position.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater vi = LayoutInflater.from(mContext);
			View view = vi.inflate(R.layout.dash_list_layout, null);
			TextView titleView = (TextView) view.findViewById(R.id.txt);
			ImageView icn = (ImageView) view.findViewById(R.id.icon);

			titleView.setText(MCN_auto_service.get(position));
			String Name = MCN_auto_service_icon.get(position);
			// Resolve the drawable resource id from its name
			try {
				int id;
				Class res = R.drawable.class;
				// getField throws NoSuchFieldException if no drawable has this name; the catch
				// only prints it, and the icon stays as inflated.
				Field field = res.getField(Name);
				// Resource ids are static fields, so getInt takes null for the instance.
				id = field.getInt(null);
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

			view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Each position maps to one target: 0 auto calculator, 1 taxi calculator, 2
					// auto chart, 3 taxi chart, 4 contact; the animation starts just before the
					// new activity launches.
					if (position == 0) {
						Animation(v);
						Intent i = new Intent(auto_service_dashboard.this,
								auto_CompareFare.class);
						i.putExtra("header", "AUTO FARE CALCULATOR");
						startActivity(i);

					}

					if (position == 1) {
						Animation(v);
						Intent i = new Intent(auto_service_dashboard.this,
								taxi_FareCalculator.class);
						i.putExtra("header", "TAXI FARE CALCULATOR");
						startActivity(i);
					}
					if (position == 2) {
						Animation(v);
						Intent i = new Intent(auto_service_dashboard.this,
								auto_farechart.class);
						i.putExtra("header", "AUTO FARE CHART");
						startActivity(i);
					}

					if (position == 3) {
						Animation(v);
						Intent i = new Intent(auto_service_dashboard.this,
								taxi_farechart.class);
						i.putExtra("header", "TAXI FARE CHART");
						startActivity(i);
					}
					
					if (position == 4) {
						Animation(v);
						Intent i = new Intent(auto_service_dashboard.this,
								auto_taxi_contact.class);
						i.putExtra("header", "TAXI FARE CHART");
						startActivity(i);
					}
				}
			});

			return view;
		}
	}
}

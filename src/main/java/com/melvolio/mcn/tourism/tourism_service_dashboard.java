/*
 * Lists the six tourism categories and opens tourism_detail for the one tapped. Initview reads the
 * title from the "header" extra, wires the back button and fills parallel lists of labels and
 * drawable names, which onCreate then gives to ResultListAdapter. Each row maps its position to a
 * fixed query string, which tourism_detail uses to pick rows of the Mumbai_Tourism table by col_1.
 * Leaving by the back button or the system back key plays the left_in/right_out slide, the reverse
 * of the slide the home dashboard uses to open this screen.
 */
package com.melvolio.mcn.tourism;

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

public class tourism_service_dashboard extends Activity implements View.OnClickListener {
	private Button bck;
	private ListView dashboard;
	private RelativeLayout header;
	private LinearLayout advertisement;
	private AdView adView;
	private TextView header_txt;
	private ResultListAdapter adapter = null;
	private LayoutInflater inflater = null;
	private String header_text = null;

	private ArrayList<String> MCN_tourism_service = new ArrayList<String>();
	private ArrayList<String> MCN_tourism_service_icon = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the home dashboard's layout, so Initview looks up the same ids for the header,
		// back button, ad container and list.
		setContentView(R.layout.dashboard);
		Initview();
		adapter = new ResultListAdapter(tourism_service_dashboard.this, MCN_tourism_service, MCN_tourism_service_icon, dashboard);
		dashboard.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This runs after super so that the reverse slide replaces the default exit animation of
		// the finishing activity.
		overridePendingTransition(R.anim.left_in,R.anim.right_out);
	}
	
	private void Initview() {
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		
		header = (RelativeLayout)findViewById(R.id.header);
		header.setVisibility(View.VISIBLE);
		bck = (Button)findViewById(R.id.back);
		bck.setOnClickListener(this);
		header_txt = (TextView)findViewById(R.id.header_text);
		// The title comes from the caller and is null when the extra is missing.
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);
		dashboard = (ListView)findViewById(R.id.dash_board);

		// Labels are for display only, because the query sent on a tap is set separately in
		// getView. For example, "SHOPPINGS/MALLS" sends "Shopping/ Malls", so renaming a label
		// does not change which rows tourism_detail shows.
		MCN_tourism_service.add("SCHOOLS/COLLEGES");
		MCN_tourism_service.add("HOTELS/RESTARUNTS");
		MCN_tourism_service.add("SHOPPINGS/MALLS");
		MCN_tourism_service.add("HOSPITALS");
		MCN_tourism_service.add("TOURIST SPOTS");
		MCN_tourism_service.add("RAILWAY STATIONS");


		// Drawable resource names, one per category above
		MCN_tourism_service_icon.add("school");
		MCN_tourism_service_icon.add("restaurant");
		MCN_tourism_service_icon.add("malls");
		MCN_tourism_service_icon.add("hospital");
		MCN_tourism_service_icon.add("map");
		MCN_tourism_service_icon.add("stations");
	}



	@Override
	public void onClick(View v) {
		if(v == bck){
			// finish comes first, so overridePendingTransition applies to this activity's exit.
			finish();
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
		}
	}

	class ViewCache {
		private View				view;
		private WebView				iconWebView	= null;

		public ViewCache(View view) {
			this.view = view;
		}

		public WebView getWebView() {
			return iconWebView;
		}
	}

	/**
	 * Same nudge as on the home dashboard: a 10 pixel slide in from the left over 300 ms after a
	 * 50 ms delay, overshooting before it settles at 0.
	 */
	public void Animation(View v) {
		Animation translate = new TranslateAnimation(-10, 0, 0, 0);
		translate.setDuration(300);
		translate.setStartOffset(50);
		translate.setFillEnabled(true);
		translate.setFillAfter(true);
		translate.setInterpolator(AnimationUtils.loadInterpolator(tourism_service_dashboard.this, android.R.anim.overshoot_interpolator));
		v.startAnimation(translate);
	}

	public class ResultListAdapter extends BaseAdapter {
		private Context			mContext	= null;
		private ArrayList<String>		itemList	= null;
		private ArrayList<String>		itemList_ic	= null;
		private ListView		listView1;

		public ResultListAdapter(Context mContext, ArrayList<String> itemList,
				ArrayList<String> itemList_icon, ListView listView1) {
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
		 * Inflates a new row on every call and reads the label and icon name from the outer lists
		 * by position. Both lists must therefore stay as long as itemList.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			View view = LayoutInflater.from(mContext).inflate(R.layout.dash_list_layout, null);
			TextView titleView = (TextView) view.findViewById(R.id.txt);
			ImageView icn = (ImageView) view.findViewById(R.id.icon);
			titleView.setText(MCN_tourism_service.get(position));

			String Name= MCN_tourism_service_icon.get(position);

			// Resolve the drawable id from its resource name
			try {
				// Looks up the named static field of R.drawable, so "hospital" gives
				// R.drawable.hospital. With no such field, the exception is logged and the row
				// keeps its layout image.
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

			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each position sends a query string that must equal the col_1 text stored for
					// that category, spacing and case included, or tourism_detail's spinner comes
					// up empty. Unlike the home dashboard, no slide transition is set here.
					if(position == 0){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "College/School");
						startActivity(intent);
					}
					if(position == 1){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "Hotels/Restaurants");
						startActivity(intent);
					}
					if(position == 2){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "Shopping/ Malls");
						startActivity(intent);
					}
					if(position == 3){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "Hospitals");
						startActivity(intent);
					}
					if(position == 4){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "Tourist Spots");
						startActivity(intent);
					}
					if(position == 5){
						Animation(v);
						Intent intent = new Intent(tourism_service_dashboard.this,tourism_detail.class);
						intent.putExtra("query", "Railway Stations");
						startActivity(intent);
					}
				}
			});
			return view;


		}

	}

}

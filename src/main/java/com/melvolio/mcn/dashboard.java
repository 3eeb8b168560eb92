/*
 * Shows the app's home menu: a banner ad above a list of seven services, each row opening its own
 * screen. Initview fills two parallel lists, one of labels and one of drawable names, and onCreate
 * then hands them to ResultListAdapter, so both lists are filled before the adapter is built. The
 * adapter turns a row position into a label, an icon looked up by name in the R.drawable class,
 * and a click that opens the matching activity with a "header" extra and a slide transition.
 */
package com.melvolio.mcn;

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
import com.galralor.mcn.aboutus.about_us;
import com.galralor.mcn.auto.auto_service_dashboard;
import com.galralor.mcn.busservice.bus_service_dashboard;
import com.galralor.mcn.metro.metro_service_dashboard;
import com.galralor.mcn.metro.you_are_at;
import com.galralor.mcn.taxi.taxi_service_dashboard;
import com.melvolio.mcn.tourism.tourism_service_dashboard;

import java.util.ArrayList;

public class dashboard extends Activity {

	private Button bck;
	private ListView dashboardList;
	private RelativeLayout header;
	private LinearLayout advertisement;
	private AdView adView;
	private TextView header_txt;
	private ResultListAdapter adapter = null;
	private LayoutInflater inflater = null;


	/**
	 * Row labels, by position. The click handler in getView switches on the same position, so
	 * reordering this list without reordering the handler sends rows to the wrong screen.
	 */
	private ArrayList<String> MCN_service = new ArrayList<String>();
	private ArrayList<String> MCN_service_icon = new ArrayList<String>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);
		Initview();
		adapter = new ResultListAdapter(dashboard.this, MCN_service, MCN_service_icon, dashboardList);
		dashboardList.setAdapter(adapter);
	}

	private void Initview() {
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		// The banner is created in code and added to the advertisement container, and onDestroy
		// releases it.
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		
		header = (RelativeLayout)findViewById(R.id.header);
		header.setVisibility(View.VISIBLE);
		bck = (Button)findViewById(R.id.back);
		// The home screen is the root of the navigation, so the shared header hides the back
		// button that the sub-dashboards show.
		bck.setVisibility(View.GONE);
		header_txt = (TextView)findViewById(R.id.header_text);
		header_txt.setText("MUMBAI CITY NAVIGATOR");
		dashboardList = (ListView)findViewById(R.id.dash_board);
		
		
		MCN_service.add("Mumbai Local");
		MCN_service.add("BEST Bus Services");
		MCN_service.add("CAB Services");
		MCN_service.add("Auto/Taxi Services");
		MCN_service.add("Mumbai Tourism");
		MCN_service.add("My Location");
		MCN_service.add("About Us");
		
		// Drawable resource names, one per service above
		MCN_service_icon.add("train");
		MCN_service_icon.add("bus");
		MCN_service_icon.add("taxi");
		MCN_service_icon.add("auto");
		MCN_service_icon.add("tour");
		MCN_service_icon.add("month");
		MCN_service_icon.add("info");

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
	 * Nudges the tapped view. It starts 10 pixels left of its place and slides back over 300 ms
	 * after a 50 ms delay, overshooting slightly before it settles. Fill-after holds it at its
	 * final offset of 0.
	 */
	public void Animation(View v) {
		Animation translate = new TranslateAnimation(-10, 0, 0, 0);
		translate.setDuration(300);
		translate.setStartOffset(50);
		translate.setFillEnabled(true);
		translate.setFillAfter(true);
		translate.setInterpolator(AnimationUtils.loadInterpolator(dashboard.this, android.R.anim.overshoot_interpolator));
		v.startAnimation(translate);
	}

	/**
	 * getCount and getItem read the list passed in, which is the same object as MCN_service, while
	 * getView reads the outer lists directly.
	 */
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

		

		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not used, so each row gets a
			// listener bound to its own final position.
			View view = LayoutInflater.from(mContext).inflate(R.layout.dash_list_layout, null);
			TextView titleView = (TextView) view.findViewById(R.id.txt);
			ImageView icn = (ImageView) view.findViewById(R.id.icon);
			titleView.setText(MCN_service.get(position));
			
			String Name= MCN_service_icon.get(position);
			
			// Resolve the drawable id from its resource name
			try {
				// Reflection reads the static int field of the generated R.drawable class, so
				// "bus" gives R.drawable.bus. A name with no such field throws, the exception is
				// logged, and the row keeps the layout's default image.
				int id = R.drawable.class.getField(Name).getInt(null);
				icn.setImageResource(id);
			  } catch (Exception e) {
			      e.printStackTrace();
			   }

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Positions 0 to 6 each start one screen, and the header extra becomes that
					// screen's title. right_in/left_out slides the new screen in from the right.
					// Any other position does nothing.
					if(position == 0){
						Animation(v);
						Intent intent = new Intent(dashboard.this,metro_service_dashboard.class);
						intent.putExtra("header", "Local Fare Calculator");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
					
					if(position == 1){
						Animation(v);
						Intent intent = new Intent(dashboard.this,bus_service_dashboard.class);
						intent.putExtra("header", "BEST Bus Services");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
						
					}
					if(position == 2){
						Animation(v);
						Intent intent = new Intent(dashboard.this,taxi_service_dashboard.class);
						intent.putExtra("header", "CAB Services");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
					if(position == 3){
						Animation(v);
						Intent intent = new Intent(dashboard.this,auto_service_dashboard.class);
						intent.putExtra("header", "Auto/Taxi Services");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
					if(position == 4){
						Animation(v);
						Intent intent = new Intent(dashboard.this,tourism_service_dashboard.class);
						intent.putExtra("header", "MUMBAI TOURISM");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
					if(position == 5){
						Animation(v);
						Intent intent = new Intent(dashboard.this,you_are_at.class);
						intent.putExtra("header", "MY LOCATION");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
					if(position == 6){
						Animation(v);
						Intent intent = new Intent(dashboard.this,about_us.class);
						intent.putExtra("header", "About Us");
						startActivity(intent);
						overridePendingTransition(R.anim.right_in, R.anim.left_out);
					}
				}
			});
			
			return view;
		
	}

	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity itself goes down, so its resources are
		// released along with it.
		adView.destroy();
		super.onDestroy();
	}
}

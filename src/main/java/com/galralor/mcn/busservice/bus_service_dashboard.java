/*
 * Shows a menu of five bus-service features in a list, with a banner ad and a header whose text
 * comes from the launching intent's "header" extra. Initview fills two parallel lists, row labels
 * and drawable names, which the inner adapter reads at the same position to build each row.
 * Tapping a row animates it. It then either starts another screen with its own "header" extra or,
 * for the last row, copies a bundled PDF to internal storage and asks a viewer app to open it.
 * Both the hardware back key and the header back button close the screen with a left-in, right-out
 * transition.
 */
package com.galralor.mcn.busservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class bus_service_dashboard extends Activity implements View.OnClickListener{
	private ListView dashboard;
	private ResultListAdapter adapter = null;
	private TextView header_txt;
	private LayoutInflater inflater = null;
	private Button bck;
	private String header_text;
	private LinearLayout advertisement;
	private AdView adView;
	private RelativeLayout header;
	/**
	 * Row labels; index i here pairs with index i in MCN_bus_service_icon, so both lists must keep
	 * the same length and order.
	 */
	private ArrayList<String> MCN_bus_service = new ArrayList<String>();
	/**
	 * Drawable field names that getView looks up by reflection; two rows share "bus".
	 */
	private ArrayList<String> MCN_bus_service_icon = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.dashboard);
		 // Initview must run before the adapter is built, since it fills both lists and finds the
		 // ListView the adapter is given.
		 Initview();
		 adapter = new ResultListAdapter(this, MCN_bus_service,MCN_bus_service_icon, dashboard);
		 dashboard.setAdapter(adapter);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called right after the default back handling finishes the activity, so this closing
		// animation replaces the default one.
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}
	
	private void Initview(){
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
        adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
        advertisement.addView(adView);
        adView.loadAd(new AdRequest());
        
        header =   (RelativeLayout) findViewById(R.id.header);
    	header.setVisibility(RelativeLayout.VISIBLE);
    	
    	bck = (Button) findViewById(R.id.back);
    	bck.setOnClickListener(this);
    	
    	header_txt = (TextView) findViewById(R.id.header_text);
    header_text = getIntent().getStringExtra("header");
    header_txt.setText(header_text);
		
		dashboard = (ListView) findViewById(R.id.dash_board);
		
		// The order here fixes the positions the click handler in getView maps to screens: 0 fare,
		// 1 journey route, 2 bus route, 3 AC timings, 4 monthly pass.
		MCN_bus_service.add("FARE CALCULATOR");
		MCN_bus_service.add("JOURNEY ROUTE");
		MCN_bus_service.add("BUS ROUTE");
		MCN_bus_service.add("AC BUS TIMINGS");
		MCN_bus_service.add("MONTHLY PASS");
		
		MCN_bus_service_icon.add("fare");
		MCN_bus_service_icon.add("map");
		MCN_bus_service_icon.add("bus");
		MCN_bus_service_icon.add("bus");
		MCN_bus_service_icon.add("month");
	}
	
	/**
	 * Adapter over the two parallel lists; it keeps references to the activity's lists rather than
	 * its own data, so rows show the lists as they stand when drawn.
	 */
	public class ResultListAdapter extends BaseAdapter { 
		private Context mContext=null; 
		private ListView listView1; 
		private ArrayList<String> itemList = null;
		private ArrayList<String> itemList_ic = null;

		public ResultListAdapter(Context context,ArrayList<String> MCN_bus_service,ArrayList<String> MCN_bus_service_icon,ListView listView) { 
			mContext = context;
			listView1 = listView;
			itemList = MCN_bus_service; 
			itemList_ic = MCN_bus_service_icon;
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
            // A fresh row is inflated on every call and convertView is not reused.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dash_list_layout, null);
            final TextView titleView = (TextView)view.findViewById(R.id.txt);
            ImageView icn = (ImageView) view.findViewById(R.id.icon);
            titleView.setText(MCN_bus_service.get(position));
            String Name = MCN_bus_service_icon.get(position);
            try
	        {
	            // icon names are resolved to drawable ids by reflection
	            int id = R.drawable.class.getField(Name).getInt(null);
	            icn.setImageResource(id);
	        }
	        catch (Exception e) 
	        { 
	            e.printStackTrace();
	        }
            view.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// These are separate ifs, but position holds one value, so at most one branch
					// runs; the "header" text passed on becomes the next screen's title and can
					// differ from the row label, as at position 0.
					if (position==0) {
						Animation(v);
						Intent intent = new Intent(bus_service_dashboard.this,fare_calculator.class);
						intent.putExtra("header", "BEST FARE CALCULATOR");
						startActivity(intent);
					}
					if (position==1) {
						Animation(v);
						Intent intent = new Intent(bus_service_dashboard.this,bus_route.class);
						intent.putExtra("header", "JOURNEY ROUTE");
						startActivity(intent);
					}
					if (position==2) {
						Animation(v);
						Intent intent = new Intent(bus_service_dashboard.this,route_search.class);
						intent.putExtra("header", "BUS ROUTE");
						startActivity(intent);
					}
					if (position==3) {
						Animation(v);
						Intent intent = new Intent(bus_service_dashboard.this,ac_bus_timing.class);
						intent.putExtra("header", "AC BUS TIMING");
						startActivity(intent);
					}
					if (position==4) {
						Animation(v);
						try {
							// Position 4 starts no screen of this app; reader hands the PDF to an
							// outside viewer instead.
							reader();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			});
            return view;
		 }
	  }
   class ViewCache {
	   private View view;
	   private WebView iconWebView = null;
	   public ViewCache(View view) { this.view = view; }
	   public WebView getWebView() {
	    return iconWebView;
	   }
	  }
   
   /**
    * Copies the bundled asset into internal storage, then asks another app to show it as
    * application/pdf. A failed copy is only logged, and no viewer is asked for the file.
    */
   private void reader()throws IOException {
       AssetManager assetManager = getAssets();
       File pdfFile = new File(getFilesDir(), "bus_pass.pdf");
       try (InputStream in = assetManager.open("bus_pass.pdf");
           OutputStream out = openFileOutput(pdfFile.getName(),Context.MODE_WORLD_READABLE)) {

           // Both streams are closed by try-with-resources once the copy ends, whether it
           // completes or throws.
           copyFile(in, out);

           out.flush();

       } catch(Exception e) {
           Log.e("tag", e.getMessage());
           return;
       }

       // The system picks the viewer from apps that accept ACTION_VIEW with the application/pdf
       // type.
       Intent intent = new Intent(Intent.ACTION_VIEW);
       intent.setDataAndType(Uri.parse("file://" + getFilesDir() + "/bus_pass.pdf"), "application/pdf");
       startActivity(intent);

   }

   /**
    * Copies the input stream to the output stream in 1 KB chunks.
    */
   private void copyFile(InputStream in, OutputStream out) throws IOException {
       byte[] buff = new byte[1024];

       int read;
       // read returns how many bytes it actually filled, so only that many are written; a
       // 2500-byte asset goes out as 1024, 1024 and 452, then -1 ends the loop.
       while ((read = in.read(buff)) != -1) {
           out.write(buff, 0, read);
       }
   }
   
   public void onClick(View v) {
	    // Only the header back button is handled; any other view routed here does nothing.
	    if(v==bck) {
	     this.finish();
	     overridePendingTransition(R.anim.left_in, R.anim.right_out);
	    }
	   }
   
   public void Animation(View v){
		// Slides the view from 10 pixels left of its place back to it over 300 ms after a 50 ms
		// delay. The overshoot interpolator carries it slightly past before it settles, and
		// fill-after keeps it at the end position.
		TranslateAnimation aH = new TranslateAnimation (-10f,0f,0f,0f);
		aH.setDuration (300);
		aH.setStartOffset (50);
		aH.setFillEnabled(true);
		aH.setFillAfter(true);
		aH.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.overshoot_interpolator));
		v.startAnimation(aH);
	}
}

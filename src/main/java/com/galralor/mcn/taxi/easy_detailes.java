/*
 * Contact screen for a single cab line, built like the other detail screens. It has a title from
 * the intent's "header" extra, a banner ad, a call image and a back button. One onClick serves
 * both clickable views and compares the clicked view by identity.
 */
package com.galralor.mcn.taxi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

public class easy_detailes extends Activity implements View.OnClickListener {
	

	private ImageView calling;
	private String header_text;
	private TextView header_txt;
	private Button bck;
	private AdView adView;
	private LinearLayout advertisement;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.easy_detailes);
       Initview();
	}
	
	
	
	private void Initview() {
		
		
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER,getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		
		calling = (ImageView) findViewById(R.id.call);
		// Views are wired to this activity's onClick, so the checks there must compare against
		// these same fields.
		calling.setOnClickListener(this);
		
		header_txt = (TextView) findViewById(R.id.header_text);
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);
		
		
		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);
		
	}



	private void call() {
		
		try {

			// Places the call directly through ACTION_CALL, which needs the CALL_PHONE permission.
			// If no activity handles the intent, the failure is logged and the screen stays open.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:+912243434343"));
			startActivity(callIntent);

		} catch (ActivityNotFoundException activityException) {
			Log.e("helloandroid dialing example", "Call failed", activityException);
		}
		
	}

	@Override
	public void onClick(View v) {
		
		if(v == calling)
		{
			call();
		}
		
		if(v == bck)
		{
			finish();
		}
		
	}
	
	

}

/*
 * Shows the About Us screen. It hides the window title, inflates aboutus and loads a smart banner
 * ad into the advertisement container. It then sets the header from the intent's header extra and
 * the body from about_us_values, and closes when the back button is pressed.
 */
package com.galralor.mcn.aboutus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

/**
 * About screen: the "header" extra as its title, the about text, and a back button.
 */
public class about_us extends Activity implements View.OnClickListener {

	/**
	 * Kept so that onClick can tell the back button from other views by identity.
	 */
	private Button bck;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature can't be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);

		LinearLayout advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());

		((TextView) findViewById(R.id.header_text)).setText(getIntent().getStringExtra("header"));
		((TextView) findViewById(R.id.text)).setText(R.string.about_us_values);

		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Only the back button has this listener, so the check guards against any view registered
		// later.
		if (v == bck) {
			finish();
		}
	}
}

/*
 * Shows a contact screen for autos and taxis, reusing the aboutus layout. It adds a banner ad,
 * sets a fixed header and the auto_contact string as body text, and hides the layout's four image
 * buttons. Back, from the key or the header button, finishes with the left_in and right_out
 * transition.
 */
package com.galralor.mcn.auto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

public class auto_taxi_contact extends Activity implements View.OnClickListener {
	/*
	 * Variable Declaration
	 */
	private TextView header_text = null;
	private TextView contact = null;
	private ImageButton imgbtn1 = null, imgbtn2 = null, imgbtn3 = null,
			imgbtn4 = null;

	private Button bck;
	private ImageButton moreappsImageButton;
	@SuppressWarnings("unused")
	private ImageButton facebookImageButton;
	@SuppressWarnings("unused")
	private ImageButton emailImageButton;
	@SuppressWarnings("unused")
	private ImageButton googleImageButton;
	private LinearLayout advertisement;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		Initview();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	private void Initview() {
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());

		header_text = (TextView) findViewById(R.id.header_text);
		// The title is fixed here, so any "header" extra sent by the caller is not shown.
		header_text.setText("AUTO/TAXI CONTACT");

		contact = (TextView) findViewById(R.id.text);
		contact.setText(R.string.auto_contact);
		imgbtn1 = (ImageButton) findViewById(R.id.about_us_imageButton1);
		imgbtn2 = (ImageButton) findViewById(R.id.about_us_imageButton2);
		imgbtn3 = (ImageButton) findViewById(R.id.about_us_imageButton3);
		imgbtn4 = (ImageButton) findViewById(R.id.about_us_imageButton4);
		// INVISIBLE hides the buttons but keeps their space in the layout, unlike GONE.
		imgbtn1.setVisibility(View.INVISIBLE);
		imgbtn2.setVisibility(View.INVISIBLE);
		imgbtn3.setVisibility(View.INVISIBLE);
		imgbtn4.setVisibility(View.INVISIBLE);
		// BCK BUTTON
		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);

	}

	/**
	 * Only the back button has this listener; overridePendingTransition comes after finish so the
	 * given closing animation replaces the default one.
	 */
	public void onClick(View v) {
		if (v == bck) {
			this.finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			return;
		}

	}
}

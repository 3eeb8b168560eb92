/*
 * Map screen. It shows a title from the launching intent, a banner ad and a zoomable image, with a
 * back button that closes it. The image gains pinch zoom and panning from PhotoViewAttacher, which
 * is attached right after the layout is inflated and before the other views are wired.
 */
package com.galralor.mcn.taxi;

import android.app.Activity;
import android.os.Bundle;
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

import uk.co.senab.photoview.PhotoViewAttacher;

public class mumbai_maps extends Activity implements View.OnClickListener {


	private ImageView mapImage;
	private Button bck;
	private String header_text;
	private TextView header_txt;
	private PhotoViewAttacher mAttacher;
	private LinearLayout advertisement;
	private AdView adView;
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mumbaimaps);
		
		
		mapImage = (ImageView) findViewById(R.id.imageView1);
		// Kept in a field so the attacher stays referenced for as long as the activity lives.
		mAttacher = new PhotoViewAttacher(mapImage);

       Initview();
	}
	
	
	
	private void Initview() {
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER,getString(R.string.adUnitId) );
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		
		header_txt = (TextView) findViewById(R.id.header_text);
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);
		
		
		bck = (Button) findViewById(R.id.back);
		bck.setOnClickListener(this);
		
	}





	@Override
	public void onClick(View v) {
		
		
		if(v == bck)
		{
			finish();
		}
		
	}

	@Override
	protected void onDestroy() {
		// Frees the banner ad built in Initview, and only then lets super.onDestroy run.
		adView.destroy();
		super.onDestroy();
	}
}

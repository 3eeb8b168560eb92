/*
 * Live fare calculator. Two text fields and a day/night check box feed a shared ModelObject, and
 * each change recomputes three fares into three text views. Each listener first writes its input
 * into the model as a string, then calls settingValuesInTextView, which parses those strings back
 * to floats and applies a tariff for each line. The model must hold all three values before the
 * first recompute. A banner ad is added on create and destroyed on destroy.
 */
package com.galralor.mcn.taxi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

public class CompareFare extends Activity {

	private LinearLayout advertisement;
	private AdView adView;
	private EditText distanceEditText,waitingEditText;
	private TextView merufareTextView,aryafareTextView,quickfareTextView;
	private CheckBox daynightCheckBox;
	private Button backButton;
	/**
	 * Shared input state. Each field is stored as text and parsed again on every recompute, so
	 * none of them may be null once onCreate has set them.
	 */
	ModelObject modelObject;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.campare_fare);
		
		
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.adUnitId));
		advertisement.addView(adView);
		adView.loadAd(new AdRequest());
		distanceEditText = (EditText) findViewById(R.id.compare_fare_distance);
		waitingEditText = (EditText) findViewById(R.id.compare_fare_minutes);
		daynightCheckBox = (CheckBox) findViewById(R.id.compare_fare_checkBox);

		merufareTextView = (TextView) findViewById(R.id.compare_fare_meru_cabs);
		aryafareTextView = (TextView) findViewById(R.id.compare_fare_arya_cabs);
		quickfareTextView = (TextView) findViewById(R.id.compare_fare_quick_cabs);
		
		backButton = (Button) findViewById(R.id.compare_fare_back);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Seeded with zero distance, zero waiting and day mode, so the first recompute below shows
		// fares of 0.0. The night flag stays "false" until the check box listener fires.
		modelObject = new ModelObject();
		modelObject.setDistanceTravelled("0");
		modelObject.setWaitingTime("0");
		modelObject.setNightTime("false");
		
		settingValuesInTextView();
		
		distanceEditText.addTextChangedListener(new TextWatcher() {
             
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            	String values = "" + s;
            	 // A cleared field is stored as "0" rather than an empty string, so it reads as
            	 // zero in the calculator.
            	 if (values.length() > 0){
            		 modelObject.setDistanceTravelled("" + s);
                 }else
                 {
                	 modelObject.setDistanceTravelled("0");
                }
            	 settingValuesInTextView();
            }
             
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                 
            }
             
            public void afterTextChanged(Editable s) {
                 
            }
        });
		
		waitingEditText.addTextChangedListener(new TextWatcher() {
            
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            	String values = "" + s;
            	 if (values.length() > 0){
            		 modelObject.setWaitingTime("" + s);
                 }else
                 {
                	 modelObject.setWaitingTime("0");
                }
            	 settingValuesInTextView();
            }
             
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                 
            }
             
            public void afterTextChanged(Editable s) {
                 
            }
        });
		
		daynightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           public void onCheckedChanged(CompoundButton buttonView,
              boolean isChecked) {
        	   // Stores "true" or "false". The calculator treats any value other than "false", in
        	   // any letter case, as night.
        	   modelObject.setNightTime("" + isChecked);
        	   settingValuesInTextView();
           }
        });
	}
	
	// Day fare: 27 for the first km, 20 per further km, 0.5 per waiting minute; night fares are higher.
	private void settingValuesInTextView()
	{
		Float Meruvalue = 0.0f;
		Float Aryavalue = 0.0f;
		Float Easyvalue = 0.0f;
	    Float temp1 = 0.0f;
	    Float temp2 = 0.0f;
	    Float temp3 = 0.0f;
		Float Kilometer = 0.0f;
		Float waitingti = 0.0f;
		// Text that is not yet a number, such as a lone "." or "-", reads as zero.
		try {
			Kilometer = Float.parseFloat(modelObject.getDistanceTravelled());
		} catch (NumberFormatException e) {
		}
		try {
			waitingti = Float.parseFloat(modelObject.getWaitingTime());
		} catch (NumberFormatException e) {
		}
		// Day branch: all three lines share one tariff. For example, 3 km and 10 minutes give (3 -
		// 1) * 20 + 27 = 67, plus 0.5 * 10 = 5, so 72.0 on each line.
		if(modelObject.getNightTime().equalsIgnoreCase("false"))
		{
			// Distances of 1 km or less are charged pro rata at 27 per km. So 0.5 km with no
			// waiting costs 13.5, and exactly 1 km costs 27 in either branch.
			if(Kilometer > 1)
			{
				 temp1 = (Kilometer - 1)*20.0f + 1*27.0f;
				 temp2 = (Kilometer - 1)*20.0f + 1*27.0f;
				 temp3 = (Kilometer - 1)*20.0f + 1*27.0f;
				
				 temp1 += 0.5f*waitingti;
				 temp2 += 0.5f*waitingti;
				 temp3 += 0.5f*waitingti;
				
				 Meruvalue = temp1;
				 Aryavalue = temp2;
				 Easyvalue = temp3;
			}
			else
			{
				 Meruvalue = Kilometer*27.0f + 0.5f*waitingti;
				 Aryavalue = Kilometer*27.0f + 0.5f*waitingti;
				 Easyvalue = Kilometer*27.0f + 0.5f*waitingti;
			}
		}
		else
		{
			// Night branch: the first two lines take the day fare times 1.25, while the third uses
			// its own rates of 30 for the first km, 21.25 per further km and 0.62 per waiting
			// minute. For example, 3 km and 10 minutes give 72 * 1.25 = 90.0 for the first two
			// lines and 30 + 2 * 21.25 + 6.2, about 78.7, for the third.
			if(Kilometer > 1)
			{
				 temp1 = (Kilometer - 1)*20.0f + 1*27.0f;
				 temp2 = (Kilometer - 1)*20.0f + 1*27.0f;
				 temp3 = 1*30.0f + (Kilometer - 1)*21.25f;
				 
				 temp1 += 0.5f*waitingti;
				 temp2 += 0.5f*waitingti;
				 temp3 += 0.62f*waitingti;
				 
				 Meruvalue = temp1*1.25f;
				 Aryavalue = temp2*1.25f;
				 Easyvalue = temp3;
			}
			else
			{
				 Meruvalue = (Kilometer*27.0f + 0.5f*waitingti)*1.25f;
				 Aryavalue = (Kilometer*27.0f + 0.5f*waitingti)*1.25f;
				 Easyvalue = Kilometer*30.0f + 0.62f*waitingti;
			}
		}

		// Float concatenation goes through Float.toString, so whole amounts keep a trailing ".0",
		// as in "Rs 72.0".
		merufareTextView.setText("Meru Cab : Rs " + Meruvalue);
		aryafareTextView.setText("Mega Cab : Rs " + Aryavalue);
		quickfareTextView.setText("Easy Cab : Rs " + Easyvalue);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner ad built in onCreate before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}

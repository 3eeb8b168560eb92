/*
 * Computes an auto fare estimate live as the user types a distance and waiting minutes or toggles
 * a checkbox, and shows the result as text. Each of the three input listeners writes its raw value
 * into one shared auto_ModelObject and then calls settingValuesInTextView. That method parses the
 * stored strings, applies the fare rules and rewrites the result view. The model is seeded with
 * "0", "0" and "false" before the first recompute, so every later read finds a value. The back
 * button just finishes the activity.
 */
package com.galralor.mcn.auto;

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
import android.widget.TextView;

import com.galralor.mcn.R;

public class auto_CompareFare extends Activity
{	
	private EditText           distanceEditText    = null;
	private EditText           waitingEditText     = null;
	private CheckBox           daynightCheckBox    = null;
	private TextView           fareTextView        = null;
	private Button             backButton          = null;
	
	
	/**
	 * Holds the current inputs as strings; the three listeners write it and
	 * settingValuesInTextView only reads it.
	 */
	auto_ModelObject  modelObject;

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView ( R.layout.auto_campare_fare );
		
		distanceEditText   =  ( EditText )  findViewById ( R.id.compare_fare_distance    );
		waitingEditText    =  ( EditText )  findViewById ( R.id.compare_fare_minutes     );
		daynightCheckBox   =  ( CheckBox )  findViewById ( R.id.compare_fare_checkBox    );
		fareTextView       =  ( TextView )  findViewById ( R.id.compare_fare_meru_cabs   );
		backButton         =  ( Button )    findViewById ( R.id.compare_fare_back        );
		backButton.setOnClickListener( new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				finish();
			}
		});
		
		
		// Seeding must come before the first settingValuesInTextView call, because
		// Float.parseFloat on a null distance throws NullPointerException, which the
		// NumberFormatException catches there do not cover.
		modelObject = new auto_ModelObject();
		modelObject.setDistanceTravelled("0");
		modelObject.setWaitingTime("0");
		modelObject.setNightTime("false");
		
		// Shows a starting fare of 0.00 before anything is typed, because a zero distance skips
		// every fare branch.
		settingValuesInTextView();
		
		distanceEditText.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				String value = "" + s;
				if (value.length() > 0)
					modelObject.setDistanceTravelled("" + s);
				else
					modelObject.setDistanceTravelled("0");
					
				settingValuesInTextView();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		waitingEditText.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				String value = "" + s;
				if (value.length() > 0)
					modelObject.setWaitingTime("" + s);
				else
					modelObject.setWaitingTime("0");
				settingValuesInTextView();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		daynightCheckBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
		{
			
			public void onCheckedChanged(CompoundButton buttonView, 	boolean isChecked) 
			{
				// Stores "true" when checked and "false" when not; the fare code tests for
				// "false", so a checked box selects the 25 percent surcharge branch.
				modelObject.setNightTime("" + isChecked);
				settingValuesInTextView();
			}
		});
		
		
		
	}
	
	/**
	 * Fare rules: any distance above 0 pays a base of 15 plus 6.20, each km beyond 1.5 adds 9.87,
	 * each waiting minute beyond 15 adds 0.42, and a checked box multiplies the total by 1.25. A
	 * zero or negative distance leaves 0.00 even when waiting time is entered.
	 */
	private void settingValuesInTextView()
	{
		Float fareValue = 0.0f, dayFareValue=0.0f, temp = 0.0f;
		Float Kilometer = 0.0f, waitingti=0.0f ;
		
		 
		// Both fields are stored as the raw typed text and parsed here on every change; the
		// watchers put "0" in place of empty text so an emptied field reads as zero, and text that
		// is not yet a number, such as a lone "." or "-", also reads as zero.
		try {
			Kilometer = Float.parseFloat(modelObject.getDistanceTravelled());
		} catch (NumberFormatException e) {
		}
		try {
			waitingti = Float.parseFloat(modelObject.getWaitingTime());
		} catch (NumberFormatException e) {
		}
		
		if(Kilometer > 0)
		{
			if ( modelObject.getNightTime().equalsIgnoreCase("false") )
			{
				// Exactly 1.5 km takes the flat branch. Example, 2.5 km and 25 minutes: 15 + 1 x
				// 9.87 + 6.20 = 31.07, plus 10 x 0.42 = 4.20, giving 35.27.
				if(Kilometer > 1.5f)
				{
					 fareValue = (15.0f + (Kilometer-1.5f)*9.87f) + 6.20f;						 
					 if ( waitingti > 15.0f )
					 {
					 	 fareValue += (waitingti - 15.0f ) * 0.42f;
					 }
									 
				}
				else
				{
					// Up to 1.5 km the fare is a flat 15 plus 6.20, so 1 km gives 21.20.
					fareValue = 15.0f + 6.20f;
					
					if ( waitingti > 15.0f )
				    {
						fareValue += (waitingti - 15.0f ) * 0.42f;
					}
				}
			}
			else
			{
				if(Kilometer > 1.5f)
				{
					 dayFareValue = (15.0f + (Kilometer-1.5f)*9.87f) + 6.20f ;
					 
					 temp = dayFareValue * 0.25f;					 
					
					 if ( waitingti > 15.0f )
					 {
					 	 dayFareValue += (waitingti - 15.0f ) * 0.42f;
					 }
					 
					 // The surcharge is taken after waiting time is added, so it covers the whole
					 // fare: 35.27 x 0.25 = 8.8175, total 44.0875, shown as 44.09.
					 temp = dayFareValue * 0.25f;
					 fareValue = dayFareValue + temp;
				}
				else
				{
					dayFareValue = 15.0f + 6.20f ;
					temp = dayFareValue * 0.25f;
					
					if ( waitingti > 15.0f )
				    {
						dayFareValue += (waitingti - 15.0f ) * 0.42f;
					}
					temp = dayFareValue * 0.25f;
					fareValue = dayFareValue + temp;
				}
				 
				
			}
		}
		
		
		// %.2f rounds to two decimals using the device's default locale, so the decimal separator
		// may be a comma.
		String fareValueStr = String.format("%.2f", fareValue);
		
		fareTextView.setText("RS. "+ fareValueStr + " For Mumbai Auto"); 
		
	}
	
	
}

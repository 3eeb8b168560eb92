/*
 * Computes a taxi fare estimate live from a typed distance, waiting minutes and a checkbox, using
 * the same layout and model as the auto calculator with different rates. Every listener stores its
 * raw value in the shared auto_ModelObject, then calls settingValuesInTextView to parse the
 * strings, apply the rates and rewrite the result text. The header comes from the "header" intent
 * extra. The model is seeded before the first recompute so no read meets null.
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

public class taxi_FareCalculator extends Activity {
	private EditText distanceEditText = null;
	private EditText waitingEditText = null;
	private CheckBox daynightCheckBox = null;
	private TextView fareTextView = null;
	private Button backButton = null;
	private TextView header_txt;
	private String header_text;

	/**
	 * Shared by the listeners and the recompute; all access comes through onCreate and the view
	 * callbacks on the UI thread.
	 */
	auto_ModelObject modelObject;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.auto_campare_fare);

		header_txt =(TextView)findViewById(R.id.TextView1);
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);
		distanceEditText = (EditText) findViewById(R.id.compare_fare_distance);
		waitingEditText = (EditText) findViewById(R.id.compare_fare_minutes);
		daynightCheckBox = (CheckBox) findViewById(R.id.compare_fare_checkBox);
		fareTextView = (TextView) findViewById(R.id.compare_fare_meru_cabs);
		backButton = (Button) findViewById(R.id.compare_fare_back);
		backButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						finish();
					}
				});

		// Seeded before settingValuesInTextView runs, since Float.parseFloat of null throws
		// NullPointerException, which the recompute does not catch.
		modelObject = new auto_ModelObject();
		modelObject.setDistanceTravelled("0");
		modelObject.setWaitingTime("0");
		modelObject.setNightTime("false");

		settingValuesInTextView();

		distanceEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String value = "" + s;
				if (value.length() > 0)
					modelObject.setDistanceTravelled("" + s);
				else
					modelObject.setDistanceTravelled("0");

				settingValuesInTextView();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		waitingEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String value = "" + s;
				if (value.length() > 0)
					modelObject.setWaitingTime("" + s);
				else
					modelObject.setWaitingTime("0");
				settingValuesInTextView();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		daynightCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checked stores "true", which fails the "false" test in the recompute and
						// selects the 25 percent surcharge.
						modelObject.setNightTime("" + isChecked);
						settingValuesInTextView();
					}
				});

	}

	/**
	 * Rates: a base of 19 plus 5 for any distance above 0, 12.35 per km beyond 1.5, 0.50 per
	 * waiting minute beyond 10, and times 1.25 when the box is checked; zero distance shows 0.00.
	 */
	private void settingValuesInTextView() {
		Float fareValue = 0.0f, dayFareValue = 0.0f, temp = 0.0f;
		Float Kilometer = 0.0f, waitingti = 0.0f;

		// Both inputs are parsed from the raw typed text; the watchers substitute "0" for empty
		// text, and text that is not yet a number, such as a lone "." or "-", reads as zero.
		try {
			Kilometer = Float.parseFloat(modelObject.getDistanceTravelled());
		} catch (NumberFormatException e) {
		}
		try {
			waitingti = Float.parseFloat(modelObject.getWaitingTime());
		} catch (NumberFormatException e) {
		}

		if (Kilometer > 0) {
			if (modelObject.getNightTime().equalsIgnoreCase("false")) {
				// Example, 2.5 km and 20 minutes: 19 + 1 x 12.35 + 5 = 36.35, plus 10 x 0.50 =
				// 5.00, giving 41.35.
				if (Kilometer > 1.5f) {
					fareValue = (19.00f + (Kilometer - 1.5f) * 12.35f) + 5.00f;
					if (waitingti > 10.0f) {
						fareValue += (waitingti - 10.0f) * 0.50f;
					}

				} else {
					// Up to 1.5 km the fare is a flat 19 plus 5, so 1 km gives 24.00.
					fareValue = 19.0f + 5.00f;

					if (waitingti > 10.0f) {
						fareValue += (waitingti - 10.0f) * 0.50f;
					}
				}
			} else {
				if (Kilometer > 1.5f) {
					dayFareValue = (19.00f + (Kilometer - 1.5f) * 12.35f) + 5.00f;

					temp = dayFareValue * 0.25f;

					if (waitingti > 10.0f) {
						dayFareValue += (waitingti - 10.0f) * 0.50f;
					}

					// The surcharge covers the waiting charge too: 41.35 x 1.25 = 51.6875, shown
					// as 51.69.
					temp = dayFareValue * 0.25f;
					fareValue = dayFareValue + temp;

				} else {
					dayFareValue = 19.0f + 5.00f;
					temp = dayFareValue * 0.25f;

					if (waitingti > 10.0f) {
						dayFareValue += (waitingti - 10.0f) * 0.50f;
					}
					temp = dayFareValue * 0.25f;
					fareValue = dayFareValue + temp;
				}

			}
		}

		// Rounded to two decimals in the default locale, which decides the decimal separator.
		String fareValueStr = String.format("%.2f", fareValue);

		fareTextView.setText("RS. " + fareValueStr + " For Mumbai Taxi");

	}

}

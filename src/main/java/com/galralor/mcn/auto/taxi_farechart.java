/*
 * Shows the taxi fare chart: the header from the "header" intent extra, then the whole taxi_fare
 * raw resource appended to the fare_data view, with a back button that finishes the activity.
 */
package com.galralor.mcn.auto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galralor.mcn.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class taxi_farechart extends Activity implements View.OnClickListener {

	private TextView data;
	private Button bck;
	private TextView header_txt;
	private String header_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taxi_fare);

		Initview();
	}

	private void Initview() {
		header_txt = (TextView) findViewById(R.id.header_text);
		header_text = getIntent().getStringExtra("header");
		header_txt.setText(header_text);

		data = (TextView) findViewById(R.id.fare_data);
		// Reads the resource synchronously while the screen is being created.
		data.append(readTxt());
		


		bck = (Button) findViewById(R.id.compare_fare_back);
		bck.setOnClickListener(this);

	}

	/**
	 * Reads byte by byte until read returns -1, then decodes with the platform default charset; an
	 * IOException is only printed, and whatever was read so far is returned.
	 */
	private CharSequence readTxt() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.taxi_fare);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int ctr;
		try {
			ctr = inputStream.read();
			while (ctr != -1) {
				byteArrayOutputStream.write(ctr);
				ctr = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();
	}

	public void onClick(View v) {
		if (v == bck) {
			this.finish();
			return;
		}


	}

}

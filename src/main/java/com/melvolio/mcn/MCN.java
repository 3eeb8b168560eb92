package com.melvolio.mcn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.mcn.R;
import com.galralor.mcn.constants.consta;
import com.galralor.mcn.metro.DataBaseHandler;

import java.io.IOException;

/**
 * Splash screen: waits 2 s, prepares the database, then hands over to the dashboard.
 */
public class MCN extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mcn);
		
		 
		Display dispDefault = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		consta.displayWidth = dispDefault.getWidth();
		consta.displayHeight = dispDefault.getHeight();
		DisplayMetrics dispMetrics = new DisplayMetrics();
		dispDefault.getMetrics(dispMetrics);
		consta.fDensity = dispMetrics.density;
		
		
		// Splash delay, then prepare the database and open the dashboard
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A splash closed with back before its time is up opens nothing.
				if (isFinishing()) {
					return;
				}
				loadDataBase();
			   Intent i = new Intent(MCN.this, dashboard.class);
			   startActivity(i);
			   // finish() keeps the splash off the back stack.
			   finish();
			}
		}, 2000);
		
	}

	private void loadDataBase() {
			DataBaseHandler db = new DataBaseHandler(this);
			try {
				db.createDataBase();
				db.close();
			} catch (IOException e) {
				db.close();
				e.printStackTrace();
				// An IOException ends the process, so the dashboard is never started.
				System.exit(0);
			}
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mcn, menu);
		return true;
	}
}

/*
 * Launches the app through its launcher intent and checks the first activity's options menu. It
 * then advances the main looper in two steps to pin when the database file and the next activity
 * appear. Finally it builds that next activity to check its header and list.
 */
package com.melvolio.mcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galralor.mcn.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MCNTest {

	@Test
	public void launcherSplashCopiesDatabaseThenOpensDashboard() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MCN.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so any delayed work it
		// schedules is already waiting on the main looper.
		MCN splash = Robolectric.buildActivity(MCN.class, launch).setup().get();
		RoboMenu menu = new RoboMenu(context);
		assertTrue(splash.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));

		File db = context.getDatabasePath("mumbai_data.sqlite");
		// At 1900 ms nothing has happened yet. The extra 100 ms below brings the clock to 2000 ms,
		// so the file and the next start both come due in that last step.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertFalse(db.exists());
		assertTrue(shadowOf(splash).getNextStartedActivity() == null);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(db.exists());
		assertTrue(splash.isFinishing());

		Intent next = shadowOf(splash).getNextStartedActivity();
		dashboard home = Robolectric.buildActivity(dashboard.class, next).setup().get();
		assertEquals("MUMBAI CITY NAVIGATOR", ((TextView) home.findViewById(R.id.header_text)).getText());
		ListView list = (ListView) home.findViewById(R.id.dash_board);
		// Seven rows, and the last one (index 6) is "About Us".
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("About Us", list.getAdapter().getItem(6));
	}
}

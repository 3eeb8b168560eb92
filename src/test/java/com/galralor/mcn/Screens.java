/*
 * Helpers shared by the screen tests, built on Robolectric. menu builds a screen, tapRow clicks
 * one of its rows and hands back the intent that click fired, and start checks that intent's
 * target and builds the screen from it. choose and type feed input, then run the main looper so
 * that posted listener calls and filter results land before the test reads views through text.
 */
package com.galralor.mcn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives screens the way a user does: taps a menu row, picks a spinner entry, types into a field.
 */
public final class Screens {

	/** Builds a menu screen that uses the dashboard layout, with its header extra. */
	public static Activity menu(Class<? extends Activity> type) {
		// setup() drives the screen through create, start and resume, so its views and listeners
		// exist on return. The header extra is always "menu".
		return Robolectric.buildActivity(type, new Intent().putExtra("header", "menu")).setup().get();
	}

	/** Taps row `row` of a menu screen's list and returns the intent it starts. */
	public static Intent tapRow(Activity menu, int row) {
		ListView rows = (ListView) menu.findViewById(R.id.dash_board);
		// The row is built by getView outside the ListView, so the click only reaches a listener
		// set on the row itself.
		rows.getAdapter().getView(row, null, rows).performClick();
		// Null when the tap started nothing.
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Starts the screen that the intent names, which must be `type`. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Fails fast when a tap leads somewhere other than the expected screen.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Selects the spinner entry equal to `item` and lets the selection reach its listener. */
	public static void choose(Activity a, int spinnerId, String item) {
		Spinner spinner = (Spinner) a.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				// Without a looper run, the spinner's posted selection callback would not have
				// happened yet.
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// Reached only when no entry equals item.
		throw new AssertionError("no " + item);
	}

	/** Types into a field and gives a list filter running off the main thread time to publish. */
	public static void type(Activity a, int fieldId, String s) throws InterruptedException {
		((EditText) a.findViewById(fieldId)).setText(s);
		// Twenty rounds of 20 ms give the filter about 400 ms to publish before the test reads the
		// list.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		// Searching from the decor view finds ids anywhere in the window.
		return text(a.getWindow().getDecorView(), id);
	}
}

/*
 * Builds the launch activity, then idles the main looper two seconds so its delayed start fires.
 * It builds whatever activity that start names, by loading the class from the intent's component
 * name. It then walks the new activity's view tree from the decor view, printing only visible,
 * non-empty texts.
 */
package com.melvolio.mcn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does, lets the splash pass and prints the screen it lands on.
 * Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(launch);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// If nothing was started within the two seconds, getNextStartedActivity returns null and
		// start fails with a NullPointerException on getComponent.
		Activity screen = start(shadowOf(splash).getNextStartedActivity());
		System.out.println("== " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), "");
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The cast is unchecked, so a class that is not an Activity only fails inside
		// buildActivity.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view, String indent) {
		// INVISIBLE and GONE views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof ListView) {
			// This branch is tested before the ViewGroup one because a ListView is itself a
			// ViewGroup. Rows are built through the adapter with no recycled view, so every row
			// prints, not just those laid out. The third row's texts get the prefix indent + "  3.
			// ".
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// The row prefix becomes the indent for every text inside that row, so a row
				// holding two texts prints its number twice.
				print(list.getAdapter().getView(i, null, list), indent + "  " + (i + 1) + ". ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}

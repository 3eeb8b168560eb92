/*
 * Tests the cab, auto and taxi screens and a few shared ones. Cab detail screens dial and close,
 * and the three fare calculators recompute as distance, waiting minutes and the night box change.
 * Fare charts and contact text show under their headers, and About Us, the map and FeatureView
 * render. Inputs are set straight on the fields, whose text watchers run during setText, so no
 * looper run is needed.
 */
package com.galralor.mcn.taxi;

import static com.galralor.mcn.Screens.menu;
import static com.galralor.mcn.Screens.start;
import static com.galralor.mcn.Screens.tapRow;
import static com.galralor.mcn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.mcn.R;
import com.galralor.mcn.aboutus.about_us;
import com.galralor.mcn.auto.auto_CompareFare;
import com.galralor.mcn.auto.auto_farechart;
import com.galralor.mcn.auto.auto_service_dashboard;
import com.galralor.mcn.auto.auto_taxi_contact;
import com.galralor.mcn.auto.taxi_FareCalculator;
import com.galralor.mcn.auto.taxi_farechart;
import com.galralor.mcn.map.FeatureView;
import com.melvolio.mcn.dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CabAutoTaxiTest {

	/**
	 * Opens menuType, taps row and starts the screen that the tap asked for, checked against type.
	 */
	private static <T extends Activity> T open(Class<? extends Activity> menuType, int row, Class<T> type) {
		return start(type, tapRow(menu(menuType), row));
	}

	/**
	 * Unlike Screens.type, sets the text without waiting, since nothing here filters off the main
	 * thread.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * The call button must fire ACTION_CALL at tel: plus the number, and back must finish the
	 * screen.
	 */
	private static void callsAndCloses(Activity cab, String header, String number) {
		assertEquals(header, text(cab, R.id.header_text));
		cab.findViewById(R.id.call).performClick();
		Intent call = shadowOf(cab).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getData().toString());
		cab.findViewById(R.id.back).performClick();
		assertTrue(cab.isFinishing());
	}

	@Test
	public void eachCabScreenCallsItsNumberAndGoesBack() {
		// Rows 0 to 2 of the taxi menu. Meru and Mega share one number, and Easy has its own.
		callsAndCloses(open(taxi_service_dashboard.class, 0, meru_detailes.class), "MERU CABS", "+912242424242");
		callsAndCloses(open(taxi_service_dashboard.class, 1, arya_detailes.class), "MEGA CABS", "+912242424242");
		callsAndCloses(open(taxi_service_dashboard.class, 2, easy_detailes.class), "EASY CABS", "+912243434343");
	}

	@Test
	public void compareFareFollowsDistanceWaitingAndNight() {
		CompareFare fare = open(taxi_service_dashboard.class, 3, CompareFare.class);
		type(fare, R.id.compare_fare_distance, "5");
		type(fare, R.id.compare_fare_minutes, "10");
		// At 5 km with 10 waiting minutes, all three cabs charge 112.0.
		assertEquals("Meru Cab : Rs 112.0", text(fare, R.id.compare_fare_meru_cabs));
		assertEquals("Mega Cab : Rs 112.0", text(fare, R.id.compare_fare_arya_cabs));
		assertEquals("Easy Cab : Rs 112.0", text(fare, R.id.compare_fare_quick_cabs));
		((CheckBox) fare.findViewById(R.id.compare_fare_checkBox)).setChecked(true);
		// The night box takes Meru from 112.0 to 140.0, which is 1.25 times, and Easy to 121.2.
		assertEquals("Meru Cab : Rs 140.0", text(fare, R.id.compare_fare_meru_cabs));
		assertEquals("Easy Cab : Rs 121.2", text(fare, R.id.compare_fare_quick_cabs));
		type(fare, R.id.compare_fare_distance, "");
		// With the distance empty, while 10 minutes and night stay set, Mega reads 6.25 and Easy
		// 6.2.
		assertEquals("Mega Cab : Rs 6.25", text(fare, R.id.compare_fare_arya_cabs));
		assertEquals("Easy Cab : Rs 6.2", text(fare, R.id.compare_fare_quick_cabs));
		// A number begun with "-" or "." reads as zero until it has a digit.
		type(fare, R.id.compare_fare_distance, "-");
		assertEquals("Mega Cab : Rs 6.25", text(fare, R.id.compare_fare_arya_cabs));
	}

	@Test
	public void autoAndTaxiCalculatorsFollowDistanceWaitingAndNight() {
		auto_CompareFare auto = open(auto_service_dashboard.class, 0, auto_CompareFare.class);
		// Empty fields give RS. 0.00.
		assertEquals("RS. 0.00 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		type(auto, R.id.compare_fare_distance, "1");
		// One km already costs the minimum of 21.20.
		assertEquals("RS. 21.20 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		// The first 1.5 km cost the flat minimum, never more than a longer trip.
		type(auto, R.id.compare_fare_distance, "1.5");
		assertEquals("RS. 21.20 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		type(auto, R.id.compare_fare_distance, "2.5");
		type(auto, R.id.compare_fare_minutes, ".");
		// 2.5 km is 1 km past the 1.5 km minimum, so 21.20 plus the chart's further-km rate of
		// 9.87 gives 31.07. The lone dot in minutes counts as zero.
		assertEquals("RS. 31.07 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		type(auto, R.id.compare_fare_minutes, "25");
		// 25 waiting minutes add 4.20, giving 35.27.
		assertEquals("RS. 35.27 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		((CheckBox) auto.findViewById(R.id.compare_fare_checkBox)).setChecked(true);
		// Night gives 35.27 times 1.25, which is 44.0875, shown rounded as 44.09.
		assertEquals("RS. 44.09 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));
		type(auto, R.id.compare_fare_distance, "1.5");
		// Back at 1.5 km, 21.20 plus 4.20 of waiting is 25.40, and times 1.25 for night that is
		// 31.75.
		assertEquals("RS. 31.75 For Mumbai Auto", text(auto, R.id.compare_fare_meru_cabs));

		taxi_FareCalculator taxi = open(auto_service_dashboard.class, 1, taxi_FareCalculator.class);
		// The taxi screen's title sits in TextView1, not in header_text.
		assertEquals("TAXI FARE CALCULATOR", text(taxi, R.id.TextView1));
		type(taxi, R.id.compare_fare_distance, "-");
		// A lone minus reads as zero distance.
		assertEquals("RS. 0.00 For Mumbai Taxi", text(taxi, R.id.compare_fare_meru_cabs));
		type(taxi, R.id.compare_fare_distance, "1.5");
		// Up to 1.5 km the taxi charges its minimum of 24.00.
		assertEquals("RS. 24.00 For Mumbai Taxi", text(taxi, R.id.compare_fare_meru_cabs));
		type(taxi, R.id.compare_fare_distance, "2.5");
		// One km more adds the chart's 12.35, giving 36.35.
		assertEquals("RS. 36.35 For Mumbai Taxi", text(taxi, R.id.compare_fare_meru_cabs));
		type(taxi, R.id.compare_fare_minutes, "14");
		((CheckBox) taxi.findViewById(R.id.compare_fare_checkBox)).setChecked(true);
		// 14 minutes add 2.00 to make 38.35, and night at 1.25 times gives 47.9375, shown as
		// 47.94.
		assertEquals("RS. 47.94 For Mumbai Taxi", text(taxi, R.id.compare_fare_meru_cabs));
		type(taxi, R.id.compare_fare_distance, "1.5");
		// At 1.5 km, 24.00 plus 2.00 is 26.00, and times 1.25 that is 32.50.
		assertEquals("RS. 32.50 For Mumbai Taxi", text(taxi, R.id.compare_fare_meru_cabs));
	}

	@Test
	public void fareChartsShowTheirChartUnderTheHeader() {
		auto_farechart auto = open(auto_service_dashboard.class, 2, auto_farechart.class);
		assertEquals("AUTO FARE CHART", text(auto, R.id.header_text));
		// The charts hold the same further-km rates the calculators charge: 9.87 for autos and
		// 12.35 for taxis.
		assertTrue(text(auto, R.id.fare_data).contains("Every further km: Rs. 9.87"));
		taxi_farechart taxi = open(auto_service_dashboard.class, 3, taxi_farechart.class);
		assertEquals("TAXI FARE CHART", text(taxi, R.id.header_text));
		assertTrue(text(taxi, R.id.fare_data).contains("Every further km: Rs. 12.35"));
	}

	@Test
	public void contactHidesTheButtonsAndAboutUsShowsItsText() {
		auto_taxi_contact contact = open(auto_service_dashboard.class, 4, auto_taxi_contact.class);
		assertEquals("AUTO/TAXI CONTACT", text(contact, R.id.header_text));
		// The contact screen shows auto_contact in R.id.text and hides about_us_imageButton3.
		assertEquals(contact.getString(R.string.auto_contact), text(contact, R.id.text));
		assertEquals(View.INVISIBLE, contact.findViewById(R.id.about_us_imageButton3).getVisibility());

		// Row 6 of the main dashboard opens About Us with that header.
		about_us about = open(dashboard.class, 6, about_us.class);
		assertEquals("About Us", text(about, R.id.header_text));
		assertEquals(about.getString(R.string.about_us_values), text(about, R.id.text));
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void mumbaiMapOpensZoomableAndGoesBack() {
		mumbai_maps map = open(taxi_service_dashboard.class, 4, mumbai_maps.class);
		assertEquals("MUMBAI MAPS", text(map, R.id.header_text));
		// The map image uses the MATRIX scale type, like the other zoomable images.
		assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) map.findViewById(R.id.imageView1)).getScaleType());
		map.findViewById(R.id.back).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void featureViewShowsTitleAndDescriptionByStringId() {
		// Built outside any layout, from a plain activity that is never set up.
		FeatureView feature = new FeatureView(Robolectric.buildActivity(Activity.class).get());
		// String ids go in, and the two text views show the resolved strings.
		feature.setTitleId(R.string.app_name);
		feature.setDescriptionId(R.string.about_us_values);
		assertEquals("Mumbai City Navigator", ((TextView) feature.findViewById(R.id.title)).getText().toString());
		assertEquals(feature.getContext().getString(R.string.about_us_values),
				((TextView) feature.findViewById(R.id.description)).getText().toString());
	}
}

/*
 * Tests each screen reached from the bus service menu, opening it through the menu row a user taps
 * and checking what it shows for a chosen input. Rows 0 to 4 lead to the fare calculator, journey
 * route, bus route, AC bus timings and monthly pass. The last row starts a PDF viewer rather than
 * a screen of the app.
 */
package com.galralor.mcn.busservice;

import static com.galralor.mcn.Screens.choose;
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
import android.widget.ImageView;
import android.widget.ListView;

import com.galralor.mcn.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BestBusTest {

	/**
	 * Builds the menu, taps row and starts the screen that the tap asked for, failing if that
	 * screen is not type.
	 */
	private static <T extends Activity> T open(int row, Class<T> type) {
		return start(type, tapRow(menu(bus_service_dashboard.class), row));
	}

	/**
	 * Reads the R.id.data text of row i as the adapter draws it, without reusing a view.
	 */
	private static String row(ListView list, int i) {
		return text(list.getAdapter().getView(i, null, list), R.id.data);
	}

	@Test
	public void fareCalculatorShowsTheFourFaresOfADistance() {
		fare_calculator fares = open(0, fare_calculator.class);
		assertEquals("BEST FARE CALCULATOR", text(fares, R.id.header_text));
		// One spinner choice fills all four fare fields at once.
		choose(fares, R.id.fare, "6 Kms");
		assertEquals("Rs. 12", text(fares, R.id.ordi_text));
		assertEquals("Rs. 15", text(fares, R.id.exp_text));
		assertEquals("Rs. 25", text(fares, R.id.ac_spr_text));
		assertEquals("Rs. 30", text(fares, R.id.ac_exp_text));
	}

	@Test
	public void journeyRouteListsSharedRoutesOrSaysThereIsNone() {
		bus_route journey = open(1, bus_route.class);
		ListView list = (ListView) journey.findViewById(R.id.route);
		choose(journey, R.id.sour, "CSMT");
		choose(journey, R.id.desti, "Dadar TT");
		// With both ends chosen, the list is shown and holds the two routes serving both stops, in
		// this order.
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("83", row(list, 0));
		assertEquals("A-25", row(list, 1));
		choose(journey, R.id.sour, "Mantralaya");
		choose(journey, R.id.desti, "Borivali Station (E)");
		// A pair with no shared route hides the list rather than emptying it, and a toast gives
		// the reason.
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("No Direct Route Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void busRouteShowsEndsStopCountAndStops() {
		route_search route = open(2, route_search.class);
		choose(route, R.id.sour, "202");
		// Picking a route number fills its two ends and its stop count. The list holds that many
		// stops, with Andheri Station (E) between the ends.
		assertEquals("Bandra Station (W)", text(route, R.id.source_text));
		assertEquals("Borivali Station (E)", text(route, R.id.desti_text));
		assertEquals("3", text(route, R.id.num_stops_text));
		ListView list = (ListView) route.findViewById(R.id.route);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Andheri Station (E)", row(list, 1));
	}

	@Test
	public void acBusTimingsShowsTheRoutesTimetableZoomable() {
		ac_bus_timing timing = open(3, ac_bus_timing.class);
		choose(timing, R.id.ac_bus_route, "AS-3");
		ImageView image = (ImageView) timing.findViewById(R.id.img);
		// The drawable must come from the route's own resource, and the MATRIX scale type is what
		// the zoomable image needs.
		assertEquals(R.drawable.as3, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
	}

	@Test
	public void monthlyPassCopiesThePdfAndAsksAViewerForIt() {
		Activity menu = menu(bus_service_dashboard.class);
		Intent view = tapRow(menu, 4);
		// The tap itself copies the PDF into the app's files directory, and a non-empty file there
		// shows the copy happened.
		File pdf = new File(menu.getFilesDir(), "bus_pass.pdf");
		assertTrue(pdf.length() > 0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		// The viewer gets a file URI to that copy, so the path must match it exactly.
		assertEquals("file://" + pdf.getPath(), view.getData().toString());
	}

	@Test
	public void distanceRowsShowWholeKilometres() {
		Activity a = menu(bus_service_dashboard.class);
		// Built directly rather than from a screen. Names and distances are parallel arrays
		// matched by position.
		Distance_ListViewAdapter adapter = new Distance_ListViewAdapter(a, new String[] { "Colaba to CSMT", "Dadar" },
				new String[] { "12.75", "4" });
		ListView parent = new ListView(a);
		View row = adapter.getView(0, null, parent);
		assertEquals("Colaba to CSMT", text(row, R.id.data_distance));
		// 12.75 is cut to 12, not rounded, and a whole 4 stays 4.
		assertEquals("12 Kms", text(row, R.id.km));
		// Passing row back as convertView checks that a reused row is rewritten with the new
		// distance.
		assertEquals("4 Kms", text(adapter.getView(1, row, parent), R.id.km));
	}
}

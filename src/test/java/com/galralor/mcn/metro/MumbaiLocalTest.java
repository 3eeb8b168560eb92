/*
 * Tests the Mumbai Local screens: the fare calculator with its station search, the you-are-at
 * chain from a station to its trains to a train's stops, the same chain opened as My Location from
 * the main dashboard, and the zoomable rail map. Screens are opened through menu taps where
 * possible, and list rows are read through R.id.name.
 */
package com.galralor.mcn.metro;

import static com.galralor.mcn.Screens.choose;
import static com.galralor.mcn.Screens.menu;
import static com.galralor.mcn.Screens.start;
import static com.galralor.mcn.Screens.tapRow;
import static com.galralor.mcn.Screens.text;
import static com.galralor.mcn.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.galralor.mcn.R;
import com.melvolio.mcn.dashboard;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MumbaiLocalTest {

	/**
	 * Draws row i afresh and reads its R.id.name text.
	 */
	private static String row(ListView list, int i) {
		return text(list.getAdapter().getView(i, null, list), R.id.name);
	}

	@Test
	public void fareCalculatorShowsBothFaresOrZero() {
		metro_fare_calculator fares = start(metro_fare_calculator.class, tapRow(menu(metro_service_dashboard.class), 0));
		assertEquals("Local Fare Calculator", text(fares, R.id.header_text));
		choose(fares, R.id.sour, "Churchgate");
		choose(fares, R.id.desti, "Andheri");
		// Churchgate to Andheri has both fares, and two spaces separate Rs. from the amount.
		assertEquals("First Class Fare :Rs.  110", text(fares, R.id.first_fare));
		assertEquals("Second Class Fare :Rs.  15", text(fares, R.id.second_fare));
		choose(fares, R.id.desti, "Thane");
		// Thane has no fare from Churchgate, so both fields read 0 rather than being cleared.
		assertEquals("First Class Fare :Rs.  0", text(fares, R.id.first_fare));
		assertEquals("Second Class Fare :Rs.  0", text(fares, R.id.second_fare));
	}

	@Test
	public void stationSearchNarrowsAndReopensTheCalculatorWithTheStation() throws Exception {
		metro_fare_calculator fares = start(metro_fare_calculator.class, tapRow(menu(metro_service_dashboard.class), 0));
		// The search button finishes the calculator and starts the search screen, which starts a
		// new calculator on return.
		fares.findViewById(R.id.destination_search).performClick();
		assertTrue(fares.isFinishing());
		mumbai_local_faresearch search = start(mumbai_local_faresearch.class, shadowOf(fares).getNextStartedActivity());
		assertEquals("Search Stations", text(search, R.id.header_text));
		ListView list = (ListView) search.findViewById(R.id.listView_stations);
		// All 13 stations show at first. Typing b keeps 3, with Borivali second.
		assertEquals(13, list.getAdapter().getCount());
		type(search, R.id.search, "b");
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Borivali", list.getAdapter().getItem(1));
		// Tapping a station closes the search and starts a calculator that carries the station.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertTrue(search.isFinishing());

		metro_fare_calculator again = start(metro_fare_calculator.class, shadowOf(search).getNextStartedActivity());
		// The posted spinner selection has to land before the spinner is read.
		ShadowLooper.idleMainLooper();
		assertEquals("Borivali", ((Spinner) again.findViewById(R.id.desti)).getSelectedItem());
	}

	@Test
	public void youAreAtListsTrainsOfAStationAndStopsOfATrain() throws Exception {
		you_are_at stations = start(you_are_at.class, tapRow(menu(metro_service_dashboard.class), 2));
		assertEquals("You Are At", text(stations, R.id.header_text));
		ListView list = (ListView) stations.findViewById(R.id.route);
		// Typing and leaves only Andheri, and tapping it opens its trains with the station as
		// header.
		type(stations, R.id.search, "and");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		you_are_at_detail trains = start(you_are_at_detail.class, shadowOf(stations).getNextStartedActivity());
		assertEquals("Andheri", text(trains, R.id.header_text));
		ListView trainList = (ListView) trains.findViewById(R.id.route);
		// Each train row shows its time as HH:MM, then its two ends joined by a dash.
		assertEquals(3, trainList.getAdapter().getCount());
		assertEquals("08:15    Churchgate  -  Borivali", row(trainList, 0));
		assertEquals("09:05    Borivali  -  Churchgate", row(trainList, 1));
		trainList.performItemClick(trainList.getAdapter().getView(1, null, trainList), 1, 0);

		// Tapping a train opens its stops, headed by the train's id. The id's ending, 0905,
		// matches the 09:05 of the first stop.
		you_are_at_detail_inner stops = start(you_are_at_detail_inner.class, shadowOf(trains).getNextStartedActivity());
		assertEquals("BVI_CCG_0905", text(stops, R.id.header_text));
		ListView stopList = (ListView) stops.findViewById(R.id.route);
		// Seven stops, from Borivali at 09:05 to Churchgate at 09:55.
		assertEquals(7, stopList.getAdapter().getCount());
		assertEquals("09:05      Borivali", row(stopList, 0));
		assertEquals("09:55      Churchgate", row(stopList, 6));

		// An hour that holds the minutes' digits keeps both of its own.
		trainList.setAdapter(new you_are_at_Adapter(trains, new ArrayList<String>(Arrays.asList("CCG_ADH_1000")),
				new ArrayList<String>(Arrays.asList("Churchgate", "Andheri")), new ArrayList<String>(Arrays.asList("CCG", "ADH"))));
		// CCG_ADH_1000 must read 10:00, with the ends taken from the parallel name list.
		assertEquals("10:00    Churchgate  -  Andheri", row(trainList, 0));
		stopList.setAdapter(new you_are_detail_inner_adapter(stops, new ArrayList<String>(Arrays.asList("Churchgate")),
				new ArrayList<String>(Arrays.asList("1000"))));
		// A stop time of 1000 must show as 10:00.
		assertEquals("10:00      Churchgate", row(stopList, 0));
	}

	@Test
	public void myLocationToastsForAStationNoTrainServes() throws Exception {
		// Row 5 of the main dashboard opens the same station list titled MY LOCATION.
		you_are_at stations = start(you_are_at.class, tapRow(Robolectric.buildActivity(dashboard.class).setup().get(), 5));
		assertEquals("MY LOCATION", text(stations, R.id.header_text));
		ListView list = (ListView) stations.findViewById(R.id.route);
		// Typing vi brings Virar to the top.
		type(stations, R.id.search, "vi");
		assertEquals("Virar", list.getAdapter().getItem(0));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		you_are_at_detail trains = start(you_are_at_detail.class, shadowOf(stations).getNextStartedActivity());
		// The detail screen still opens, but it toasts and sets no adapter on its list.
		assertEquals("Data Not Avilable", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ((ListView) trains.findViewById(R.id.route)).getAdapter());
	}

	@Test
	public void railMapOpensZoomableAndBackClosesIt() {
		rail_map map = Robolectric.buildActivity(rail_map.class).setup().get();
		ImageView image = (ImageView) map.findViewById(R.id.imageView1);
		assertNotNull(image.getDrawable());
		// The map image uses the MATRIX scale type, as the bus timings image does.
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
		long now = SystemClock.uptimeMillis();
		// The back view reacts on touch down, so a bare ACTION_DOWN is enough to finish the
		// screen.
		map.findViewById(R.id.back).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(map.isFinishing());
	}
}

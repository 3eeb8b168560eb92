/*
 * Exercises the metro route planners end to end: MetroRouteTravelPlanner, opened from the Mumbai
 * Local menu, and MetroServiceRouteFinder, started directly after the database is copied. Stops
 * are picked from cursor-backed spinners, the route button starts MetroSimpleRouteResult, and its
 * list rows are read back for name, line, serial number and time. Other tests cover the SelectItem
 * picker, picks kept across visits, stops whose id differs from their name, fare lookup through
 * DbQuery and the shortest path found by FindRoute.
 */
package com.galralor.mcn.metro;

import static com.galralor.mcn.Screens.menu;
import static com.galralor.mcn.Screens.start;
import static com.galralor.mcn.Screens.tapRow;
import static com.galralor.mcn.Screens.text;
import static com.galralor.mcn.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galralor.mcn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MetroRouteTest {

	/** Opens the planner the way the Mumbai Local menu does. */
	private ActivityController<MetroRouteTravelPlanner> planner() {
		// Row 1 of the metro menu leads to the planner. The tapped intent is reused, so the
		// planner gets whatever extras the menu set.
		Intent next = tapRow(menu(metro_service_dashboard.class), 1);
		assertEquals(MetroRouteTravelPlanner.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MetroRouteTravelPlanner.class, next).setup();
	}

	/**
	 * The spinners are backed by cursors, so an entry is matched on its stop_name column. The
	 * looper run lets the posted selection listener fire.
	 */
	private static void pick(Activity a, int spinnerId, String stop) {
		Spinner spinner = (Spinner) a.findViewById(spinnerId);
		Adapter adapter = spinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Cursor c = (Cursor) adapter.getItem(i);
			if (stop.equals(c.getString(c.getColumnIndex("stop_name")))) {
				spinner.setSelection(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no stop " + stop);
	}

	/**
	 * Reads stop_name from the cursor row that the spinner has selected.
	 */
	private static String selected(Activity a, int spinnerId) {
		Cursor c = (Cursor) ((Spinner) a.findViewById(spinnerId)).getSelectedItem();
		return c.getString(c.getColumnIndex("stop_name"));
	}

	/** Picks two stops, presses the route button and opens the result screen, or returns null. */
	private static ActivityController<MetroSimpleRouteResult> result(Activity a, String from, String to) {
		pick(a, R.id.route_finder_spinner1, from);
		pick(a, R.id.route_finder_spinner2, to);
		a.findViewById(R.id.route_finder_simple_rote).performClick();
		// Null when the planner refused the pair and started nothing.
		Intent shown = shadowOf(a).getNextStartedActivity();
		// A collection in between must not lose the route on its way to the result screen.
		System.gc();
		// The result screen is built from the captured intent, just as the planner started it.
		return shown == null ? null : Robolectric.buildActivity(MetroSimpleRouteResult.class, shown).setup();
	}

	/** The rows of the result screen for a route, or null when none opens. */
	private static List<View> route(Activity a, String from, String to) {
		ActivityController<MetroSimpleRouteResult> shown = result(a, from, to);
		if (shown == null) {
			return null;
		}
		MetroSimpleRouteResult result = shown.get();
		// Each row is drawn with no view to reuse, so it holds only what getView set for that
		// position.
		ListAdapter adapter = result.getListAdapter();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(adapter.getView(i, null, result.getListView()));
		}
		return rows;
	}

	@Test
	public void simpleRouteOnOneLineListsEveryStopInOrder() {
		List<View> rows = route(planner().get(), "Marine Lines", "Bandra");
		// Marine Lines to Bandra stays on one line, so all four stops come back with no change
		// station.
		assertEquals(4, rows.size());
		String[] names = { "Marine Lines", "Mumbai Central", "Dadar", "Bandra" };
		for (int i = 0; i < rows.size(); i++) {
			assertEquals(Integer.toString(i + 1), text(rows.get(i), R.id.txt_route_list_item_line_sno));
			assertEquals(names[i], text(rows.get(i), R.id.txt_route_list_item_line1));
			// Time grows by 2.5 minutes a stop from 0 and is printed as a float: row 0 reads ~0.0
			// min and row 3 reads ~7.5 min.
			assertEquals("~" + (i * 2.5f) + " min", text(rows.get(i), R.id.txt_route_list_item_line3));
		}
		// A plain stop shows its line as text, while Dadar, an interchange, shows Interchange
		// instead.
		assertEquals("Red line", text(rows.get(1), R.id.txt_route_list_item_line2));
		assertEquals("Interchange", text(rows.get(2), R.id.txt_route_list_item_line2));
	}

	@Test
	public void routeAcrossTwoLinesMarksTheChangeInRed() {
		MetroRouteTravelPlanner a = planner().get();
		List<View> rows = route(a, "Churchgate", "Thane");
		// Churchgate to Thane changes line once and gives eight stops.
		assertEquals(8, rows.size());
		// Row 3 is where the lines meet. Its text view is kept so the recycling check below can
		// inspect it.
		TextView dadar = (TextView) rows.get(3).findViewById(R.id.txt_route_list_item_line2);
		assertEquals("(CHANGE STATION)", dadar.getText().toString());
		assertEquals(Color.RED, dadar.getCurrentTextColor());
		assertEquals("Interchange", text(rows.get(5), R.id.txt_route_list_item_line2));
		// The last row shows the line it ends on.
		assertEquals("Green line", text(rows.get(7), R.id.txt_route_list_item_line2));

		// An interchange at the start, drawn into the recycled change-station row, keeps none of it;
		// the result screen keeps its route when it is recreated.
		MetroSimpleRouteResult fromDadar = result(a, "Dadar", "Kurla").recreate().get();
		// Dadar to Kurla is three stops, counting both ends.
		assertEquals(3, fromDadar.getListAdapter().getCount());
		// The change-station row from the first route is handed in as convertView for position 0.
		fromDadar.getListAdapter().getView(0, rows.get(3), fromDadar.getListView());
		assertEquals("Dadar", text(rows.get(3), R.id.txt_route_list_item_line1));
		// dadar is the TextView inside that same row, so its empty text and black colour show that
		// nothing was carried over.
		assertEquals("", dadar.getText().toString());
		assertEquals(Color.BLACK, dadar.getCurrentTextColor());
	}

	@Test
	public void sameStopsOrNoPathToastAndShowNoRoute() {
		MetroRouteTravelPlanner a = planner().get();
		// A pair made of the same stop starts no result screen and says so in a toast.
		assertNull(route(a, "Dadar", "Dadar"));
		assertEquals("Source and Destination are same", ShadowToast.getTextOfLatestToast());
		// With no path between Churchgate and Kharkopar nothing starts either, and the toast
		// differs.
		assertNull(route(a, "Churchgate", "Kharkopar"));
		assertEquals("Oops !!! No route found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickerNarrowsReturnsTheStopAndItIsRememberedNextVisit() throws Exception {
		ActivityController<MetroRouteTravelPlanner> controller = planner();
		MetroRouteTravelPlanner a = controller.get();
		// route_finder_button2 asks the picker for the destination, whose result fills
		// route_finder_spinner2.
		a.findViewById(R.id.route_finder_button2).performClick();
		Intent request = shadowOf(a).getNextStartedActivity();

		SelectItem picker = start(SelectItem.class, request);
		ListView list = (ListView) picker.findViewById(R.id.lstView_select_item);
		// The picker starts with 20 stops. Typing ch keeps 2 of them, with Churchgate second.
		assertEquals(20, list.getAdapter().getCount());
		type(picker, R.id.edittxt_select_item, "ch");
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Churchgate", text(row, R.id.txt_list_item_line1));
		// A tap closes the picker with RESULT_OK, and its result intent carries the stop.
		list.performItemClick(row, 1, 0);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// Delivered by hand, as the framework would do when the picker returns.
		shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// Checked after a pause and resume, as the planner comes back to the front after the
		// picker.
		controller.pause().resume();
		assertEquals("Churchgate", selected(a, R.id.route_finder_spinner2));

		// A new planner also starts on Churchgate, so the pick was stored outside the activity.
		MetroRouteTravelPlanner again = planner().get();
		assertEquals("Churchgate", selected(again, R.id.route_finder_spinner2));
	}

	/** The splash copies the database before any screen opens it. */
	private static void copyDatabase() throws Exception {
		new DataBaseHandler(RuntimeEnvironment.getApplication()).createDataBase();
	}

	private static List<String> names(List<View> rows) {
		List<String> names = new ArrayList<String>();
		for (View row : rows) {
			names.add(text(row, R.id.txt_route_list_item_line1));
		}
		return names;
	}

	@Test
	public void routeFinderFindsARouteAndSavesEachPick() throws Exception {
		// The route finder opens the copied database itself, so the copy must come first.
		copyDatabase();
		MetroServiceRouteFinder a = Robolectric.buildActivity(MetroServiceRouteFinder.class).setup().get();
		List<View> rows = route(a, "CST", "Chembur");
		// CST to Chembur passes Wadala Road and Kurla, and Wadala Road is marked Interchange.
		assertEquals(Arrays.asList("CST", "Wadala Road", "Kurla", "Chembur"), names(rows));
		assertEquals("Interchange", text(rows.get(1), R.id.txt_route_list_item_line2));

		// A stop picked in the picker moves the spinner and is saved too.
		a.findViewById(R.id.route_finder_button1).performClick();
		Intent request = shadowOf(a).getNextStartedActivity();
		assertEquals(SelectItem.class.getName(), request.getComponent().getClassName());
		// The result carries only SELECTED_STOP, the extra the finder reads.
		shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(SelectItem.SELECTED_STOP, "Dadar"));
		// The looper run lets the spinner move and its listener save the pick.
		ShadowLooper.idleMainLooper();
		assertEquals("Dadar", selected(a, R.id.route_finder_spinner1));
		// A fresh finder restores both ends: Dadar from the picker, and Chembur from the route
		// picked earlier.
		MetroServiceRouteFinder again = Robolectric.buildActivity(MetroServiceRouteFinder.class).setup().get();
		assertEquals("Dadar", selected(again, R.id.route_finder_spinner1));
		assertEquals("Chembur", selected(again, R.id.route_finder_spinner2));
	}

	@Test
	public void stopsWhoseIdIsNotTheirNameAreRouted() throws Exception {
		copyDatabase();
		// Written straight into the copied file that both planners read.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("mumbai_data.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The new stop's id, KYN, differs from its name, Kalyan, and the stop_times rows below
		// refer to it by that id.
		db.execSQL("INSERT INTO stops VALUES ('KYN', 'Kalyan')");
		db.execSQL("INSERT INTO trips VALUES ('CR_KYN', 'CR')");
		db.execSQL("INSERT INTO stop_times VALUES ('CR_KYN', 'Thane', 1), ('CR_KYN', 'KYN', 2)");
		db.execSQL("INSERT INTO st_info VALUES (21, 'Kalyan', 'Green', 'N')");
		db.close();
		// Both planners must list Kalyan by name after Thane, reached from Kurla through
		// Ghatkopar.
		List<String> expected = Arrays.asList("Kurla", "Ghatkopar", "Thane", "Kalyan");
		assertEquals(expected, names(route(planner().get(), "Kurla", "Kalyan")));
		assertEquals(expected, names(route(Robolectric.buildActivity(MetroServiceRouteFinder.class).setup().get(), "Kurla", "Kalyan")));
	}

	@Test
	public void getFareGivesThePriceForTheClass() throws Exception {
		copyDatabase();
		DataBaseHandler dbh = new DataBaseHandler(RuntimeEnvironment.getApplication());
		dbh.openReadableDb();
		// The last argument picks the class: 2 gives 15.0 from Churchgate to Borivali, and 1 gives
		// 50.0 from Dadar to Bandra.
		Cursor c = DbQuery.getFare(dbh.getmDb(), "Churchgate", "Borivali", "2");
		assertTrue(c.moveToFirst());
		assertEquals(15.0, c.getDouble(c.getColumnIndex("price")), 0.0);
		c = DbQuery.getFare(dbh.getmDb(), "Dadar", "Bandra", "1");
		assertTrue(c.moveToFirst());
		assertEquals(50.0, c.getDouble(c.getColumnIndex("price")), 0.0);
		// A pair with no fare gives an empty cursor.
		assertEquals(0, DbQuery.getFare(dbh.getmDb(), "Churchgate", "Kharkopar", "2").getCount());
		dbh.close();
	}

	@Test
	public void shortestPathTakesFewestStopsAndUnreachableIsNull() {
		HashMap<String, Vertex> map = new HashMap<String, Vertex>();
		List<Vertex> nodes = new ArrayList<Vertex>();
		for (String n : new String[] { "A", "B", "C", "D", "E" }) {
			Vertex v = new Vertex(n, n);
			nodes.add(v);
			map.put(n, v);
		}
		List<Edge> edges = new ArrayList<Edge>();
		for (String hop : new String[] { "AB", "BC", "CD", "AD", "DA" }) {
			Vertex s = map.get(hop.substring(0, 1)), d = map.get(hop.substring(1));
			// Each hop runs one way, from its first letter to the rest, with weight 1, so the
			// shortest path is the one with the fewest hops.
			edges.add(new Edge(hop, s, d, 1, false));
		}
		// A reaches D directly through AD at cost 1, which beats A-B-C-D at cost 3, so the path is
		// A then D.
		List<Vertex> path = FindRoute.getPath("A", "D", nodes, edges, map);
		assertEquals(2, path.size());
		assertEquals("D", path.get(1).getName());
		// B can only reach A the long way round, B-C-D-A, since AB has no reverse, giving four
		// vertices.
		assertEquals(4, FindRoute.getPath("B", "A", nodes, edges, map).size());
		// E has no edges at all, so nothing reaches it and the result is null.
		assertNull(FindRoute.getPath("A", "E", nodes, edges, map));
	}
}

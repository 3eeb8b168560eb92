/*
 * Lets the user choose a start and an end stop and finds a metro route between them. onCreate
 * prepares the database, fills both spinners from one cursor of distinct stop names, restores the
 * last saved stops and builds an in-memory graph: stops are vertices, and consecutive stops of a
 * trip are edges. The source and destination fields are shared state, written by the picker
 * screen's result, by spinner selections and by saved preferences. The route button passes the two
 * names and the graph to FindRoute.getPath. When a route comes back, the route and a stop-info map
 * go into GlobalConstants.DATA and the result screen starts with their keys.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.galralor.mcn.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MetroRouteTravelPlanner extends Activity implements
		View.OnClickListener {

	private Spinner mSpnSource, mSpnDestination;
	private SQLiteDatabase db;
	/**
	 * Built once by loadRoutingData. nodeMap maps each stop name to the same Vertex object held in
	 * nodes, so edges and name lookups share instances.
	 */
	private List<Vertex> nodes;
	private List<Edge> edges;
	private HashMap<String, Vertex> nodeMap;
	/**
	 * Holds the most recent of a saved preference, a picker result or a spinner selection.
	 */
	private String source, destination;
	/**
	 * Request codes that tell onActivityResult which end of the route the picker result belongs
	 * to.
	 */
	private final int REQUEST_CODE_SOURCE = 1;
	private final int REQUEST_CODE_DESTINATION = 2;
	DataBaseHandler helper;
	private String key_route_list;
	private String key_metro_map;

	// preferences
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	private String agency = "CR";

	Button back = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.metro_route_travel_planner);
		// createDataBase runs before any open. An IOException becomes an Error, so the screen
		// never continues without data.
		DataBaseHandler myDbHelper = new DataBaseHandler(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openReadableDb();

		} catch (SQLException sqle) {
			throw sqle;
		}
		// This first helper only checks that the copy opens; the screen reads through the second.
		myDbHelper.close();
		back = (Button) findViewById(R.id.route_finder_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View btn = findViewById(R.id.route_finder_simple_rote);
		btn.setOnClickListener(this);

		btn = findViewById(R.id.route_finder_button1);
		btn.setOnClickListener(this);

		btn = findViewById(R.id.route_finder_button2);
		btn.setOnClickListener(this);

		mSpnSource = (Spinner) findViewById(R.id.route_finder_spinner1);
		mSpnDestination = (Spinner) findViewById(R.id.route_finder_spinner2);

		// init preferenes
		settings = getSharedPreferences(GlobalSettings.getAppSettings().S_PREFS_FILE_NAME, MODE_PRIVATE);
		editor = settings.edit();

		// establish database connection
		helper = new DataBaseHandler(this);
		// This connection stays open until onDestroy. The spinner cursor, the graph load and
		// getMetroMap all read through it.
		db = helper.getReadableDatabase();
		// load spinner list
		loadSpinnerList(agency);

		loadLastUsedStopName();
		MySpinnerOnItemSelectedListener mySpinnerOnItemSelectedListener = new MySpinnerOnItemSelectedListener();
		mSpnSource.setOnItemSelectedListener(mySpinnerOnItemSelectedListener);
		mSpnDestination
				.setOnItemSelectedListener(mySpinnerOnItemSelectedListener);

		// load routing data
		loadRoutingData(agency);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.route_finder_button1:
			startActivityForResult(new Intent(this, SelectItem.class),
					REQUEST_CODE_SOURCE);
			break;
		case R.id.route_finder_button2:
			startActivityForResult(new Intent(this, SelectItem.class),
					REQUEST_CODE_DESTINATION);
			break;
		case R.id.route_finder_simple_rote:
			// If either stop is still null, the click does nothing and shows no message.
			if (source != null && destination != null) {
				// Names are compared ignoring case, the same way setSpinner matches them.
				if (!source.equalsIgnoreCase(destination))// check for source
															// and destination
															// are not same
				{
					getSimpleMetroRoute(source, destination, db, nodes, edges,
							nodeMap);
				} else {
					Toast.makeText(v.getContext(),
							"Source and Destination are same",
							Toast.LENGTH_SHORT).show();
				}
			}

			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chosen name is stored and saved here. The spinner moves later, in onResume, which
		// Android runs after this callback returns.
		switch (requestCode) {
		case REQUEST_CODE_SOURCE:
			if (resultCode == Activity.RESULT_OK) {
				String stopName = data.getStringExtra(SelectItem.SELECTED_STOP);
				// A missing extra leaves the current stop and the saved preference unchanged.
				if (stopName != null) {
					source = stopName;
					// save last selected source stop name
					editor.putString(GlobalSettings.getAppSettings().S_STOP_NAME1, source);
					editor.commit();
				}
			}
			break;
		case REQUEST_CODE_DESTINATION:
			if (resultCode == Activity.RESULT_OK) {
				String stopName = data.getStringExtra(SelectItem.SELECTED_STOP);
				if (stopName != null) {
					destination = stopName;
					// save last selected destination stop name
					editor.putString(GlobalSettings.getAppSettings().S_STOP_NAME2, destination);
					editor.commit();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * on resume
	 */
	protected void onResume() {
		super.onResume();
		// Brings the spinners in line with source and destination after a picker returns. A name
		// with no matching row leaves its spinner as it was.
		setSpinner(source, mSpnSource);
		setSpinner(destination, mSpnDestination);
	}

	public void onDestroy() {
		// The database is closed before the graph collections are emptied.
		if (db != null) {
			db.close();
			db = null;
		}

		nodeMap.clear();
		nodes.clear();
		edges.clear();
		super.onDestroy();
	}

	/**
	 * Load last used stop names
	 */
	private void loadLastUsedStopName() {
		// Only fills stops not yet chosen. With nothing saved, getString returns the null default
		// and the field stays null.
		if (source == null) // if source is not selected
		{
			source = settings.getString(GlobalSettings.getAppSettings().S_STOP_NAME1, null);
			setSpinner(source, mSpnSource);
		}

		if (destination == null) // if destination is not selected
		{
			destination = settings.getString(GlobalSettings.getAppSettings().S_STOP_NAME2, null);
			setSpinner(destination, mSpnDestination);
		}
	}

	/**
	 * Set spinner to specified stop name
	 * 
	 * @param stop
	 * @param spn
	 */
	private void setSpinner(String stop, Spinner spn) {
		// Scans rows in order and selects the first stop whose name matches ignoring case.
		// setSelection with false skips the animation.
		if (stop != null) {
			Adapter adapter = spn.getAdapter();
			int count = adapter.getCount();

			for (int i = 0; i < count; i++) {
				// The adapter is a SimpleCursorAdapter, so each item is its cursor moved to row i.
				Cursor cursor = (Cursor) adapter.getItem(i);
				final String currentStop = cursor.getString(cursor
						.getColumnIndex(DbColumnNames.STOP_NAME));
				if (stop.equalsIgnoreCase(currentStop)) {
					spn.setSelection(i, false); // set the spinner
					return;
				}
			}
		}
	}

	/**
	 * Load data for spinner list
	 */
	private void loadSpinnerList(String agency_id) {
		// stop_name is also aliased as _id, the column CursorAdapter requires. DISTINCT collapses
		// a stop served by many trips into one row.
		final String query = "SELECT DISTINCT s.stop_name _id,s.stop_name stop_name FROM "
				+ " stop_times st , trips t , routes r , stops s "
				+ "WHERE "
				+ " st.trip_id=t.trip_id AND t.route_id=r.route_id AND s.stop_id=st.stop_id "
				+ "ORDER BY s.stop_name;";

		final Cursor cursor = db.rawQuery(query, null);
		// startManagingCursor ties the cursor to the activity lifecycle, so it stays open while
		// both spinners use it.
		startManagingCursor(cursor);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, cursor,
				new String[] { DbColumnNames.STOP_NAME }, new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Both spinners share one adapter and one cursor, so they list the same stops in the same
		// order.
		mSpnSource.setAdapter(adapter);
		mSpnDestination.setAdapter(adapter);
	}

	/**
	 * Load routing graph data (stops as nodes, consecutive trip stops as
	 * edges)
	 * 
	 * @param agency_id
	 */
	private void loadRoutingData(String agency_id) {
		String stopName;
		String query = null;
		Cursor c = null;

		// This is the same query as the spinner list, so every stop name the edge query returns
		// already has a vertex in nodeMap.
		query = "SELECT DISTINCT s.stop_name _id,s.stop_name stop_name FROM "
				+ " stop_times st , trips t , routes r , stops s "
				+ "WHERE "
				+ " st.trip_id=t.trip_id AND t.route_id=r.route_id AND s.stop_id=st.stop_id "
				+ "ORDER BY s.stop_name;";

		c = db.rawQuery(query, null);
		final int capacity = c.getCount();
		nodes = new ArrayList<Vertex>(capacity);
		nodeMap = new HashMap<String, Vertex>(capacity);

		while (c.moveToNext()) {
			stopName = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));
			final Vertex v = new Vertex(stopName, stopName);
			nodes.add(v);
			// DISTINCT keeps the names unique, so no vertex is overwritten in nodeMap.
			nodeMap.put(stopName, v);
		}
		c.close();

		// Rows are sorted by trip, then by stop_sequence, so consecutive rows of one trip are
		// consecutive stops on it. Each stop comes as its name, the key of nodeMap.
		query = "SELECT st.trip_id trip_id,s.stop_name stop_id,st.stop_sequence stop_sequence "
				+ "FROM "
				+ " stop_times st , trips t , routes r , stops s "
				+ "WHERE st.trip_id=t.trip_id AND t.route_id=r.route_id AND s.stop_id=st.stop_id "
				+ "ORDER BY  st.trip_id,st.stop_sequence";

		c = db.rawQuery(query, null);
		edges = new ArrayList<Edge>(c.getCount());
		String lastTripId = null, tripId, last_stop_name = null, stop_id;

		// Example: rows T1/A, T1/B, T1/C, T2/D, T2/E yield edges A_B, B_C and D_E. There is no
		// C_D, because the trip changes between those rows.
		while (c.moveToNext()) {
			tripId = c.getString(c.getColumnIndex(DbColumnNames.TRIP_ID));
			stop_id = c.getString(c.getColumnIndex(DbColumnNames.STOP_ID));
			// The first row only primes the previous trip and stop; it cannot form an edge alone.
			if (lastTripId == null) {
				lastTripId = tripId;
				last_stop_name = stop_id;
				continue;
			}
			// Trip ids are compared ignoring case. Only two rows of the same trip make an edge,
			// and its direction follows stop_sequence.
			if (tripId.equalsIgnoreCase(lastTripId)) {
				final Vertex src = nodeMap.get(last_stop_name);
				final Vertex dest = nodeMap.get(stop_id);

				// The edge id joins the two stop names, for example A_B. Every hop weighs 1, so
				// all hops count equally in the path search.
				edges.add(new Edge(last_stop_name + "_" + stop_id, src, dest,
						1, false));
			}
			// Advances the previous row on every iteration, including trip changes, so a new trip
			// starts its chain from its own first stop.
			lastTripId = tripId;
			last_stop_name = stop_id;
		}
		c.close();
	}

	/**
	 * Get simple metro route
	 * 
	 * @param srcName
	 *            source name
	 * @param destName
	 *            destination name
	 * @param db
	 *            database
	 * @param nodes
	 *            Graph nodes
	 * @param edges
	 *            Graph edges
	 * @param nodeMap
	 *            node map
	 */
	private void getSimpleMetroRoute(String srcName, String destName,
			SQLiteDatabase db, List<Vertex> nodes, List<Edge> edges,
			HashMap<String, Vertex> nodeMap) {
		// A null result is treated as no route and shows a toast instead of the result screen.
		List<Vertex> route = FindRoute.getPath(srcName, destName, nodes, edges,
				nodeMap);

		if (route != null) {
			// The stop-info map is rebuilt from st_info on each successful search.
			HashMap<String, MetroStops> metroMap = getMetroMap(db);
			// store metro route and metro map
			key_metro_map = MetroConstants.S_KEY_METRO_MAP;
			// Route and map go into the static GlobalConstants.DATA; the intent carries only their
			// keys.
			GlobalConstants.DATA.put(key_metro_map, metroMap);

			key_route_list = MetroConstants.S_KEY_PATH_LIST;
			GlobalConstants.DATA.put(key_route_list, route);

			final Intent i = new Intent(this, MetroSimpleRouteResult.class);
			i.putExtra(GlobalConstants.KEY_INTENT_1, key_route_list);
			i.putExtra(GlobalConstants.KEY_INTENT_2, key_metro_map);
			startActivity(i);
		} else {
			Toast.makeText(this, "Oops !!! No route found", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Get metro map data
	 * 
	 * @param db
	 *            Sqlite database
	 * @return MetroStops data
	 */
	private HashMap<String, MetroStops> getMetroMap(SQLiteDatabase db) {
		// query for metro map information
		final String query = "SELECT st.StationId _id,"
				+ "st.StationsName stop_name, st.Color line_color_name, st.Interchange interchange "
				+ "FROM st_info st " + "ORDER BY st.StationsName;";
		final Cursor cursor = db.rawQuery(query, null);

		final int capacity = cursor.getCount();
		final HashMap<String, MetroStops> ms = new HashMap<String, MetroStops>(
				capacity);
		while (cursor.moveToNext()) {
			final String stop_name = cursor.getString(cursor
					.getColumnIndex(DbColumnNames.STOP_NAME));
			// interchange or not
			final String interchange = cursor.getString(cursor
					.getColumnIndex("interchange"));

			final String color_name = cursor.getString(cursor
					.getColumnIndex(DbColumnNames.LINE_COLOR_NAME));
			final MetroStops m = new MetroStops(stop_name);
			// An interchange value of Y in any case marks the stop as an interchange. The line
			// colour is set either way.
			if (interchange.equalsIgnoreCase("Y")) {
				m.setColor(color_name);
				m.setInterchange(true);
			} else {
				m.setColor(color_name);
				m.setInterchange(false);
			}
			// If a name appears twice, the later row replaces the earlier one in the map.
			ms.put(stop_name, m);
		}
		cursor.close();
		return ms;
	}

	/**
	 * Spinner selected item listener
	 * 
	 */
	private class MySpinnerOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		/**
		 * Updates source or destination from the chosen row but does not save preferences; only
		 * picker results are saved in this screen.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			Cursor c = null;
			switch (parent.getId()) {

			case R.id.route_finder_spinner1:
				c = (Cursor) parent.getItemAtPosition(pos);
				source = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));
				break;

			case R.id.route_finder_spinner2:
				c = (Cursor) parent.getItemAtPosition(pos);
				destination = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));
				break;

			default:
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}
}

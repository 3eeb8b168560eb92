/*
 * Another screen for choosing start and end stops and finding a metro route, with an ad banner at
 * the top. Stop lists and trip sequences come from DbQuery helpers on one connection opened in
 * onCreate and closed in onDestroy. Spinner selections are the single entry point for the chosen
 * stops. Picker results and restored preferences only move a spinner, and the listener then stores
 * and saves the name. The route is found and handed to the result screen through
 * GlobalConstants.DATA, as in the planner screen. The stop-info map here marks every stop as an
 * interchange and sets no line colour.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galralor.mcn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MetroServiceRouteFinder extends Activity implements
		View.OnClickListener {

	/**
	 * Owns the open database. getmDb supplies it to every query and to the route search until
	 * onDestroy closes it.
	 */
	private DataBaseHandler mDbh;

	private Spinner sourceSpinner, destinationSpinner;

	private Button backButton;

	private Button sourceSearchButton;

	private Button destinationSearchButton;

	private Button simpleRouteButton;

	private String source, destination;

	private List<Vertex> nodes;
	private List<Edge> edges;
	private HashMap<String, Vertex> nodeMap;

	private String key_route_list;
	private String key_metro_map;

	// preferences
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	// ad
	private AdView adView;
	private LinearLayout advertisement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.route_finder);

		// ad
		advertisement = (LinearLayout) findViewById(R.id.advertisement);
		// A smart banner using the ad unit id from resources, added to the advertisement container
		// before the request loads it.
		adView = new AdView(this, AdSize.SMART_BANNER,
				getString(R.string.adUnitId));
		advertisement.addView(adView);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
		backButton = (Button) findViewById(R.id.route_finder_back);
		backButton.setOnClickListener(this);

		sourceSearchButton = (Button) findViewById(R.id.route_finder_button1);
		sourceSearchButton.setOnClickListener(this);

		destinationSearchButton = (Button) findViewById(R.id.route_finder_button2);
		destinationSearchButton.setOnClickListener(this);

		simpleRouteButton = (Button) findViewById(R.id.route_finder_simple_rote);
		simpleRouteButton.setOnClickListener(this);

		sourceSpinner = (Spinner) findViewById(R.id.route_finder_spinner1);
		destinationSpinner = (Spinner) findViewById(R.id.route_finder_spinner2);

		// init preferenes
		settings = getSharedPreferences(S_PREFS_FILE_NAME, MODE_PRIVATE);
		editor = settings.edit();

		// establish database connection
		mDbh = new DataBaseHandler(this);
		// The database must be open before loadSpinnerList and loadRoutingData query it.
		mDbh.openReadableDb();

		// load spinner list
		loadSpinnerList();

		loadLastUsedStopName();
		MySpinnerOnItemSelectedListener mySpinnerOnItemSelectedListener = new MySpinnerOnItemSelectedListener();
		sourceSpinner.setOnItemSelectedListener(mySpinnerOnItemSelectedListener);
		destinationSpinner
				.setOnItemSelectedListener(mySpinnerOnItemSelectedListener);

		// load routing data
		loadRoutingData();
	}

	@Override
	public void onClick(View v) {
		// Compares view references with separate ifs; each view matches at most one button.
		if (v == backButton) {
			finish();
		}
		if (v == sourceSearchButton) {
			startActivityForResult(new Intent(this, SelectItem.class),
					REQUEST_CODE_SOURCE);
		}
		if (v == destinationSearchButton) {
			startActivityForResult(new Intent(this, SelectItem.class),
					REQUEST_CODE_DESTINATION);
		}
		if (v == simpleRouteButton) {
			if (source != null && destination != null) {
				if (!source.equalsIgnoreCase(destination))// check for source
															// and destination
															// are not same
				{
					getSimpleMetroRoute(source, destination, mDbh.getmDb(),
							nodes, edges, nodeMap);
				} else {
					Toast.makeText(v.getContext(),
							"Source and Destination are same",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picked stop moves its spinner, whose listener takes and saves it like any other pick.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SOURCE) {
			// A null extra or a name with no matching row leaves the spinner, and so the chosen
			// stop, unchanged.
			setSpinner(data.getStringExtra(SelectItem.SELECTED_STOP), sourceSpinner);
		}
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DESTINATION) {
			setSpinner(data.getStringExtra(SelectItem.SELECTED_STOP), destinationSpinner);
		}
	}

	@Override
	protected void onDestroy() {
		// The ad view is destroyed and the database closed before the superclass finishes
		// destruction.
		adView.destroy();
		mDbh.close();
		super.onDestroy();
	}

	/**
	 * Load last used stop names
	 */
	private void loadLastUsedStopName() {
		if (source == null) // if source is not selected
		{
			// Fills the field directly and also moves the spinner; the listener then sets the same
			// name again and saves it.
			source = settings.getString(S_STOP_NAME1, null);
			setSpinner(source, sourceSpinner);
		}

		if (destination == null) // if destination is not selected
		{
			destination = settings.getString(S_STOP_NAME2, null);
			setSpinner(destination, destinationSpinner);
		}
	}

	/**
	 * Load data for spinner list
	 */
	private void loadSpinnerList() {

		// The cursor must have a stop_name column and the _id column that SimpleCursorAdapter
		// requires.
		final Cursor cursor = DbQuery.getStopNames(mDbh.getmDb());
		// Managed by the activity, so it stays open for the spinners. The cursors in getMetroMap
		// and loadRoutingData are closed by hand.
		startManagingCursor(cursor);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, cursor,
				new String[] { DbColumnNames.STOP_NAME }, new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourceSpinner.setAdapter(adapter);
		destinationSpinner.setAdapter(adapter);
	}

	/**
	 * Set spinner to specified stop name
	 * 
	 * @param stop
	 * @param spn
	 */
	private void setSpinner(String stop, Spinner spn) {
		if (stop != null) {
			Adapter adapter = spn.getAdapter();
			int count = adapter.getCount();

			for (int i = 0; i < count; i++) {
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
		List<Vertex> route = FindRoute.getPath(srcName, destName, nodes, edges,
				nodeMap);

		if (route != null) {
			HashMap<String, MetroStops> metroMap = getMetroMap(db);
			// store metro route and metro map
			key_metro_map = MetroConstants.S_KEY_METRO_MAP;
			GlobalConstants.DATA.put(key_metro_map, metroMap);

			key_route_list = MetroConstants.S_KEY_PATH_LIST;
			GlobalConstants.DATA.put(key_route_list, route);
			final Intent i = new Intent(this, MetroSimpleRouteResult.class);
			i.putExtra(GlobalConstants.KEY_INTENT_1, key_route_list);
			i.putExtra(GlobalConstants.KEY_INTENT_2, key_metro_map);
			startActivity(i);
		} else {
			Toast.makeText(this,
					"No Direct Route Available. Please Try Interchange Stations",
					Toast.LENGTH_SHORT).show();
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
		final Cursor cursor = DbQuery.getStopNames(db);

		final int capacity = cursor.getCount();
		final HashMap<String, MetroStops> ms = new HashMap<String, MetroStops>(
				capacity);
		while (cursor.moveToNext()) {
			final String stop_name = cursor.getString(cursor
					.getColumnIndex(DbColumnNames.STOP_NAME));
			final MetroStops m = new MetroStops(stop_name);
			// Marks every stop as an interchange.
			m.setInterchange(true);
			ms.put(stop_name, m);
		}
		cursor.close();
		return ms;
	}

	/**
	 * Load routing graph data (stops as nodes, consecutive trip stops as
	 * edges)
	 */
	private void loadRoutingData() {
		String stopName;
		Cursor c = null;

		c = DbQuery.getStopNames(mDbh.getmDb());
		final int capacity = c.getCount();
		nodes = new ArrayList<Vertex>(capacity);
		nodeMap = new HashMap<String, Vertex>(capacity);

		while (c.moveToNext()) {
			stopName = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));
			final Vertex v = new Vertex(stopName, stopName);
			nodes.add(v);
			nodeMap.put(stopName, v);
		}
		c.close();

		// The pairing below needs the rows of each trip to be adjacent and in stop order. A stop
		// name missing from nodeMap would give an edge with a null end.
		c = DbQuery.getStopSequence(mDbh.getmDb());
		edges = new ArrayList<Edge>(c.getCount());
		String lastTripId = null, tripId, last_stop_name = null, stop_id;

		// Same pairing as the planner screen: consecutive rows of one trip make an edge of weight
		// 1, and a change of trip id, compared ignoring case, starts a new chain.
		while (c.moveToNext()) {
			tripId = c.getString(c.getColumnIndex(DbColumnNames.TRIP_ID));
			stop_id = c.getString(c.getColumnIndex(DbColumnNames.STOP_ID));
			if (lastTripId == null) {
				lastTripId = tripId;
				last_stop_name = stop_id;
				continue;
			}
			if (tripId.equalsIgnoreCase(lastTripId)) {
				final Vertex src = nodeMap.get(last_stop_name);
				final Vertex dest = nodeMap.get(stop_id);

				edges.add(new Edge(last_stop_name + "_" + stop_id, src, dest,
						1, false));
			}
			lastTripId = tripId;
			last_stop_name = stop_id;
		}
		c.close();
	}

	// Constants
	public final String S_STOP_NAME1 = "stop_name1";
	public final String S_STOP_NAME2 = "stop_name2";
	public final String S_PREFS_FILE_NAME = "settings";

	/**
	 * Spinner selected item listener
	 * 
	 */
	private class MySpinnerOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		/**
		 * Saves each selection with a synchronous commit. This includes selections made by
		 * setSpinner while restoring or applying a picker result.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			Cursor c = null;
			switch (parent.getId()) {

			case R.id.route_finder_spinner1:
				c = (Cursor) parent.getItemAtPosition(pos);
				source = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));

				// save last selected source stop name
				editor.putString(S_STOP_NAME1, source);
				editor.commit();
				break;

			case R.id.route_finder_spinner2:
				c = (Cursor) parent.getItemAtPosition(pos);
				destination = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));

				// save last selected destination stop name
				editor.putString(S_STOP_NAME2, destination);
				editor.commit();
				break;

			default:
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	/**
	 * Request codes matched in onActivityResult to choose which spinner the picked stop moves.
	 */
	private final int REQUEST_CODE_SOURCE = 1;

	private final int REQUEST_CODE_DESTINATION = 2;
}

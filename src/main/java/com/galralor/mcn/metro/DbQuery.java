/*
 * Static SQL helpers that run raw queries on a database the caller has already opened and return
 * the open Cursor, which the caller must close. The stop-name queries alias rowid as _id, the
 * column Android's CursorAdapter requires.
 */
package com.galralor.mcn.metro;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class DbQuery {
	
	public static Cursor getStopNames(SQLiteDatabase db) {

		String query = "SELECT rowid _id,"
				+ "s.stop_name stop_name FROM stops s ORDER BY s.stop_name; ";
		Cursor c = db.rawQuery(query, null);
		return c;
	}

	public static Cursor getStopNames(SQLiteDatabase db, String start_Like) {

		String query = "SELECT rowid _id,"
				+ "s.stop_name stop_name FROM stops s WHERE UPPER(s.stop_name) LIKE ? ORDER BY s.stop_name";

		// Case-insensitive prefix match: input " an " becomes "AN%" and matches names beginning
		// with AN, An or an.
		Cursor c = db.rawQuery(query, new String[] { start_Like.trim().toUpperCase() + "%" });
		return c;
	}

	public static Cursor getFare(SQLiteDatabase db, String source, String destination, String fareClass) {

		// Stops are looked up by name; if several fare rules match, SQLite takes the first row the
		// scalar subquery returns.
		String query = "SELECT rowid _id,"
				+ "price FROM fare_attributes WHERE fare_id = (SELECT fare_id FROM fare_rules WHERE origin_id IN (SELECT stop_id FROM stops WHERE stop_name=?"
				+ ") AND destination_id IN (SELECT stop_id FROM stops WHERE stop_name=?"
				+ ") AND fare_class=?)";

		// String.valueOf turns a null argument into the text "null" instead of binding null.
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(source),
				String.valueOf(destination), String.valueOf(fareClass) });
		return cursor;
	}

	public static Cursor getStopSequence(SQLiteDatabase db) {

		// Ordered by trip and then by sequence, so consecutive rows of one trip are adjacent
		// stops. Each stop comes as its name, which is how the route graph keys its vertices.
		String query = "SELECT st.trip_id trip_id,"
				+ "s.stop_name stop_id,"
				+ "st.stop_sequence stop_sequence FROM  stop_times st, stops s WHERE s.stop_id=st.stop_id ORDER BY  st.trip_id,st.stop_sequence";

		Cursor c = db.rawQuery(query, null);
		return c;
	}

}

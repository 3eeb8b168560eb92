/*
 * Supplies stop names from the database to the selection list. Each row shows the stop name on its
 * first line with a grey box image and leaves the second line empty. Filter text becomes a stop
 * name query.
 */
package com.galralor.mcn.metro;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FilterQueryProvider;

import com.galralor.mcn.R;

public class StopsCursorResolver implements SelectListItemCursorResolvable{

	private String line1, line2;
	private int imgResourceId;

	@Override
	public String getLine1() {
		return line1;
	}

	@Override
	public String getLine2() {
		return line2;
	}

	@Override
	public int getImageResourceId() {
		return imgResourceId;
	}

	@Override
	public void processCursor(Cursor cursor) {
		// Resetting first keeps values from the previous row from carrying over; line2 stays null
		// for every row.
		line1 = null;
		line2 = null;
		imgResourceId = -1;
		
		final String stop_name = cursor.getString(cursor.getColumnIndex(DbColumnNames.STOP_NAME));
		line1 = stop_name;
		imgResourceId = R.drawable.grey_box;
		
	}

	@Override
	public Cursor getCursor(SQLiteDatabase db) {
		return DbQuery.getStopNames(db);
	}
	
	@Override
	public Cursor getCursorFilter(SQLiteDatabase db, String constraint) {
		return DbQuery.getStopNames(db, constraint);
	}
	
	@Override
	public FilterQueryProvider getFilterQueryProvider(final SQLiteDatabase db) {
		// The provider captures db, so the database must stay open for as long as the list can be
		// filtered.
		return new FilterQueryProvider(){
			@Override
			public Cursor runQuery(CharSequence constraint) {
				Cursor cursor = null;
				if(constraint != null) {
					final String cons = constraint.toString();
					// A blank constraint such as "  " trims to "" and returns the full list, the
					// same as a null constraint.
					if(!"".equalsIgnoreCase(cons.trim())) {
						cursor = DbQuery.getStopNames(db, cons);
					} else {
						cursor = DbQuery.getStopNames(db);
					}	
				}else {
					cursor = DbQuery.getStopNames(db);
				}
				return cursor;
			}
		};
	}
}

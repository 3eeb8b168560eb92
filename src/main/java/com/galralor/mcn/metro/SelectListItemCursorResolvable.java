/*
 * Describes how a list row is drawn from a database cursor and how that cursor is queried.
 * processCursor must be called for each row before the three getters, which return what it stored.
 */
package com.galralor.mcn.metro;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FilterQueryProvider;

public interface SelectListItemCursorResolvable {

	public String getLine1();
	
	public String getLine2();
	
	public int getImageResourceId();
	
	public void processCursor(final Cursor c);
	
	public Cursor getCursor(final SQLiteDatabase db);
	public Cursor getCursorFilter(final SQLiteDatabase db, final String constraint);
	public FilterQueryProvider getFilterQueryProvider(final SQLiteDatabase db);
}

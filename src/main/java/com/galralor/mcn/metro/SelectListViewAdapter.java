/*
 * Draws stop rows from a cursor through a pluggable resolver and sends filter queries through the
 * adapter's filter query provider. setCursorResolver must be called before any row is bound, since
 * bindView uses the resolver for every row.
 */
package com.galralor.mcn.metro;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.mcn.R;

public class SelectListViewAdapter extends CursorAdapter {

	/**
	 * Stays null until setCursorResolver is called; bindView dereferences it.
	 */
	private SelectListItemCursorResolvable cr;
	
	public SelectListViewAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final TextView txtViewLine1 = (TextView) view.findViewById(R.id.txt_list_item_line1);
		final TextView txtViewLine2 = (TextView) view.findViewById(R.id.txt_list_item_line2);
		final ImageView imgView = (ImageView) view.findViewById(R.id.img_list_item);
					
		// This must run before the getters, because they return what processCursor stored for the
		// current row.
		cr.processCursor(cursor);
		final String line1 = cr.getLine1();
		final String line2 = cr.getLine2();
		final int imgResourceId = cr.getImageResourceId();

		txtViewLine1.setText(line1);
		txtViewLine2.setText(line2);
		imgView.setImageResource(imgResourceId);
		
	}

	
	/**
	 * override this method, to run our custom query on background thread.
	 */
	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// With a provider, each constraint becomes a new query. Without one, the current cursor
		// comes back unchanged, so filtering shows the same rows.
		if (getFilterQueryProvider() != null) {
			return getFilterQueryProvider().runQuery(constraint);
		}
		return getCursor();
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflating against the parent without attaching lets the list view attach the row while
		// still applying its layout parameters.
		final View view = layoutInflater.inflate(R.layout.stop_list_item, parent, false);
		view.setBackgroundColor(Color.WHITE);
		// CursorAdapter binds a row after newView returns, so a fresh row is bound twice: once
		// here and once by the base class.
		bindView(view, context, cursor);
		return view;
	}

	
	public void setCursorResolver(
			SelectListItemCursorResolvable cr){
		this.cr = cr;
	}
	
}

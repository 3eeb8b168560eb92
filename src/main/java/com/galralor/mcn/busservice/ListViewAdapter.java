/*
 * Feeds each string, in array order, to the R.id.data text view of an R.layout.listitem_row row,
 * and ArrayAdapter does the binding.
 */
package com.galralor.mcn.busservice;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.galralor.mcn.R;

/**
 * One text row per string, in R.layout.listitem_row.
 */
public class ListViewAdapter extends ArrayAdapter<String> {

	public ListViewAdapter(Activity context, String[] rows) {
		super(context, R.layout.listitem_row, R.id.data, rows);
	}
}

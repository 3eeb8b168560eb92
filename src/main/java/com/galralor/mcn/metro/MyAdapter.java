/*
 * ArrayAdapter over a private copy of the stations. Whenever the data changes, as it does when
 * filtering publishes, the adapter mirrors its current rows back into the caller's list.
 */
package com.galralor.mcn.metro;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Station list that filters as one types: a station is kept when its name, or a word of it,
 * starts with the typed text. The list handed in is kept equal to the rows shown, since the
 * screens index it by the tapped position.
 */
public class MyAdapter extends ArrayAdapter<String> {

	private final ArrayList<String> shown;

	public MyAdapter(Context context, ArrayList<String> stations) {
		// The copy is needed because notifyDataSetChanged clears stations, which would otherwise
		// also empty the adapter's own data.
		super(context, android.R.layout.simple_list_item_1, new ArrayList<String>(stations));
		shown = stations;
	}

	@Override
	public void notifyDataSetChanged() {
		// Rebuilt from getCount and getItem, which report the filtered rows, before the list is
		// told to redraw.
		shown.clear();
		for (int i = 0; i < getCount(); i++) {
			shown.add(getItem(i));
		}
		super.notifyDataSetChanged();
	}
}

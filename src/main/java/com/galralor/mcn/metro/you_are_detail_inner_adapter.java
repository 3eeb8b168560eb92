/*
 * Adapter that shows each station from stringArray next to the time at the same index in
 * timeArray, formatted as hours:minutes. ArrayFilter filters from stringArrayInitial and swaps its
 * result into stringArray, so getCount, getItem and getView follow the latest filter. add, insert,
 * remove and clear change stringArray under mLock and then call notifyDataSetChanged while
 * mNotifyOnChange is true. notifyDataSetChanged sets that flag to false, so only the first such
 * change refreshes the list until setNotifyOnChange turns it back on.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galralor.mcn.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class you_are_detail_inner_adapter extends BaseAdapter implements
		SectionIndexer, Filterable {
	private String[] data;

	private Context mContext;
	private ArrayList<String> stringArray;
	/**
	 * Read by position in getView next to stringArray, so callers must supply both lists in
	 * matching order.
	 */
	private ArrayList<String> timeArray;
	private LayoutInflater mInflater;
	public String Name;
	String lab;
	int img;
	ImageView photo;
	private int mDropDownResource;
	private boolean mNotifyOnChange = true;
	/**
	 * Set to the same list object as stringArray in the constructor, so add, insert, remove and
	 * clear made before any filter also change this baseline.
	 */
	private ArrayList<String> stringArrayInitial;
	private Context context;
	private ArrayFilter mFilter;
	private int mFieldId = 0;
	private int mResource;
	private final Object mLock = new Object();

	public you_are_detail_inner_adapter(Context _context,
			ArrayList<String> arr, ArrayList<String> time) {
		// getView casts context to Activity to get its inflater, so the context passed here must
		// be an Activity.
		this.stringArray = arr;
		this.timeArray = time;
		this.stringArrayInitial = arr;
		this.context = _context;
	}

	@Override
	public int getCount() {
		return stringArray.size();
	}

	@Override
	public Object getItem(int arg0) {
		return stringArray.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		mNotifyOnChange = false;
	}

	public void setNotifyOnChange(boolean notifyOnChange) {
		mNotifyOnChange = notifyOnChange;
	}

	public View getView(int position, View v, ViewGroup parent) {
		// A fresh row is inflated on every call; the recycled view v is never reused.
		View view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.listview_row, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.section);
		String Name = stringArray.get(position);
		String flag_Name = Name.toLowerCase();

		try {
			// Looks up a drawable field named after the lowercased station name; the resource id
			// is discarded, and a name with no such field only prints a stack trace.
			R.drawable.class.getField(flag_Name).getInt(null);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		}
		TextView textView = (TextView) view.findViewById(R.id.name);
		String Time = null;
		String Time_min = null;
		String hr = null;

		// Time_min is everything from index 2 on, and hr is the text before it. For example,
		// "0930" gives "30" and "09", shown as "09:30". A null time, one under 2 characters, or a
		// missing timeArray entry lands in the catch.
		try {
			Time = timeArray.get(position);
			Time_min = Time.substring(2);
			hr = Time.substring(0, 2);
			textView.setText(hr + ":" + Time_min + "    " + "  " + Name);
		} catch (Exception ex) {
			textView.setText(Time_min + ":" + Time_min + "    " + "  " + Name);

		}
		return view;
	}

	@Override
	public int getPositionForSection(int section) {
		// Section 35 maps to position 0. Any other section gives the first position whose
		// uppercased first character equals the section value, or -1 if none does. An empty name
		// throws StringIndexOutOfBoundsException at charAt(0).
		if (section == 35) {
			return 0;

		} else {
			for (int i = 0; i < stringArray.size(); i++) {

				String l = stringArray.get(i);
				char firstChar = l.toUpperCase().charAt(0);
				if (firstChar == section) {

					return i;
				}
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int arg0) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Adds the specified object at the end of the array.
	 * 
	 * @param object
	 *            The object to add at the end of the array.
	 */
	public void add(String object) {
		// Because stringArray may still be the same object as stringArrayInitial, appending here
		// also grows the baseline that later filters start from.
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.add(object);
			} else {
				stringArray.add(object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Adds the specified Collection at the end of the array.
	 * 
	 * @param collection
	 *            The Collection to add at the end of the array.
	 */
	public void addAll(Collection<? extends String> collection) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.addAll(collection);

			} else {
				stringArray.addAll(collection);
			}
		}
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Replaces stringArray with objects cast to ArrayList, so any other List type throws
	 * ClassCastException; mDropDownResource and mResource both take resource.
	 */
	private void init(Context context, int resource, int textViewResourceId,
			List<String> objects) {
		mContext = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDropDownResource = resource;
		mResource = resource;
		stringArray = (ArrayList<String>) objects;
		mFieldId = textViewResourceId;
	}

	/**
	 * Inserts the specified object at the specified index in the array.
	 * 
	 * @param object
	 *            The object to insert into the array.
	 * @param index
	 *            The index at which the object must be inserted.
	 */
	public void insert(String object, int index) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.add(index, object);
			} else {
				stringArray.add(index, object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Removes the specified object from the array.
	 * 
	 * @param object
	 *            The object to remove.
	 */
	public void remove(String object) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.remove(object);
			} else {
				stringArray.remove(object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * {@inheritDoc}
	 */
	public Filter getFilter() {
		// Created lazily on first use, then the same filter instance is returned on every later
		// call.
		if (mFilter == null) {
			mFilter = new ArrayFilter();
		}
		return mFilter;
	}

	/**
	 * Removes all elements from the list.
	 */
	public void clear() {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.clear();
			} else {
				stringArray.clear();
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	private class ArrayFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// Recreates stringArray from the baseline if a previous publish left it null.
			if (stringArray == null) {
				synchronized (mLock) {
					stringArray = new ArrayList<String>(stringArrayInitial);
				}
			}

			// A null or empty prefix yields a copy of the whole baseline, restoring the unfiltered
			// list.
			if (prefix == null || prefix.length() == 0) {
				ArrayList<String> list;
				synchronized (mLock) {
					list = new ArrayList<String>(stringArrayInitial);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// Matching is case-insensitive: a name matches when it starts with the prefix or
				// when any space-separated word does. For example, prefix "pa" matches both "Park
				// Road" and "New Park", while "ro" matches only "Park Road". The break adds each
				// name at most once.
				String prefixString = prefix.toString().toLowerCase();

				ArrayList<String> values;
				synchronized (mLock) {
					// Copied under mLock so the loop reads a snapshot while other threads may
					// change the baseline.
					values = new ArrayList<String>(stringArrayInitial);
				}

				final int count = values.size();
				final ArrayList<String> newValues = new ArrayList<String>();

				for (int i = 0; i < count; i++) {
					final String value = values.get(i);
					final String valueText = value.toLowerCase();
					if (valueText.startsWith(prefixString)) {
						newValues.add(values.get(i));
					} else {
						final String[] words = valueText.split(" ");
						final int wordCount = words.length;

						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								newValues.add(values.get(i));
								break;
							}
						}
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// The filtered copy becomes the displayed list, and
			// mumbai_local_faresearch.contentList is pointed at the same object, so that static
			// list follows this adapter's filter.
			stringArray = (ArrayList<String>) results.values;
			mumbai_local_faresearch.contentList = stringArray;
			// With zero matches the adapter reports the data as invalidated instead of changed.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}

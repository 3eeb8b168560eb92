/*
 * List adapter for timetable entries made of a from-code, a to-code and a time joined by
 * underscores. Each row shows the time, then the two station names found through parallel code and
 * name lists. Filtering copies the initial list, keeps entries whose whole text or any
 * space-separated word starts with the typed prefix, and publishes the result both to this adapter
 * and to you_are_at.contentList. The add, insert, remove and clear helpers edit the displayed list
 * under mLock and notify only while mNotifyOnChange is set.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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

import com.galralor.db.MyDatabase;
import com.galralor.mcn.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class you_are_at_Adapter extends BaseAdapter implements SectionIndexer,Filterable
{
	private Context context;
	private ArrayList<String> stringArray;
	/**
	 * Starts as the same list object as stringArray, so add or remove also change the filter's
	 * source until a filter result replaces stringArray.
	 */
	private ArrayList<String> stringArrayInitial;
	/**
	 * Parallel to station_code: index i of the code list belongs to the station name at index i
	 * here.
	 */
	private ArrayList<String> station_name;
	private ArrayList<String> station_code;
	private Context mContext;
	private int mResource;
	private int mDropDownResource;
	/**
	 * Cleared by every notifyDataSetChanged call, so only the first edit after
	 * setNotifyOnChange(true) notifies the list.
	 */
	private boolean mNotifyOnChange = true;
	private int mFieldId = 0;
	/**
	 * Guards list copies and edits shared between the filter's worker thread and the UI thread.
	 */
	private final Object mLock = new Object();
	private LayoutInflater mInflater;
	private ArrayFilter mFilter;
	private static ArrayList<String> stations_name = new ArrayList<String>();

	MyDatabase mydata;
	SQLiteDatabase db;
	private String[] data;
	String lab;
	public String Name;
	int img;
	ImageView photo;

	public you_are_at_Adapter(Context _context, ArrayList<String> arr,ArrayList<String>_station_name,ArrayList<String>_station_code) 
	{	
		stringArray= arr;
		station_name=_station_name;
		station_code=_station_code;
		stringArrayInitial=arr;
		context = _context;
	}

	@Override
	public int getCount() 
	{
		return stringArray.size();
	}

	@Override
	public Object getItem(int arg0) 
	{
		return stringArray.get(arg0);
	}

	@Override
	public long getItemId(int arg0) 
	{
		return 0;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		// Cleared after notifying, which gives the one-notify-per-setNotifyOnChange rule described
		// on the field.
		mNotifyOnChange = false;
	}

	public void setNotifyOnChange(boolean notifyOnChange) 
	{
		mNotifyOnChange = notifyOnChange;
	}

	@Override
	public View getView(int position, View v,ViewGroup parent) 
	{
		View rowView;
		LayoutInflater inflate	= ((Activity)context).getLayoutInflater();
		rowView = inflate.inflate(R.layout.listview_row, null);

		String From = null;
		String To= null;
		String Time_min=null;

		LinearLayout section;
		TextView name;
		section = (LinearLayout)rowView.findViewById(R.id.section);
		name =(TextView)rowView.findViewById(R.id.name);


		String Name =  stringArray.get(position);
		
		   // Entries are "<from code>_<to code>_<time>"
		   String[] separated = Name.split("_");

			   // Looks up an R.drawable field named by the lower-cased entry; the value is not
			   // kept, and a missing field only prints a stack trace.
			   String flag_Name = Name.toLowerCase();
			   try {
				R.drawable.class.getField(flag_Name).getInt(null);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			   
	    // Scans every code; if a code appears twice the last matching name wins, and an unmatched
	    // code leaves From or To null, which prints as "null".
	    for(int i=0; i<station_code.size(); i++)
	    {
	    	if(station_code.get(i).equals(separated[0]))
	    		From =station_name.get(i);
	    }
	    for(int i=0; i<station_code.size(); i++)
	    {
	    	if(station_code.get(i).equals(separated[1]))
	    		To =station_name.get(i);
	    }

	    try{
	    	// The time part is split after its second character, so "0745" gives hour "07" and
	    	// minute "45", shown as "07:45    A  -  B".
	    	Time_min	=	separated[2].substring(2);
		    String Time_hr = separated[2].substring(0, 2);
		    name.setText(Time_hr+":"+Time_min+"    "+From+"  -  "+To);
	    }
	    catch(Exception e)
	    {
	    	// If the time part is missing or shorter than two characters, Time_min is still null
	    	// here, so the row starts with "null:null".
	    	name.setText(Time_min+":"+Time_min+"    "+From+"  -  "+To);
	    }


		return rowView;
	}

	@Override
	public int getPositionForSection(int section) 
	{


		// Section 35 always maps to the first row. Any other section is compared with each item's
		// upper-cased first character, so 65 matches the first item starting with "a" or "A". -1
		// means no match.
		if (section == 35)
		{
			return 0;
		}
			for (int i = 0; i < stringArray.size(); i++) 
		{
			String item = stringArray.get(i);
			char firstChar = item.toUpperCase().charAt(0);
			if (firstChar == section) 
			{
				return i;
			}
		}
		
		return -1;
	}

	@Override
	public int getSectionForPosition(int arg0)
	{
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	/**
	 * Appends under mLock and notifies if enabled. While stringArray is still the initial list,
	 * the new entry also joins the filter's source.
	 */
	public void add(String object) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.add(object);
			} else {
				stringArray.add(object);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();
	}

	public void addAll(Collection<? extends String> collection) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.addAll(collection);
			} else {
				stringArray.addAll(collection);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();
	}
	
	/**
	 * Rebinds stringArray to objects, which must be an ArrayList for the cast to succeed, and
	 * records the row and text view resource ids.
	 */
	private void init(Context context, int resource, int textViewResourceId,
			List<String> objects) {
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDropDownResource = mResource = resource;
		this.stringArray = (ArrayList<String>) objects;
		mFieldId = textViewResourceId;
	}
	
	/**
	 * index must lie between 0 and the current size, as ArrayList.add(int, E) requires.
	 */
	public void insert(String object, int index) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.add(index, object);
			} else {
				stringArray.add(index, object);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();
	}
	
	public void remove(String object) {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.remove(object);
			} else {
				stringArray.remove(object);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();
	}

	@Override
	public Filter getFilter()
	{
		  // One filter is created on first request and reused for every later query.
		  if (mFilter == null) {
	            mFilter = new ArrayFilter();
	        }
		return mFilter;
	}
	public void clear() {
		synchronized (mLock) {
			if (stringArray != null) {
				stringArray.clear();
			} else {
				stringArray.clear();
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();
	}
	private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null stringArray is rebuilt as a copy of the initial list.
            if (stringArray == null) {
                synchronized (mLock) {
                	stringArray = new ArrayList<String>(stringArrayInitial);
                }
            }

            if (prefix == null || prefix.length() == 0) {
                ArrayList<String> list;
                synchronized (mLock) {
                    // An empty or null prefix resets the rows to a full copy of the initial list.
                    list = new ArrayList<String>(stringArrayInitial);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching ignores case because both prefix and values are lower-cased; "ro"
                // matches "Grant Road" through its second word.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values;
                synchronized (mLock) {
                    // Filtering runs off the UI thread, so it works on a copy taken under the
                    // lock.
                    values = new ArrayList<String>(stringArrayInitial);
                }

                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<String>();

                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(values.get(i));
                    } else {
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case valueText starts with space(s)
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
		protected void publishResults(CharSequence constraint, FilterResults results) {
        	// Runs on the UI thread. stringArray now holds the filtered copy rather than the
        	// initial list, so later add or remove calls edit only this copy.
        	stringArray = (ArrayList<String>) results.values;
			// Shared so that you_are_at resolves tapped positions against the filtered rows.
			you_are_at.contentList=stringArray;
			// An empty result invalidates the list instead of only refreshing it.
			if(results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
			
        }
    }

  
}

/*
 * Lets the user pick a stop from a searchable, database-backed list and returns its name to the
 * caller. onCreate opens a readable database and gets the stop cursor from a StopsCursorResolver.
 * It hands both that cursor and the resolver's filter query to the list adapter. Each edit to the
 * search box runs the adapter's filter, which swaps in a new cursor. A tap on a row returns the
 * stop name as the result and closes the screen, and onDestroy closes the database.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import com.galralor.mcn.R;

public class SelectItem extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Extra key under which the caller finds the picked stop name.
	 */
	public static final String SELECTED_STOP = "SELECTED_ITEM";
	private SelectListItemCursorResolvable cr;
	private DataBaseHandler dbh;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_item);

		dbh = new DataBaseHandler(this);
		// The database must be open before the cursor and filter provider below are built, since
		// both use getmDb.
		dbh.openReadableDb();
		
		cr = new StopsCursorResolver();
		ListView lv = (ListView) findViewById(R.id.lstView_select_item);
		lv.setFastScrollEnabled(true);
		lv.setTextFilterEnabled(true);
		lv.setSelected(true);
		
		Cursor c = cr.getCursor(dbh.getmDb());
		// The activity manages this first cursor's life cycle; filterList later hands that role to
		// each new cursor.
		startManagingCursor(c);
		SelectListViewAdapter adapter = new SelectListViewAdapter(this, c, true);
		adapter.setCursorResolver(cr);
		adapter.setFilterQueryProvider(
				cr.getFilterQueryProvider(dbh.getmDb()));
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener( this );
		
		EditText et = (EditText) this.findViewById(R.id.edittxt_select_item);
		et.addTextChangedListener(new TextWatcher() {
			 @Override
		        public void afterTextChanged(Editable s) {
				 
		        }

		        @Override
		        public void beforeTextChanged(CharSequence s, 
		                int start, int count, int after) {

		        }

		        @Override
		        public void onTextChanged(CharSequence s, 
		                int start, int before, int count) {
		        	// The filter runs on every change, including deleting back to an empty box,
		        	// which the resolver's provider turns into the full stop list.
		        	filterList(s);
		        }
		    });
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		dbh.close();
	}
	
	/**
	 * Refreshes list with the resultant Cursor object got by new query.
	 */
	private void filterList(final CharSequence constraint) {
		ListView lv = (ListView) findViewById(R.id.lstView_select_item);
		final SelectListViewAdapter adapter = 
				(SelectListViewAdapter) lv.getAdapter();
		final Cursor oldCursor = adapter.getCursor();
		
		// The listener runs after the adapter holds the filtered cursor. Management moves from the
		// old cursor to the new one so the activity tracks the cursor on screen. The old cursor is
		// closed only if nothing has closed it already.
		adapter.getFilter().filter( constraint, new Filter.FilterListener() {
			@Override
			public void onFilterComplete(int count) {
				stopManagingCursor(oldCursor);
				
				final Cursor newCursor = adapter.getCursor();
				startManagingCursor(newCursor);
				if( oldCursor != null && !oldCursor.isClosed() ) {
					oldCursor.close();
				}
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Switching on the parent id limits results to clicks from the stop list.
		switch (parent.getId()) {
			case R.id.lstView_select_item:
				Cursor c = (Cursor) parent.getItemAtPosition(pos);
				final String stopName = c.getString(c.getColumnIndex(DbColumnNames.STOP_NAME));
				if (stopName != null){
					// The launching intent is reused as the result, so any extras it arrived with
					// go back to the caller along with the stop name.
					final Intent data = getIntent();
					data.putExtra(SELECTED_STOP, stopName);
					setResult(RESULT_OK, data);
				}else{
					setResult(RESULT_CANCELED, null);
				}
				finish();
			break;
		}
	}
	
}

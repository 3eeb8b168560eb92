/*
 * Turns two parallel string arrays, stop titles and distances, into list rows inflated from
 * distance_listitem_row. A recycled row keeps its looked-up TextViews in a ViewHolder stored as
 * the row's tag. getCount takes its size from title alone, so every position must also exist in
 * km. Each distance is shown cut down to the digits before its first dot.
 */
package com.galralor.mcn.busservice;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.mcn.R;

public class Distance_ListViewAdapter extends BaseAdapter{

	Activity context;
	String [] km;
	String [] title;
	int [] images;
	
	private float roundPx=0;
	private Paint paint;
	private Rect rect;
	private RectF rectF;
	private int color;
	private Bitmap result;
	private Canvas canvas;
	
	
	/**
	 * title[i] and dis_km[i] describe the same row, so dis_km needs at least as many entries as
	 * title or getView throws on the extra positions.
	 */
	public Distance_ListViewAdapter(Activity context, String [] title,String[] dis_km) {
		super();
		this.context=context;
		this.title=title;
		this.km=dis_km;
	}

	private class ViewHolder {
		TextView txtViewTitle,km_view;
		ImageView imgViewLogo;
	}
	
	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		ViewHolder holder;
			
		// Only a new row is inflated and searched with findViewById; a recycled convertView
		// already carries its holder in the tag, which the else branch reads back.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.distance_listitem_row, null);
			
			holder = new ViewHolder();
			holder.txtViewTitle = (TextView) convertView.findViewById(R.id.data_distance);
			
			convertView.setTag(holder);
			
			holder.km_view= (TextView) convertView.findViewById(R.id.km);
			convertView.setTag(holder);
		
			
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtViewTitle.setText(title[position]);
		holder.txtViewTitle.setSelected(true);
		holder.txtViewTitle.setEnabled(true);
		holder.txtViewTitle.setFocusable(false);
				
		// only the whole-number part of the distance is shown
		String distance = km[position];
		String delimiter="\\.";
		// split takes a regex, so the dot must be escaped: "12.75" gives ["12","75"] and the row
		// reads "12 Kms"; a value with no dot, such as "8", is shown whole as "8 Kms".
		String[] temp=distance.split(delimiter);
		
		holder.km_view.setText(temp[0]+" Kms");
		 return convertView;
	}

}

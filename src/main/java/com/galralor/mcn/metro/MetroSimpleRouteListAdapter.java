/*
 * Builds one list row per stop of a metro route, showing its position number, name, line text, an
 * estimated elapsed time and a line image. Rows for ordinary stops take their line text and image
 * from the stop's own color. Interchange rows look at the stops before and after them to choose
 * between a plain interchange label and a red change-here label. The adapter keeps a reference to
 * the list it is given rather than a copy.
 */
package com.galralor.mcn.metro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.mcn.R;

import java.util.List;

public class MetroSimpleRouteListAdapter extends BaseAdapter{
		
	private List<MetroStops> listMetroStationRoute;
	private Context context;
	/**
	 * Passed to MetroColor.getResourceIdForColor to pick the image style for non-interchange rows;
	 * interchange rows ignore it.
	 */
	private int color_type;

	public MetroSimpleRouteListAdapter(final Context context, final List<MetroStops> listMetroStationRoute, int color_type) {
		this.listMetroStationRoute = listMetroStationRoute;
		this.context = context;
		this.color_type = color_type;
	}
	
	@Override
	public int getCount() {
		return this.listMetroStationRoute.size();
	}

	@Override
	public Object getItem(final int pos) {
		return listMetroStationRoute.get(pos);
	}

	@Override
	public long getItemId(final int pos) {
		// The id is simply the position, so an id names a different stop if the list order
		// changes.
		return pos;  
	}

	@Override
	public View getView(final int pos, final View convertView, final ViewGroup viewGroup) {
		MetroStops entry = listMetroStationRoute.get(pos);
		View view = convertView;
		// A recycled row keeps its old texts and colors, which is why every branch below sets the
		// line text, both text colors and the image again.
		if(convertView == null){
			final LayoutInflater layoutInflator = (LayoutInflater) 
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means layout parameters on the XML root element are not
			// applied.
			view = layoutInflator.inflate(R.layout.simple_route_stop_list_item, null);
		}
		
		final TextView txtViewSno = (TextView) view.findViewById(R.id.txt_route_list_item_line_sno);
		final TextView txtViewLine1 = (TextView) view.findViewById(R.id.txt_route_list_item_line1);
		final TextView txtViewLine2 = (TextView) view.findViewById(R.id.txt_route_list_item_line2);
		final TextView txtViewLine3 = (TextView) view.findViewById(R.id.txt_route_list_item_line3);
		final ImageView imgView = (ImageView) view.findViewById(R.id.img_route_list_item);
		
		String stopName = entry.getName();
		// A color of "red_blue" becomes "red_blue line", and the replace below turns it into "red
		// | blue line".
		String colorLine = entry.getColor() + " line";
		String colorName = entry.getColor();
		
		txtViewSno.setText(Integer.toString(pos+1));
		txtViewLine1.setText(stopName);
		// The estimate grows linearly with position, so the first row (pos 0) always shows "~0.0
		// min".
		txtViewLine3.setText("~" + Float.toString(pos*MetroConstants.F_METRO_INTER_STOP_PEAK_DURATION) + " min");
		
		if(!entry.isInterchange() ) {
			txtViewLine1.setTextColor(Color.BLACK);
			txtViewLine2.setTextColor(Color.BLACK);
			
			imgView.setImageResource(MetroColor.getResourceIdForColor(colorName, this.color_type));
			txtViewLine2.setText(colorLine.replace("_", " | "));
		} else {
			// If interchange station, color depends on previous and next station
			// of the route.
			if(pos != listMetroStationRoute.size()-1 && pos != 0) {
				MetroStops prevStation = listMetroStationRoute.get(pos-1);
				MetroStops nextStation = listMetroStationRoute.get(pos+1);
				
				// A matching color on both sides means the route passes straight through, so the
				// row stays black; different colors mean the rider must switch lines, shown in
				// red. Case is ignored in the comparison.
				if( prevStation.getColor().equalsIgnoreCase(nextStation.getColor())) {
					txtViewLine2.setText(MetroConstants.S_COLOR_NAME_METRO_INTERCHANGE);
					txtViewLine2.setTextColor(Color.BLACK);
					txtViewLine1.setTextColor(Color.BLACK);
				} else {
					txtViewLine2.setText(MetroConstants.S_COLOR_NAME_METRO_INTERCHANGE_CHANGE_HERE);
					txtViewLine2.setTextColor(Color.RED);
					txtViewLine1.setTextColor(Color.RED);
				}
			} else {
				// The first and last stops have no line to compare, so they show no line text.
				txtViewLine2.setText("");
				txtViewLine2.setTextColor(Color.BLACK);
				txtViewLine1.setTextColor(Color.BLACK);
			}
			// Every interchange row uses the grey box image whatever color_type was given.
			imgView.setImageResource(R.drawable.grey_box_line);
		}
		// The white background is set on every row, fresh or recycled.
		view.setBackgroundColor(Color.WHITE);
		return view;
	}
	
}

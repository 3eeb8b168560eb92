package com.galralor.mcn.metro;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a computed route as a list. The route and the stop map arrive through
 * GlobalConstants.DATA, under keys passed in the intent.
 */
public class MetroSimpleRouteResult extends ListActivity {
	
	private List<Vertex> routeVertices;
	private List<MetroStops> listMetroStationRoute;
	HashMap<String, MetroStops> metroMap;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent i = getIntent();
		// A screen recreated after a configuration change gets back what its last instance held.
		final Object[] kept = (Object[]) getLastNonConfigurationInstance();
		if(kept != null) {
			routeVertices = (List<Vertex>) kept[0];
			metroMap = (HashMap<String, MetroStops>) kept[1];
		}
		
		if(routeVertices == null) {
			String key_route_path = i.getStringExtra(GlobalConstants.KEY_INTENT_1);
			// The entry is removed once taken, so the shared map does not keep it.
			routeVertices = (List<Vertex>) GlobalConstants.DATA.get(key_route_path);
			GlobalConstants.DATA.remove(key_route_path);
		}
		
		// metro map contains StopNameAsString as key and MetroStops obj as value.
		if(metroMap == null) {
			String key_metro_map = i.getStringExtra(GlobalConstants.KEY_INTENT_2);
			metroMap = (HashMap<String, MetroStops>) GlobalConstants.DATA.get(key_metro_map);
			GlobalConstants.DATA.remove(key_metro_map);
		}
		
		
		listMetroStationRoute = new ArrayList<MetroStops>(routeVertices.size());
		Iterator<Vertex> it = routeVertices.iterator();
		Vertex v;
		MetroStops ms;
		while( it.hasNext() ) {
			v = it.next();
			// Each vertex is looked up by name, so a name missing from the map adds null to the
			// list.
			ms = metroMap.get(v.getName());
			this.listMetroStationRoute.add(ms);
		}
		
		MetroSimpleRouteListAdapter adapter = new MetroSimpleRouteListAdapter(this,
				listMetroStationRoute,
				MetroColor.COLOR_BOX_LINE);
		setListAdapter(adapter);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return new Object[] { routeVertices, metroMap };
	}
}

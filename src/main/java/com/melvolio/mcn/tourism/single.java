/*
 * Opens the map screen for one place. It reads the position, name, category and photograph name
 * from the intent extras and resolves the photograph to a drawable id by reflection. It then
 * places a single marker and moves the camera there.
 */
package com.melvolio.mcn.tourism;

import android.app.Activity;
import android.os.Bundle;

import com.galralor.mcn.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one tourist place on the map: a marker at its latitude and longitude, titled with its
 * name, its category as the snippet and its photograph as the icon, with the camera on it.
 */
public class single extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marker_demo);

		// Both extras must be decimal strings, since parseDouble throws on anything else.
		LatLng place = new LatLng(Double.parseDouble(getIntent().getStringExtra("lattitude")),
				Double.parseDouble(getIntent().getStringExtra("longitude")));
		int icon = 0;
		try {
			// The photograph extra must name a static field of R.drawable, which getInt(null)
			// reads. If no such field exists, the exception is printed and icon keeps its 0.
			icon = R.drawable.class.getField(getIntent().getStringExtra("photograph")).getInt(null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		// The map comes from the fragment declared in marker_demo, so it exists only after
		// setContentView.
		GoogleMap map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		map.addMarker(new MarkerOptions().position(place).title(getIntent().getStringExtra("name"))
				.snippet(getIntent().getStringExtra("catagory"))
				.icon(BitmapDescriptorFactory.fromResource(icon)));
		// Zoom 15 is applied together with the centre in one camera move.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
	}
}

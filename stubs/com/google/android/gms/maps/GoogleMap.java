/*
 * Stand-in for the maps service: it keeps the markers and camera it is given and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraPosition camera;

	/**
	 * Returns nothing, while the SDK's addMarker returns a Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	/**
	 * Null until moveCamera runs, while the SDK always reports a position.
	 */
	public CameraPosition getCameraPosition() {
		return camera;
	}
}

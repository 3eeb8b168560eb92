/*
 * Stand-in for the maps service: it keeps the markers and camera it is given and draws nothing.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

	public final LatLng target;
	public final float zoom;

	/**
	 * The SDK's constructor also takes tilt and bearing.
	 */
	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}

/*
 * Stand-in for the maps service: it keeps the markers and camera it is given and draws nothing.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	/**
	 * Public here; the SDK's descriptor exposes no id.
	 */
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}

/*
 * Stand-in for the maps service: it keeps the markers and camera it is given and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

	/**
	 * Only a target and zoom, unlike the SDK's scroll or bounds updates.
	 */
	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}

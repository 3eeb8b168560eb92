/*
 * Covers the tourism screens. category(row) chains the Screens helpers menu, tapRow and start to
 * reach the tourism_detail for one row of tourism_service_dashboard. The first test checks every
 * category's header and place count, then selects a place and reads its fields and picture. The
 * second test presses the map button and inspects the marker and camera held by the map activity
 * it starts.
 */
package com.melvolio.mcn.tourism;

import static com.galralor.mcn.Screens.menu;
import static com.galralor.mcn.Screens.start;
import static com.galralor.mcn.Screens.tapRow;
import static com.galralor.mcn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;

import com.galralor.mcn.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TourismTest {

	/**
	 * Rows are zero-based and follow the order of the categories array, so row 4 is "Tourist
	 * Spots".
	 */
	private static tourism_detail category(int row) {
		return start(tourism_detail.class, tapRow(menu(tourism_service_dashboard.class), row));
	}

	@Test
	public void eachCategoryListsItsPlacesAndShowsThePicked() {
		String[] categories = { "College/School", "Hotels/Restaurants", "Shopping/ Malls", "Hospitals", "Tourist Spots",
				"Railway Stations" };
		for (int row = 0; row < categories.length; row++) {
			tourism_detail detail = category(row);
			assertEquals(categories[row], text(detail, R.id.header_text));
			// Every listed category offers exactly two places.
			assertEquals(2, ((Spinner) detail.findViewById(R.id.place)).getCount());
		}
		tourism_detail spots = category(4);
		Spinner places = (Spinner) spots.findViewById(R.id.place);
		// Idling the looper lets the pending selection callback run before the fields are read.
		// Without it, the texts would still show the first place.
		places.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("Haji Ali, Worli", text(spots, R.id.location));
		assertEquals("Mosque and tomb on an islet reached by a causeway.", text(spots, R.id.desc));
		assertEquals("Mahalaxmi", text(spots, R.id.station));
		ImageView photo = (ImageView) spots.findViewById(R.id.img);
		// Compares the resource id the image's drawable was created from, not its pixels.
		assertEquals(R.drawable.hajiali, shadowOf(photo.getDrawable()).getCreatedFromResId());

		// A category with no places opens with an empty list.
		tourism_detail none = Robolectric.buildActivity(tourism_detail.class, new Intent().putExtra("query", "Museums")).setup().get();
		assertEquals(0, ((Spinner) none.findViewById(R.id.place)).getCount());
	}

	@Test
	public void mapButtonMarksThePlaceOnTheMap() {
		tourism_detail spots = category(4);
		// The spinner stays on its first entry, so the marker below is for place 0, "Gateway of
		// India".
		ShadowLooper.idleMainLooper();
		spots.findViewById(R.id.map).performClick();
		single map = start(single.class, shadowOf(spots).getNextStartedActivity());
		GoogleMap googleMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap();
		assertEquals(1, googleMap.getMarkers().size());
		MarkerOptions marker = googleMap.getMarkers().get(0);
		assertEquals("Gateway of India", marker.getTitle());
		assertEquals("Tourist Spots", marker.getSnippet());
		// The camera target below must equal the marker position, so the map is centred on the
		// place itself.
		assertEquals(18.9220, marker.getPosition().latitude, 1e-9);
		assertEquals(72.8347, marker.getPosition().longitude, 1e-9);
		assertEquals(R.drawable.gateway, marker.getIcon().resourceId);
		assertEquals(18.9220, googleMap.getCameraPosition().target.latitude, 1e-9);
		assertEquals(72.8347, googleMap.getCameraPosition().target.longitude, 1e-9);
	}
}

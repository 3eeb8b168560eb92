/*
 * A frame layout that inflates the feature layout into itself when built, then lets callers set
 * its title and description text from string resource ids.
 */
package com.galralor.mcn.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galralor.mcn.R;

public final class FeatureView extends
		FrameLayout {

	public FeatureView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated children here, which is what lets the setters
		// find the title and description views.
		inflater.inflate(R.layout.feature, this);
	};

	public synchronized void setTitleId(int titleId) {
		((TextView) findViewById(R.id.title)).setText(titleId);
	}

	public synchronized void setDescriptionId(int descriptionId) {
		((TextView) findViewById(R.id.description)).setText(descriptionId);
	}

}

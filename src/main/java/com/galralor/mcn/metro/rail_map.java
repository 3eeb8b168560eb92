/*
 * Shows a zoomable rail map image with a back button. PhotoViewAttacher adds pinch zoom and
 * panning to the ImageView and reports matrix changes and taps to the two listener classes below.
 */
package com.galralor.mcn.metro;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.galralor.mcn.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class rail_map extends Activity{

	private Button mbackButton;
	private PhotoViewAttacher mAttacher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mumbaimaps);
		mbackButton = (Button) findViewById(R.id.back);
		// Any touch event, starting with the first press, finishes the screen; returning true
		// consumes the event, so no click is generated.
		mbackButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return true;
			}
		
	} );
		
		ImageView mImageView = (ImageView) findViewById(R.id.imageView1);

        mAttacher = new PhotoViewAttacher(mImageView);

        mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
        mAttacher.setOnPhotoTapListener(new PhotoTapListener());
		
	}
	private class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {
           
        }
    }

    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // PhotoView reports taps as fractions of the image, so x = 0.25 becomes 25 percent.
            float xPercentage = x * 100f;
            float yPercentage = y * 100f;

        }
    }
}

/*
 * Names line colours and colour combinations, and maps a colour name to a drawable resource id in
 * one of two styles, a plain box or a box line. getResourceIdForColor first fills one local per
 * colour with the chosen style's drawables, then picks the one for the constant whose name equals
 * the given text.
 */
package com.galralor.mcn.metro;

import com.galralor.mcn.R;

public enum  MetroColor {
	Blue,Green, Orange, Red,Violet, Yellow, Pink,Brown,Blue_Pink,Blue_Pink_Green_Orange,Blue_Pink_Brown,Pink_White,Green_Orange_Brown,Green_Orange,Green_Orange_Red,Green_Orange_White,Brown_Red,Brown_White,White;

	/**
	 * Selectors for the color_type argument.
	 */
	public static final int COLOR_BOX = 0;
	public static final int COLOR_BOX_LINE = 1;

	public static int getResourceIdForColor(String color_name, int color_type) {
		int bb = 0;
		int gb = 0;
		int ob = 0;
		int rb = 0;
		int vb = 0;
		int yb = 0;
		int pb = 0;
		int bbb = 0;
		int wb = 0;
		int eb = 0;
		
		// combined colours
		int bpb = 0;
		int bpgob = 0;
		int bpbb = 0;
		int pwb = 0;
		int gobb = 0;
		int gob = 0;
		int gor = 0;
		int gow = 0;
		int brb = 0;
		int bwb = 0;
		
		// A color_type other than these two leaves every local at 0, so the method returns 0.
		switch (color_type) {
		case COLOR_BOX:
			bb = R.drawable.blue_box;
			gb = R.drawable.green_box;
			ob = R.drawable.orange_box;
			rb = R.drawable.red_box;
			vb = R.drawable.violet_box;
			yb = R.drawable.yellow_box;
			pb = R.drawable.pink_box;
			bbb = R.drawable.brown_box;
			wb = R.drawable.white_box;
			bpb = R.drawable.blue_pink_box;
			// Combined drawables list colours in a different order than the constants, e.g.
			// Blue_Pink_Green_Orange maps to pink_green_orange_blue_box.
			bpgob = R.drawable.pink_green_orange_blue_box;
			bpbb = R.drawable.brown_pink_blue_box;
			pwb = R.drawable.white_pink_box;
			gobb = R.drawable.brown_green_orange_box;
			gob = R.drawable.green_orange_box;
			gor = R.drawable.red_green_orange_box;
			gow = R.drawable.white_green_orange_box;
			brb = R.drawable.brown_red_box;
			bwb = R.drawable.brown_white_box;
			eb = R.drawable.grey_box;
			break;
		case COLOR_BOX_LINE:
			bb = R.drawable.blue_box_line;
			gb = R.drawable.green_box_line;
			ob = R.drawable.orange_box_line;
			rb = R.drawable.red_box_line;
			vb = R.drawable.violet_box_line;
			yb = R.drawable.yellow_box_line;
			pb = R.drawable.pink_box_line;
			bbb = R.drawable.brown_box_line;
			wb = R.drawable.white_box_line;
			bpb = R.drawable.blue_pink_box_line;
			bpgob = R.drawable.pink_green_orange_blue_box_line;
			bpbb = R.drawable.brown_pink_blue_box_line;
			pwb = R.drawable.white_pink_box_line;
			gobb = R.drawable.brown_green_orange_box_line;
			gob = R.drawable.green_orange_box_line;
			gor = R.drawable.red_green_orange_box_line;
			gow = R.drawable.white_green_orange_box_line;
			brb = R.drawable.brown_red_box_line;
			bwb = R.drawable.brown_white_box_line;
			eb = R.drawable.grey_box_line;
			break;
		}
		int imgResourceId = 0;
		// valueOf needs an exact, case-sensitive constant name such as "Blue_Pink"; any other
		// text, "Interchange" included, throws IllegalArgumentException, and null throws
		// NullPointerException. Example: "Green_Orange" with COLOR_BOX_LINE returns
		// green_orange_box_line.
		switch (MetroColor.valueOf(color_name)) {
		case Blue:
			imgResourceId = bb;
			break;
		case Green:
			imgResourceId = gb;
			break;
		case Orange:
			imgResourceId = ob;
			break;
		case Red:
			imgResourceId = rb;
			break;
		case Violet:
			imgResourceId = vb;
			break;
		case Yellow:
			imgResourceId = yb;
			break;
		case Pink:
			imgResourceId = pb;
			break;
		case Brown:
			imgResourceId = bbb;
			break;
		case Blue_Pink:
			imgResourceId = bpb;
			break;
		case Blue_Pink_Green_Orange:
			imgResourceId = bpgob;
			break;
		case Blue_Pink_Brown:
			imgResourceId = bpbb;
			break;
		case Pink_White:
			imgResourceId = pwb;
			break;
		case Green_Orange_Brown:
			imgResourceId = gobb;
			break;
		case Green_Orange:
			imgResourceId = gob;
			break;
		case Green_Orange_Red:
			imgResourceId = gor;
			break;
		case Green_Orange_White:
			imgResourceId = gow;
			break;
		case Brown_Red:
			imgResourceId = brb;
			break;
		case Brown_White:
			imgResourceId = bwb;
			break;
		case White:
			imgResourceId = wb;
			break;
		default:
			imgResourceId = eb;
			break;
		}
		return imgResourceId;
	}

	
}

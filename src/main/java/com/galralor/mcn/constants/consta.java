/*
 * Holds mutable static screen width, height and density values, preset to 320, 480 and 1.0.
 */
package com.galralor.mcn.constants;

public class consta {
	public static int displayWidth = 320;
	public static int displayHeight = 480;
	public static float fDensity = 1.0f;
}

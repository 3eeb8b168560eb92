/*
 * Gives every caller one shared AppSettings holding fixed app flags, the package name, interchange
 * box drawable ids, a web view zoom level and preference names.
 */
package com.galralor.mcn.metro;

import com.galralor.mcn.R;

public abstract class GlobalSettings {
	/**
	 * Built once when the class loads.
	 */
	private static final AppSettings SETTINGS = new AppSettings();
	
	public static AppSettings getAppSettings(){
		return SETTINGS;
	}
	
	public final static class AppSettings{
		public final boolean B_ADS_STATUS = true;
		public final String S_MANIFEST_PACKAGE_NAME = "com.galralor.mcn";
		public final int I_COLOR_INTERCHANGE_BOX_ID = R.drawable.grey_box;
		public final int I_COLOR_INTERCHANGE_BOX_LINE_ID = R.drawable.grey_box_line;
		public final int I_ZOOM_LEVEL_SIMPLE_WEBVIEW = 5;
		public final boolean B_ANIMATION_ENABLED = true;
		public final String S_STOP_NAME1 = "stop_name1";
		public final String S_STOP_NAME2 = "stop_name2";
		public final String S_PREFS_FILE_NAME = "settings";
	}
}

package com.galralor.mcn.metro;

import java.util.HashMap;

public interface GlobalConstants {
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * One shared map that holds a value until the screen it is meant for takes it out.
	 */
	public static final HashMap<String, Object> DATA = new HashMap<>();
	public static final String KEY_INTENT_1 = "KEY_INTENT_1";
	public static final String KEY_INTENT_2 = "KEY_INTENT_2";
	
}

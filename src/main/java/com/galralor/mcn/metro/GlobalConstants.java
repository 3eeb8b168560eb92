package com.galralor.mcn.metro;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public interface GlobalConstants {
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * One shared map of weak references; a value can vanish once nothing else holds it.
	 */
	public static final HashMap<String, WeakReference<Object>> DATA = new HashMap<>();
	public static final String KEY_INTENT_1 = "KEY_INTENT_1";
	public static final String KEY_INTENT_2 = "KEY_INTENT_2";
	
}

package com.galralor.mcn;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Mirrors permission names as plain string constants for lookup by name.
     */
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.mapdemo.permission.MAPS_RECEIVE";
    }
}

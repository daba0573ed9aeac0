package com.velsanix.fenlavex.utils;

import android.text.TextUtils;

/**
 * Coordinate helpers.
 */
public final class MapUtils {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private MapUtils() {
    }

    /**
     * 0 for null, empty or unparsable text.
     */
    public static double StringToDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Great-circle distance between (lng1, lat1) and (lng2, lat2) in whole kilometres, as text;
     * "0" means under 1 km.
     */
    public static String calcDistance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return String.valueOf((long) km);
    }
}

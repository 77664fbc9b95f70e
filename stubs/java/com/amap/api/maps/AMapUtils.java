/*
 * Stand-in for the AMap SDK geometry helpers (renderer): great-circle distances and polygon areas
 * on a spherical earth.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils {

    private static final double EARTH_RADIUS = 6371000;

    /** Metres between two points (haversine). */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double fromLatitude = Math.toRadians(from.latitude);
        double toLatitude = Math.toRadians(to.latitude);
        double latitudeHalf = Math.sin((toLatitude - fromLatitude) / 2);
        double longitudeHalf = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double haversine = latitudeHalf * latitudeHalf
                + Math.cos(fromLatitude) * Math.cos(toLatitude) * longitudeHalf * longitudeHalf;
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(haversine)));
    }

    /** Square metres inside the polygon whose vertices are given in order (closed implicitly). */
    public static float calculateArea(List<LatLng> points) {
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng from = points.get(i);
            LatLng to = points.get((i + 1) % points.size());
            sum += Math.toRadians(to.longitude - from.longitude)
                    * (2 + Math.sin(Math.toRadians(from.latitude)) + Math.sin(Math.toRadians(to.latitude)));
        }
        return (float) Math.abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2);
    }
}

/*
 * Stand-in for the AMap SDK district (map vendor's server): its centre and boundary rings, each
 * ring "lng,lat;lng,lat;...".
 */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final LatLonPoint center;
    private final String[] boundary;

    public DistrictItem(LatLonPoint center, String[] boundary) {
        this.center = center;
        this.boundary = boundary;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public String[] districtBoundary() {
        return boundary;
    }
}

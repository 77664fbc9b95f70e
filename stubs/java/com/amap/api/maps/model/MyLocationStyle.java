/*
 * Stand-in for the AMap SDK my-location style (renderer and device): whether the dot is shown,
 * whether the camera follows the fixes (type 4) or not (type 5), and the interval between fixes.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private boolean showMyLocation = true;
    private int myLocationType = 4;
    private long interval = 1000;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

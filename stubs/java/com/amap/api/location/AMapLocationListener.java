/*
 * Stand-in for the AMap SDK location callback (device): receives a fix, or null when there is none.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

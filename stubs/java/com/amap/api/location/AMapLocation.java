/*
 * Stand-in for the AMap SDK location result (device): a fix of the device, as Android gives it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}

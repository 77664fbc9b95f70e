/*
 * Stand-in for the AMap SDK camera move (renderer): the target and zoom that AMap.animateCamera
 * applies; a null target or NaN zoom keeps the camera's own.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

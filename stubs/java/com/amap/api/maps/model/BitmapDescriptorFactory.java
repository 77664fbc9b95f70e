/*
 * Stand-in for the AMap SDK marker images (renderer): an icon made from a view.
 */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}

/*
 * Stand-in for the AMap SDK marker image (renderer): keeps the view that the icon is made from.
 */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {

    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}

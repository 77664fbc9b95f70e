/*
 * Stand-in for the AMap SDK offline map screen (map vendor's server): a plain screen with its
 * title, as there are no map packages to download here.
 */
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("离线地图");
        setContentView(textView);
    }
}

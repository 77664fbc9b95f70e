/*
 * Callback receiving the clicked bottom bar view and its position.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

public interface BottomBarOnClick {
    void onClickBar(View v, int position);
}

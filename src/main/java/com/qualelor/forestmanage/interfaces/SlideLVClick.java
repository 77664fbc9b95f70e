/*
 * Row callbacks for open-right, delete and choose actions, each with view and position.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

public interface SlideLVClick {
    void openRight(View v, int position);

    void delete(View v, int position);
    void chooseMatericl(View v, int position);
}

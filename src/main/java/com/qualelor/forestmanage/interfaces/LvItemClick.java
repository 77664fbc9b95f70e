/*
 * Callback receiving a clicked list item's view and its position.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

public interface LvItemClick {
    void click(View v, int position);
}

/*
 * Callback for a delete click, receiving the view and an item name.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

public interface PopOnClickDel {
    void onClickDelete(View v, String name);
}

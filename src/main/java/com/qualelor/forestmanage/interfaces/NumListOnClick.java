/*
 * Callback for a delete click, receiving the view and the number string.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

public interface NumListOnClick {
    void onClickDelete(View v, String number);
}

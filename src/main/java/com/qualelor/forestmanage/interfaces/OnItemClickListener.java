/*
 * Callback receiving the clicked item's view and its position.
 */
package com.qualelor.forestmanage.interfaces;

import android.view.View;

/**
 * Item click action
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

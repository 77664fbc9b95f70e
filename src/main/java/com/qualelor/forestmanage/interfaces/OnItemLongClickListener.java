package com.qualelor.forestmanage.interfaces;

import android.view.View;

/**
 * Item long press action
 */
public interface OnItemLongClickListener {
    /**
     * position is the index of the long-pressed item.
     */
    void onItemLongClick(View view, int position);
}

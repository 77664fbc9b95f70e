/*
 * Adds nothing to LinearLayoutManager; the single constructor gives the default vertical,
 * non-reversed layout.
 */
package com.qualelor.forestmanage.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 纵向列表的布局管理器。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}

/*
 * A SwipeRefreshLayout that only adds the two standard constructors, each passing straight to the
 * superclass, so it can be inflated from XML.
 */
package com.qualelor.forestmanage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局，可在 xml 中使用。
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

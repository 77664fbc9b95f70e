/*
 * Binds the activity's view fields to views found in a root view, which is the window's decor view
 * by default. Clicks on the long-press button and the left title text go through debounced
 * listeners to onViewClicked. unbind() reverses this: it nulls all ten bound fields, removes both
 * click listeners, and throws if it is called a second time.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.widget.LongClickProgressView;

/**
 * 可以写入 巡护路线 面积测量的页面
 */
public class GisMapOperationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is what marks the bindings as already cleared.
     */
    private GisMapOperationActivity target;

    /**
     * These two views are kept so unbind can remove their click listeners after the activity's
     * fields are nulled.
     */
    private View viewBtPatrol;
    private View viewTvLeft;

    public GisMapOperationActivity_ViewBinding(GisMapOperationActivity target) {
        // With no root given, lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public GisMapOperationActivity_ViewBinding(final GisMapOperationActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails with an exception whose message includes the
        // quoted field text.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        // One lookup serves both the field and the click target, so the view is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.btn_long_click_patrol, "field 'btPatrol' and method 'onViewClicked'");
        target.btPatrol = Utils.castView(view, R.id.btn_long_click_patrol, "field 'btPatrol'", LongClickProgressView.class);
        viewBtPatrol = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPatrol = Utils.findRequiredViewAsType(source, R.id.tv_patrol, "field 'tvPatrol'", TextView.class);
        target.tvPatrolTimeT = Utils.findRequiredViewAsType(source, R.id.tv_patrol_time_t, "field 'tvPatrolTimeT'", TextView.class);
        target.tvPatrolTime = Utils.findRequiredViewAsType(source, R.id.tv_patrol_time, "field 'tvPatrolTime'", TextView.class);
        target.clPatrolTime = Utils.findRequiredViewAsType(source, R.id.cl_patrol_time, "field 'clPatrolTime'", ConstraintLayout.class);
        // The local view variable is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GisMapOperationActivity target = this.target;
        // A second unbind call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.btPatrol = null;
        target.tvPatrol = null;
        target.tvPatrolTimeT = null;
        target.tvPatrolTime = null;
        target.clPatrolTime = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.llTop = null;

        // The listeners are detached through the stored views, which stay reachable after the
        // activity's fields are nulled.
        viewBtPatrol.setOnClickListener(null);
        viewBtPatrol = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
    }
}

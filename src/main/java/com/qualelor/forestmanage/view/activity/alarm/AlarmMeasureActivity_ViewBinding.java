/*
 * Connects AlarmMeasureActivity's annotated fields to views found under a root view. It routes
 * clicks on the left title, right title and start button to onViewClicked, and unbind reverses all
 * of this. The one-argument constructor uses the activity window's decor view as the root. Clicks
 * go through ButterKnife's DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.qualelor.forestmanage.view.activity.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.widget.LongClickProgressView;

public class AlarmMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private AlarmMeasureActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvLeftClick;
  private View tvRightClick;
  private View btStartClick;

  public AlarmMeasureActivity_ViewBinding(AlarmMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmMeasureActivity_ViewBinding(final AlarmMeasureActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so clicks on them never reach onViewClicked.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.btn_long_click_finish, "field 'btFinish'", LongClickProgressView.class);
    view = Utils.findRequiredView(source, R.id.btn_click_start, "field 'btStart' and method 'onViewClicked'");
    target.btStart = Utils.castView(view, R.id.btn_click_start, "field 'btStart'", LongClickProgressView.class);
    btStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmMeasureActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llTop = null;
    target.mapView = null;
    target.btFinish = null;
    target.btStart = null;
    target.tvFinish = null;
    target.tvStart = null;

    // Removing the listeners stops later clicks from calling into the activity after its fields
    // are cleared.
    tvLeftClick.setOnClickListener(null);
    tvLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    btStartClick.setOnClickListener(null);
    btStartClick = null;
  }
}

/*
 * Connects WalkShowActivity's fields to views found by id, routes taps on tv_left to
 * onViewClicked, and undoes both in unbind. This binding implements Unbinder directly, so there
 * are no base-class bindings to run before or after its own.
 */
package com.qualelor.forestmanage.view.activity.patrol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.qualelor.forestmanage.R;

public class WalkShowActivity_ViewBinding implements Unbinder {
  private WalkShowActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvLeftView;

  public WalkShowActivity_ViewBinding(WalkShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkShowActivity_ViewBinding(final WalkShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered several times
    // by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    WalkShowActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llTop = null;
    target.mapView = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

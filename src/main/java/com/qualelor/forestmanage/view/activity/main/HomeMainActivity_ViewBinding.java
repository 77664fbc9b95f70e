/*
 * Connects HomeMainActivity's annotated fields to views looked up by id in a source view and
 * attaches the publish button's click handler. unbind later clears those fields and the listener.
 */
package com.qualelor.forestmanage.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.widget.bottombar.BottomAppBar;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  /**
   * Holds the publish button so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view7f090064;

  /**
   * When no source view is given, lookups start from the activity window's decor view.
   */
  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This single lookup serves both the btSetApp field and the click binding, so the same view is
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_set_app, "field 'btSetApp' and method 'onViewClicked'");
    target.btSetApp = Utils.castView(view, R.id.bt_set_app, "field 'btSetApp'", TextView.class);
    view7f090064 = view;
    // The debouncing listener forwards clicks to onViewClicked, which opens the notice-publish
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomAppBar.class);
  }

  @Override
  public void unbind() {
    HomeMainActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btSetApp = null;
    target.llTop = null;
    target.rlHome = null;
    target.bottomBar = null;

    // Clearing the listener drops its reference to the activity held by the anonymous class.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}

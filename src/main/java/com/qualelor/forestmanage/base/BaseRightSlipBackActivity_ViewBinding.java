/*
 * Binds the title bar of BaseRightSlipBackActivity by hand through ButterKnife's helpers. The
 * constructor looks up each view in source, stores it in the activity's protected field and
 * attaches two click listeners. unbind undoes each of those steps and clears target. The
 * one-argument constructor searches the window's whole decor view.
 */
package com.qualelor.forestmanage.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

/**
 * Binds the title bar of the secondary screens. tv_left finishes the screen directly, so going back
 * does not depend on a subclass's onViewClicked; tv_right goes to onViewClicked. The subclasses'
 * bindings call this constructor first and this unbind last.
 */
public class BaseRightSlipBackActivity_ViewBinding implements Unbinder {
  private BaseRightSlipBackActivity target;

  private View tvLeftView;

  private View tvRightView;

  public BaseRightSlipBackActivity_ViewBinding(BaseRightSlipBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseRightSlipBackActivity_ViewBinding(final BaseRightSlipBackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the quoted field, when the
    // layout has no view with that id or the view has another type. So every layout of a subclass
    // must contain all four ids.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'finish'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click until the first one's
    // handling has finished, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseRightSlipBackActivity target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes, which hold target, so the views no
    // longer reach back to the finished activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

/*
 * Binds HomeFragment's banner pager, dot indicator, notice text and grid to the views found by id
 * in the given root, and nulls them on unbind. There are no listeners to detach and there is no
 * base binding.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.widget.navDotViewPager.PagerPointDotView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The root view is always passed in; there is no constructor that falls back to a window decor
   * view.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.pdDot = Utils.findRequiredViewAsType(source, R.id.pd_dot, "field 'pdDot'", PagerPointDotView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.pdDot = null;
    target.tvNotice = null;
    target.rvHome = null;
  }
}

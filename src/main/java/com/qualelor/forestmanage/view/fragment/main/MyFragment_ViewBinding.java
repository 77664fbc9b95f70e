/*
 * Connects MyFragment to its layout. The constructor looks up each view in the root view, casts it
 * and stores it in the fragment's field. It also attaches listeners that forward clicks to
 * onViewClicked and switch changes to onCheckedChanged. unbind reverses this: it clears the
 * fragment fields and detaches every listener. Call the constructor once per view hierarchy and
 * unbind once; a second unbind throws.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings have already been cleared.
   */
  private MyFragment target;

  /**
   * The views that carry listeners are kept here as well as in the fragment fields. unbind nulls
   * the fragment fields first and still needs these to detach listeners.
   */
  private View llHeadView;

  private View swVoiceView;

  private View swVibrationView;

  private View llUpdatePswView;

  private View llOnlineMapView;

  private View llUpdateAppView;

  private View llLogoutView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has a different type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The same local view is reused for each clickable item to set the field, keep the reference
    // and attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not launch the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each switch gets two listeners. The checked-change listener saves the preference, and the
    // click listener reaches onViewClicked, which has no case for switches.
    view = Utils.findRequiredView(source, R.id.sw_voice, "field 'swVoice', method 'onCheckedChanged', and method 'onViewClicked'");
    target.swVoice = Utils.castView(view, R.id.sw_voice, "field 'swVoice'", Switch.class);
    // The cast below holds because the view was just cast to Switch, a CompoundButton subclass.
    swVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring as the voice switch, with both listeners forwarding to the same two fragment
    // methods.
    view = Utils.findRequiredView(source, R.id.sw_vibration, "field 'swVibration', method 'onCheckedChanged', and method 'onViewClicked'");
    target.swVibration = Utils.castView(view, R.id.sw_vibration, "field 'swVibration'", Switch.class);
    swVibrationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_psw, "field 'llUpdatePsw' and method 'onViewClicked'");
    target.llUpdatePsw = Utils.castView(view, R.id.ll_update_psw, "field 'llUpdatePsw'", LinearLayout.class);
    llUpdatePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_map, "field 'llOnlineMap' and method 'onViewClicked'");
    target.llOnlineMap = Utils.castView(view, R.id.ll_online_map, "field 'llOnlineMap'", LinearLayout.class);
    llOnlineMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_app, "field 'llUpdateApp' and method 'onViewClicked'");
    target.llUpdateApp = Utils.castView(view, R.id.ll_update_app, "field 'llUpdateApp'", LinearLayout.class);
    llUpdateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding; its listener must also be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a second unbind, which would otherwise find this.target null and fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding a destroyed view hierarchy.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llHead = null;
    target.swVoice = null;
    target.swVibration = null;
    target.llUpdatePsw = null;
    target.llOnlineMap = null;
    target.llUpdateApp = null;
    target.llLogout = null;

    // Listeners are removed so the old views can no longer call into the fragment after unbind;
    // each switch loses both of its listeners.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    ((CompoundButton) swVoiceView).setOnCheckedChangeListener(null);
    swVoiceView.setOnClickListener(null);
    swVoiceView = null;
    ((CompoundButton) swVibrationView).setOnCheckedChangeListener(null);
    swVibrationView.setOnClickListener(null);
    swVibrationView = null;
    llUpdatePswView.setOnClickListener(null);
    llUpdatePswView = null;
    llOnlineMapView.setOnClickListener(null);
    llOnlineMapView = null;
    llUpdateAppView.setOnClickListener(null);
    llUpdateAppView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}

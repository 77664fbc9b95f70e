/*
 * Looks up DroneActivity's webView and rootLayout in the view tree after the base binder has run
 * its own bindings, and nulls them again on unbind.
 */
package com.qualelor.forestmanage.view.activity.drone;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class DroneActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private DroneActivity target;

  public DroneActivity_ViewBinding(DroneActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public DroneActivity_ViewBinding(DroneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DroneActivity target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rootLayout = null;

    super.unbind();
  }
}

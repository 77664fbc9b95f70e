/*
 * Binds NoticeInfoActivity's WebView field by id after the base binding, and on unbind nulls that
 * field before the base class cleans up.
 */
package com.qualelor.forestmanage.view.activity.notice;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class NoticeInfoActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private NoticeInfoActivity target;

  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeInfoActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}

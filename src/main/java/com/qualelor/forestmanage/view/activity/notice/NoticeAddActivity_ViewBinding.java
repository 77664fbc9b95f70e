/*
 * Binds NoticeAddActivity's title, content and image-grid fields by id on top of the base binding,
 * and routes taps on the submit view to the parameterless onViewClicked. The submit view has no
 * target field; it is kept here only so that unbind can remove its click listener.
 */
package com.qualelor.forestmanage.view.activity.notice;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class NoticeAddActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private NoticeAddActivity target;

  private View tvSubmitView;

  public NoticeAddActivity_ViewBinding(NoticeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeAddActivity_ViewBinding(final NoticeAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The submit view is required but has only a method binding, which is why the message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Through the debouncing listener, repeat taps in quick succession are ignored, so a
        // double tap submits once.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeAddActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.rvImg = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base class cleanup runs last, after this class's own fields and listener have been
    // released.
    super.unbind();
  }
}

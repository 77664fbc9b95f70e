/*
 * Binds UpdateInfoActivity's input field and handlers to its layout and removes them again on
 * unbind. The EditText gets a TextWatcher whose onTextChanged calls the activity's
 * afterTextChanged with the text cast to Editable. The root source view gets a debouncing click
 * listener that calls onViewClicked.
 */
package com.qualelor.forestmanage.view.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class UpdateInfoActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private UpdateInfoActivity target;

  private View etDataView;
  private TextWatcher etDataTextWatcher;
  private View sourceView;

  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if et_data is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_data, "field 'etData' and method 'afterTextChanged'");
    target.etData = Utils.castView(view, R.id.et_data, "field 'etData'", EditText.class);
    etDataView = view;
    etDataTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity's afterTextChanged runs on every onTextChanged callback; castParam checks
        // the CharSequence is an Editable before passing it.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Left empty because the bound method is wired to onTextChanged instead.
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDataTextWatcher);
    // With no ids given, @OnClick binds the source view itself, so the listener sits on the root
    // view.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etData = null;

    ((TextView) etDataView).removeTextChangedListener(etDataTextWatcher);
    etDataTextWatcher = null;
    etDataView = null;

    sourceView.setOnClickListener(null);
    sourceView = null;

    // Base bindings are cleared last.
    super.unbind();
  }
}

/*
 * Wires the login screen's views to LoginActivity fields and callbacks. Each of the two input
 * fields gets a TextWatcher that forwards every text change to target.afterTextChanged. Five
 * clickable views (more, show password, submit, offline, forgot password) share
 * target.onViewClicked through debounced listeners, so the activity tells them apart by the view
 * it receives. The watched and clicked views are kept in fields so that unbind can detach every
 * listener after nulling the target's fields. The class implements Unbinder directly and has no
 * base binding.
 */
package com.qualelor.forestmanage.view.activity.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views and watchers are retained so that unbind can remove exactly the listener instances added
   * here.
   */
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View ivMoreView;
  private View etPswView;
  private TextWatcher etPswTextWatcher;
  private View ivLookPswView;
  private View tvSubmitView;
  private View tvOfflineView;
  private View tvForgetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'afterTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity's afterTextChanged is called from onTextChanged, not from the watcher's own
        // afterTextChanged. castParam converts the CharSequence argument to the Editable that the
        // activity method expects.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'etPsw' and method 'afterTextChanged'");
    target.etPsw = Utils.castView(view, R.id.et_psw, "field 'etPsw'", EditText.class);
    etPswView = view;
    etPswTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This is the same forwarding as for the phone field, so both fields drive the same
        // afterTextChanged handler.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_look_psw, "field 'ivLookPsw' and method 'onViewClicked'");
    target.ivLookPsw = Utils.castView(view, R.id.iv_look_psw, "field 'ivLookPsw'", ImageView.class);
    ivLookPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    tvOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo and the layout are looked up without listeners, so unbind only nulls them.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. Each listener is then detached from its retained view, so the views
    // stop holding listeners that capture the activity.
    target.etPhone = null;
    target.ivMore = null;
    target.etPsw = null;
    target.ivLookPsw = null;
    target.tvSubmit = null;
    target.tvOffline = null;
    target.tvForgetPassword = null;
    target.ivLogo = null;
    target.ll = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    // Setting a null click listener releases the anonymous listener that captured target.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ((TextView) etPswView).removeTextChangedListener(etPswTextWatcher);
    etPswTextWatcher = null;
    etPswView = null;
    ivLookPswView.setOnClickListener(null);
    ivLookPswView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvOfflineView.setOnClickListener(null);
    tvOfflineView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}

/*
 * Connects UpdatePswActivity's fields and callbacks to the views in its layout, and disconnects
 * them again. The constructor looks up each view by id, assigns it to the matching activity field
 * and attaches listeners. Every EditText gets a TextWatcher that forwards to afterTextChanged, and
 * each clickable icon or label gets a debouncing click listener that forwards to onViewClicked.
 * The views and watchers are stored so unbind can detach exactly the listeners it added, null the
 * activity's fields and then let the base class release its own bindings.
 */
package com.qualelor.forestmanage.view.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class UpdatePswActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  /**
   * The activity being bound. Setting it to null in unbind also marks the bindings as cleared.
   */
  private UpdatePswActivity target;

  /**
   * Each bound* field keeps the view a listener was attached to, so unbind can still reach it
   * after the activity's field is nulled.
   */
  private View boundEtPhone;

  /**
   * Watchers are stored so removeTextChangedListener gets the same instance that was added.
   */
  private TextWatcher etPhoneWatcher;

  private View boundIvDelPhone;

  private View boundEtPhoneCode;

  private TextWatcher etPhoneCodeWatcher;

  private View boundIvDelPhoneCode;

  private View boundTvGetPhoneCode;

  private View boundEtPswOld;

  private TextWatcher etPswOldWatcher;

  private View boundIvLookPswOld;

  private View boundEtPsw;

  private TextWatcher etPswWatcher;

  private View boundIvLookPsw;

  private View boundEtPswSure;

  private TextWatcher etPswSureWatcher;

  private View boundIvLookPswSure;

  private View boundTvSubmit;

  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws, with this description in its message, if the id is missing or
    // the view has the wrong type.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // Lookup and cast are done in separate steps so the raw View can also receive a listener. The
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'afterTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    boundEtPhone = view;
    etPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called from onTextChanged, during the edit, despite the target method's name. castParam
        // converts the CharSequence to the Editable type the activity method declares.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // This and afterTextChanged are left empty, so each edit reaches the activity exactly once.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onViewClicked'");
    target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
    boundIvDelPhone = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode' and method 'afterTextChanged'");
    target.etPhoneCode = Utils.castView(view, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    boundEtPhoneCode = view;
    etPhoneCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneCodeWatcher);
    view = Utils.findRequiredView(source, R.id.iv_del_phone_code, "field 'ivDelPhoneCode' and method 'onViewClicked'");
    target.ivDelPhoneCode = Utils.castView(view, R.id.iv_del_phone_code, "field 'ivDelPhoneCode'", ImageView.class);
    boundIvDelPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code button goes through the same onViewClicked switch; getCodeSuccess makes it
    // unclickable during the countdown.
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", TextView.class);
    boundTvGetPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout rows get only a field, which initView uses to toggle visibility, and no listener.
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_psw_old, "field 'etPswOld' and method 'afterTextChanged'");
    target.etPswOld = Utils.castView(view, R.id.et_psw_old, "field 'etPswOld'", EditText.class);
    boundEtPswOld = view;
    etPswOldWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswOldWatcher);
    view = Utils.findRequiredView(source, R.id.iv_look_psw_old, "field 'ivLookPswOld' and method 'onViewClicked'");
    target.ivLookPswOld = Utils.castView(view, R.id.iv_look_psw_old, "field 'ivLookPswOld'", ImageView.class);
    boundIvLookPswOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPswOld = Utils.findRequiredViewAsType(source, R.id.ll_psw_old, "field 'llPswOld'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'etPsw' and method 'afterTextChanged'");
    target.etPsw = Utils.castView(view, R.id.et_psw, "field 'etPsw'", EditText.class);
    boundEtPsw = view;
    etPswWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswWatcher);
    view = Utils.findRequiredView(source, R.id.iv_look_psw, "field 'ivLookPsw' and method 'onViewClicked'");
    target.ivLookPsw = Utils.castView(view, R.id.iv_look_psw, "field 'ivLookPsw'", ImageView.class);
    boundIvLookPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_psw_sure, "field 'etPswSure' and method 'afterTextChanged'");
    target.etPswSure = Utils.castView(view, R.id.et_psw_sure, "field 'etPswSure'", EditText.class);
    boundEtPswSure = view;
    etPswSureWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswSureWatcher);
    view = Utils.findRequiredView(source, R.id.iv_look_psw_sure, "field 'ivLookPswSure' and method 'onViewClicked'");
    target.ivLookPswSure = Utils.castView(view, R.id.iv_look_psw_sure, "field 'ivLookPswSure'", ImageView.class);
    boundIvLookPswSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button also goes through onViewClicked, where the mode and the password match
    // decide what is sent.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    boundTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePswActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above catches any later call.
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbind.
    target.tvHead = null;
    target.llPhone = null;
    target.etPhone = null;
    target.ivDelPhone = null;
    target.etPhoneCode = null;
    target.ivDelPhoneCode = null;
    target.tvGetPhoneCode = null;
    target.llPhoneCode = null;
    target.etPswOld = null;
    target.ivLookPswOld = null;
    target.llPswOld = null;
    target.etPsw = null;
    target.ivLookPsw = null;
    target.etPswSure = null;
    target.ivLookPswSure = null;
    target.tvSubmit = null;

    ((TextView) boundEtPhone).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    boundEtPhone = null;
    // Click listeners are detached by setting null on the stored view.
    boundIvDelPhone.setOnClickListener(null);
    boundIvDelPhone = null;
    ((TextView) boundEtPhoneCode).removeTextChangedListener(etPhoneCodeWatcher);
    etPhoneCodeWatcher = null;
    boundEtPhoneCode = null;
    boundIvDelPhoneCode.setOnClickListener(null);
    boundIvDelPhoneCode = null;
    boundTvGetPhoneCode.setOnClickListener(null);
    boundTvGetPhoneCode = null;
    ((TextView) boundEtPswOld).removeTextChangedListener(etPswOldWatcher);
    etPswOldWatcher = null;
    boundEtPswOld = null;
    boundIvLookPswOld.setOnClickListener(null);
    boundIvLookPswOld = null;
    ((TextView) boundEtPsw).removeTextChangedListener(etPswWatcher);
    etPswWatcher = null;
    boundEtPsw = null;
    boundIvLookPsw.setOnClickListener(null);
    boundIvLookPsw = null;
    ((TextView) boundEtPswSure).removeTextChangedListener(etPswSureWatcher);
    etPswSureWatcher = null;
    boundEtPswSure = null;
    boundIvLookPswSure.setOnClickListener(null);
    boundIvLookPswSure = null;
    boundTvSubmit.setOnClickListener(null);
    boundTvSubmit = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}

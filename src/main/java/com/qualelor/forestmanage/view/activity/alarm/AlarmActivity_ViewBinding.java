/*
 * Connects AlarmActivity's annotated fields and handlers to the views of a layout. The constructor
 * looks up each id under the source view and stores the result in the matching activity field.
 * Clickable views get a debouncing click listener that forwards to onViewClicked, and the four
 * text views get watchers whose onTextChanged forwards to afterTextChanged. Each view that has a
 * listener is kept in a field with its watcher, so unbind can detach exactly what was attached,
 * clear the activity's view fields and release the base bindings. unbind may run only once per
 * instance.
 */
package com.qualelor.forestmanage.view.activity.alarm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class AlarmActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AlarmActivity target;

  /**
   * Views that carry listeners are kept with their watchers, so unbind can remove the same
   * instances it added.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View llHarmView;
  private View tvHarmView;
  private TextWatcher tvHarmTextWatcher;
  private View etRemarkView;
  private TextWatcher etRemarkTextWatcher;
  private View tvLocationCView;
  private TextWatcher tvLocationCTextWatcher;
  private View tvSubmitView;
  private View ivMeasureView;
  private View ivTimeView;
  private View ivLocationCView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be somewhere in the
   * activity's content.
   */
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    // The base class binds its own views first from the same source.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView does the same if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards and the other two callbacks do nothing, so the activity's
    // afterTextChanged runs on the text-changed callback, once the new text is in place.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam throws if the text passed in is not an Editable.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ll_harm, "field 'llHarm' and method 'onViewClicked'");
    target.llHarm = Utils.castView(view, R.id.ll_harm, "field 'llHarm'", LinearLayout.class);
    llHarmView = view;
    // Butterknife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run; that flag is shared, so a near-simultaneous tap on another bound
    // view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHarm is a plain TextView, so only setText calls from the activity's spinner change it.
    view = Utils.findRequiredView(source, R.id.tv_harm, "field 'tvHarm' and method 'afterTextChanged'");
    target.tvHarm = Utils.castView(view, R.id.tv_harm, "field 'tvHarm'", TextView.class);
    tvHarmView = view;
    tvHarmTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvHarmTextWatcher);
    // rvImgs needs only a lookup and a type check; no listener is attached to it.
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'afterTextChanged'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    etRemarkView = view;
    etRemarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
    // Location text changes come from the setText in onLocationChanged, and this watcher turns
    // each one into an afterTextChanged call.
    view = Utils.findRequiredView(source, R.id.tv_location_c, "field 'tvLocationC' and method 'afterTextChanged'");
    target.tvLocationC = Utils.castView(view, R.id.tv_location_c, "field 'tvLocationC'", TextView.class);
    tvLocationCView = view;
    tvLocationCTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvLocationCTextWatcher);
    // Submit and the measure, time and locate icons all go to the same onViewClicked, which
    // branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and display views are looked up and cast in one step, with no listener.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_measure, "field 'ivMeasure' and method 'onViewClicked'");
    target.ivMeasure = Utils.castView(view, R.id.iv_measure, "field 'ivMeasure'", ImageView.class);
    ivMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = Utils.castView(view, R.id.iv_time, "field 'ivTime'", ImageView.class);
    ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMeasure = Utils.findRequiredViewAsType(source, R.id.ll_measure, "field 'llMeasure'", LinearLayout.class);
    target.tvHarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_harm_title, "field 'tvHarmTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_c, "field 'ivLocationC' and method 'onViewClicked'");
    target.ivLocationC = Utils.castView(view, R.id.iv_location_c, "field 'ivLocationC'", ImageView.class);
    ivLocationCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; from here on, every annotated field in the activity is non-null,
    // because any missing or mistyped view has already thrown.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail at once with
    // IllegalStateException.
    AlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout; activity code that
    // reads them afterwards sees null.
    target.etName = null;
    target.llHarm = null;
    target.tvHarm = null;
    target.rvImgs = null;
    target.etRemark = null;
    target.tvLocationC = null;
    target.tvSubmit = null;
    target.tvNameTitle = null;
    target.tvImgTitle = null;
    target.tvMeasure = null;
    target.ivMeasure = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvName = null;
    target.llMeasure = null;
    target.tvHarmTitle = null;
    target.ivLocationC = null;
    target.llName = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // Each watcher is removed from its view before both references are cleared, so later text
    // changes no longer reach the activity.
    etNameTextWatcher = null;
    etNameView = null;
    // Click listeners are reset to null for the same reason.
    llHarmView.setOnClickListener(null);
    llHarmView = null;
    ((TextView) tvHarmView).removeTextChangedListener(tvHarmTextWatcher);
    tvHarmTextWatcher = null;
    tvHarmView = null;
    ((TextView) etRemarkView).removeTextChangedListener(etRemarkTextWatcher);
    etRemarkTextWatcher = null;
    etRemarkView = null;
    ((TextView) tvLocationCView).removeTextChangedListener(tvLocationCTextWatcher);
    tvLocationCTextWatcher = null;
    tvLocationCView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivMeasureView.setOnClickListener(null);
    ivMeasureView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
    ivLocationCView.setOnClickListener(null);
    ivLocationCView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}

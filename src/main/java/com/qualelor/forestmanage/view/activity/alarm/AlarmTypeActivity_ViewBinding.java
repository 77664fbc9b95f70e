/*
 * Binds the recycler view of AlarmTypeActivity on top of the base class binding. The super
 * constructor binds the shared views first. unbind clears recycler before calling super.unbind,
 * and a second call throws.
 */
package com.qualelor.forestmanage.view.activity.alarm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class AlarmTypeActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private AlarmTypeActivity target;

  public AlarmTypeActivity_ViewBinding(AlarmTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmTypeActivity_ViewBinding(AlarmTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}

/*
 * Binds DataSyncActivity's list and empty-image fields to views found by id, after the base
 * binding has bound its own views, and clears them on unbind.
 */
package com.qualelor.forestmanage.view.activity.datasync;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

public class DataSyncActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  private DataSyncActivity target;

  public DataSyncActivity_ViewBinding(DataSyncActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DataSyncActivity_ViewBinding(DataSyncActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataSyncActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivNull = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}

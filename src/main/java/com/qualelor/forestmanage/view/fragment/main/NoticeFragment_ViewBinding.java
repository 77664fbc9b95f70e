/*
 * Finds the list, the refresh layout and the empty-state image in the fragment's root view and
 * assigns them to its fields. Each lookup fails with an exception naming the field if the id is
 * missing or has another type. unbind clears the three fields and throws if called a second time.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualelor.forestmanage.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // this.target is set to null just below, which is what makes a second unbind land on this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srRefresh = null;
    target.ivNull = null;
  }
}

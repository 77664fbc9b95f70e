/*
 * Connects PatrolListActivity's annotated view fields to the views with matching ids and
 * disconnects them again in unbind. The one-argument constructor uses the window's decor view as
 * the search root. The super constructor binds the base activity's views before this class binds
 * its own. Each lookup is required, so a missing id or a view of the wrong type throws instead of
 * leaving a field null.
 */
package com.qualelor.forestmanage.view.activity.patrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;
import com.qualelor.forestmanage.widget.MySwipeRefreshLayout;

public class PatrolListActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity; set to null once unbinding has run.
   */
  private PatrolListActivity target;

  public PatrolListActivity_ViewBinding(PatrolListActivity target) {
    // Searching from the decor view lets every id in the activity's whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolListActivity_ViewBinding(PatrolListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the error message that is thrown when the view is
    // missing or has the wrong type.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llTopTime = Utils.findRequiredViewAsType(source, R.id.ll_top_time, "field 'llTopTime'", LinearLayout.class);
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.tvCountDetail = Utils.findRequiredViewAsType(source, R.id.tv_count_detail, "field 'tvCountDetail'", TextView.class);
    target.llTopCount = Utils.findRequiredViewAsType(source, R.id.ll_top_count, "field 'llTopCount'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", MySwipeRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    PatrolListActivity target = this.target;
    // Unbinding may only happen once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.llTopTime = null;
    target.tvCountTitle = null;
    target.tvCount = null;
    target.tvCountUnit = null;
    target.tvCountDetail = null;
    target.llTopCount = null;
    target.rvList = null;
    target.swRefresh = null;
    target.ivNull = null;

    // This class clears its own fields first and then lets the base binding clear the fields it
    // set.
    super.unbind();
  }
}

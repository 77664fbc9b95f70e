/*
 * Lists patrol records with the area, the distance in km, and a start~end time range. The second
 * description row is always hidden, and a "new" marker appears only on the top row.
 */
package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.bean.response.RpPatrolList;
import com.qualelor.forestmanage.utils.DateUtils;

public class PatrolListAdapter extends BaseQuickAdapter<RpPatrolList.DataBean, BaseViewHolder> {

    public PatrolListAdapter() {
        super(R.layout.item_list_new);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RpPatrolList.DataBean data) {
        holder.setText(R.id.tv_title_t, "巡护区域")
                .setText(R.id.tv_title, "" + data.getArea())
                .setText(R.id.tv_desc1_t, "巡护距离")
                .setText(R.id.tv_desc1, data.getDistance() + "km")
                .setText(R.id.tv_time_t, "巡护时间")
                .setText(R.id.tv_time, DateUtils.stampToDateYMDHM(data.getStarttime()) + "~" +DateUtils.stampToDateYMDHM(data.getEndtime()) );
        holder.setGone(R.id.ll_desc2,true);
        // Uses the raw layout position, so only the row at position 0 shows the iv_new marker.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.iv_new, false);
        } else {
            holder.setGone(R.id.iv_new, true);
        }
    }
}

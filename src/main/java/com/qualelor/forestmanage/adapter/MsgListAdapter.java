/*
 * Lists notices with a read/unread badge, a title, the content, and the creation time shown
 * relative to now.
 */
package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.utils.DateUtils;

public class MsgListAdapter extends BaseQuickAdapter<RpNotice.DataBean, BaseViewHolder> {

    public MsgListAdapter() {
        super(R.layout.item_list_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RpNotice.DataBean data) {
        //已读 未读
        if (1 == data.getStatus()) {//已读
            holder.setText(R.id.tv_state, "已读")
                    .setTextColorRes(R.id.tv_state, R.color.blue_shallow)
                    .setBackgroundResource(R.id.tv_state, R.drawable.blue_shallow_stroke);
        } else {
            holder.setText(R.id.tv_state, "未读")
                    .setTextColorRes(R.id.tv_state, R.color.color_font_ff6464)
                    .setBackgroundResource(R.id.tv_state, R.drawable.red_shallow_stroke);
        }
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_content, data.getContent())
                .setText(R.id.tv_time, DateUtils.timerDistanceNow(data.getCreatetime()));
    }
}

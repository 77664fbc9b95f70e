package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.bean.litepal.DBAlarmRecord;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.utils.DateUtils;
import com.qualelor.forestmanage.utils.GsonUtil;

/**
 * Shows locally stored alarm records that are still waiting to be uploaded. Each record keeps its
 * alarm as JSON in getAlarmData, and that JSON is parsed into an RqAlarmRecord on every bind.
 */
public class DataSyncAdapter extends BaseQuickAdapter<DBAlarmRecord, BaseViewHolder> {

    public DataSyncAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DBAlarmRecord dbAlarmRecord) {
        String title = "";
        RqAlarmRecord alarmRecord = GsonUtil.gsonToBean(dbAlarmRecord.getAlarmData(), RqAlarmRecord.class);
        // The types follow the alarms' numbering: 1 personal safety, 2 insect (the only one with a
        // measured area, shown in the second description row), 3 wildlife.
        switch (dbAlarmRecord.getType()) {
            // Any type other than 1, 2 or 3 leaves the title empty and does not change the
            // visibility of ll_desc2.
            case 1:
                baseViewHolder.setGone(R.id.ll_desc2, true);
                title = "人身安全报警";
                break;
            case 2:
                baseViewHolder.setGone(R.id.ll_desc2, false);
                title = "虫情报警";
                break;
            case 3:
                baseViewHolder.setGone(R.id.ll_desc2, true);
                title = "野生动物报警";
                break;
        }
        // The area is shown with "km²" appended to getScopeArea. do_time is formatted as
        // year-month-day hour:minute.
        baseViewHolder.setText(R.id.tv_title_t, "报警类型")
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_title_u, "(待上报)")
                .setText(R.id.tv_desc1_t, "危害程度")
                .setText(R.id.tv_desc1, alarmRecord.getHarm())
                .setText(R.id.tv_desc2_t, "危害范围")
                .setText(R.id.tv_desc2, alarmRecord.getScopeArea() + "km²")
                .setText(R.id.tv_time_t, "报警时间")
                .setText(R.id.tv_time, DateUtils.stampToDateYMDHM(alarmRecord.getDo_time()));
        // The "(待上报)" pending label is always made visible and colored red, since every row here
        // is still unsent.
        baseViewHolder.setGone(R.id.tv_title_u,false);
        baseViewHolder.setTextColorRes(R.id.tv_title_u,R.color.color_font_ff6464);
    }
}

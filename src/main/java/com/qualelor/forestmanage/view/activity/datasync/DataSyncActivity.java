/*
 * Lists locally stored alarm records and uploads one when it is tapped. initData asks the
 * presenter to load the records, and the answer arrives in initSuccess, which replaces both the
 * list and the adapter data. onItemClick rebuilds the request and the media list from the tapped
 * record and calls reportAlarm. reportAlarmRes then deletes that record by the saved reportId and
 * reloads, so the list shrinks after each successful upload.
 */
package com.qualelor.forestmanage.view.activity.datasync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.DataSyncAdapter;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.litepal.DBAlarmRecord;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.contract.datasync.IDataSync;
import com.qualelor.forestmanage.presenter.datasync.DataSyncP;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据同步：列出本地保存的报警记录，点击一条即上报，上报成功后删除并重新加载。
 */
public class DataSyncActivity extends BaseRightSlipBackActivity<IDataSync.P> implements IDataSync.V, OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    private DataSyncAdapter dataSyncAdapter;
    private List<DBAlarmRecord> records = new ArrayList<>();
    // 正在上报的记录 id
    private long reportId;

    @Override
    public IDataSync.P getPresenterInstance() {
        return new DataSyncP();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("数据同步");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_data_sync;
    }

    @Override
    public void initView() {
        // Each row uses the item_list_new layout.
        dataSyncAdapter = new DataSyncAdapter(R.layout.item_list_new);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(dataSyncAdapter);
    }

    @Override
    public void initListener() {
        dataSyncAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter.initData(null);
    }

    @Override
    public void destroy() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void initSuccess(boolean isSuccess, Object data) {
        super.initSuccess(isSuccess, data);
        // records must be the same list that is handed to the adapter, because onItemClick indexes
        // it by the clicked position.
        records = (List<DBAlarmRecord>) data;
        dataSyncAdapter.setList(records);
        // The empty image is shown whenever the load reports failure, regardless of what the list
        // holds.
        ivNull.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DBAlarmRecord record = records.get(position);
        // The id is saved so that reportAlarmRes, which runs after the asynchronous report
        // returns, can delete the right row.
        reportId = record.getId();
        List<LocalMedia> medias = new ArrayList<>();
        // mediaPath holds comma-separated file paths. For example, "a.jpg,b.jpg" becomes two
        // LocalMedia entries carrying those paths.
        for (String path : ListUtils.stringToList(record.getMediaPath(), ",")) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            medias.add(media);
        }
        // alarmData holds an RqAlarmRecord as JSON and is deserialized back into the request; the
        // stored type is passed along unchanged.
        mPresenter.reportAlarm(GsonUtil.gsonToBean(record.getAlarmData(), RqAlarmRecord.class), medias, record.getType());
    }

    @Override
    public void reportAlarmRes(boolean isSuccess, String msg) {
        if (isSuccess) {
            showToast(msg);
            // The record is deleted before the reload so that the reloaded list no longer contains
            // the uploaded record.
            mPresenter.removeAlarmDB(reportId);
            mPresenter.initData(null);
        } else {
            showError(msg);
        }
    }
}

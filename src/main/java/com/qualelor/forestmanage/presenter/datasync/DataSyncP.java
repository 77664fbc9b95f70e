/*
 * Handles alarm records kept in LitePal as DBAlarmRecord rows. initData loads every row and tells
 * the view whether any exist. reportAlarm uploads a record's files, sets the upload response as
 * the images and posts the request to the endpoint for its operate type. removeAlarmDB deletes one
 * row by id.
 */
package com.qualelor.forestmanage.presenter.datasync;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.litepal.DBAlarmRecord;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.datasync.IDataSync;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;

import java.util.List;

import org.litepal.LitePal;

public class DataSyncP extends BasePresenter<IDataSync.V> implements IDataSync.P {

    @Override
    public void initData(Object obj) {
        super.initData(obj);
        // With true, findAll loads associated models eagerly; when no rows are stored, the view
        // gets false along with the empty list.
        List<DBAlarmRecord> dbAlarmRecordList = LitePal.findAll(DBAlarmRecord.class, true);
        LogUtils.e("dbAlarmRecordList", "" + dbAlarmRecordList.size());
        mView.initSuccess(!ListUtils.isEmpty(dbAlarmRecordList), dbAlarmRecordList);
    }

    @Override
    public void reportAlarm(RqAlarmRecord info, List<LocalMedia> files, int operateType) {
        // Unlike AlarmP, this path has no offline fallback; files must be non-null, and an empty
        // list posts directly.
        if (files.size() > 0) {
            HttpUtils.postAttachmentMultiple(mView.getContext(), files, false, response -> {
                info.setImages(response);
                alarmUp(info, operateType);
            });
        } else {
            alarmUp(info, operateType);
        }
    }

    @Override
    public void removeAlarmDB(long id) {
        // delete returns the number of rows removed, which is 0 when the id is absent; this count
        // is only logged and never reported to the view.
        int delCount = LitePal.delete(DBAlarmRecord.class, id);
        LogUtils.e("delCount", "" + delCount);
    }

    private void alarmUp(RqAlarmRecord info, int operateType) {
        String url = "";
        if (operateType == 1) {
            url = "supervise/safetyAdd";
        } else if (operateType == 2) {
            url = "supervise/insectAdd";
        } else if (operateType == 3) {
            url = "supervise/wildlifeAdd";
        } else {
            mView.showError("选择报警类型异常！");
        }
        info.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), url, false, info, response -> {
            BaseRpBean baseRpBean = GsonUtil.gsonToBean(response, BaseRpBean.class);
            mView.reportAlarmRes(baseRpBean.getCode() == 1, baseRpBean.getMsg());
        });
    }

}

/*
 * Submits an alarm report offline or online. With no network, or when Type.LOGIN_TYPE is 1, the
 * request is stored as JSON in a DBAlarmRecord with its operate type and media paths. Otherwise
 * any files are uploaded first, and alarmUp posts the request to the endpoint chosen by
 * operateType. Both branches report through alarmSuccess.
 */
package com.qualelor.forestmanage.presenter.alarm;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.MyApp;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.litepal.DBAlarmRecord;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.alarm.IAlarm;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmP extends BasePresenter<IAlarm.V> implements IAlarm.P {
    @Override
    public void alarmAdd(RqAlarmRecord info, List<LocalMedia> files, int operateType) {

        // files must not be null, because both branches call size(); an empty list stores no media
        // path or skips the upload.
        if (!NetUtils.isNetworkAvailable(MyApp.getInstance()) || Type.LOGIN_TYPE == 1) {

            DBAlarmRecord dbAlarmRecord = new DBAlarmRecord();

            if (files.size() > 0) {
                List<String> listPath = new ArrayList<>();
                for (LocalMedia media : files) {
                    // Takes one path per item: cut but not compressed gives the cut path, any
                    // compressed item gives the compressed path, and anything else gives the
                    // original path; for example, an item both cut and compressed yields the
                    // compressed path.
                    String photoPath = media.isCut() && !media.isCompressed() ? media.getCutPath() :
                            media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath();
                    listPath.add(photoPath);
                }
                String mediaPath = ListUtils.listToString(listPath, ",");
                LogUtils.e("mediaPath", mediaPath);
                LogUtils.e("mediaList.size", "" + ListUtils.stringToList(mediaPath, ",").size());
                dbAlarmRecord.setMediaPath(mediaPath);
            }

            String gsonString = GsonUtil.gsonString(info);//To convert an object into a string
            dbAlarmRecord.setType(operateType);
            dbAlarmRecord.setAlarmData(gsonString);

            // save returns whether the row was stored; on success the user is told the record
            // waits for upload in data sync.
            if (dbAlarmRecord.save()) {
                mView.alarmSuccess(true, "网络异常，数据自动保存，请网络通畅时在数据同步中上报");
            } else {
                mView.alarmSuccess(false, "网络异常，数据保存失败");
            }

        } else {
            if (files.size() > 0) {
                // The upload is asynchronous, so alarmUp runs only inside its callback, after the
                // response has been set as the images.
                HttpUtils.postAttachmentMultiple(mView.getContext(), files, true, response -> {
                    info.setImages(response);
                    alarmUp(info, operateType);
                });
            } else {
                alarmUp(info, operateType);
            }
        }
    }

    private void alarmUp(RqAlarmRecord info, int operateType) {
        String url = "";
        // operateType values 1, 2 and 3 select the safety, insect and wildlife endpoints.
        if (operateType == 1) {
            url = "supervise/safetyAdd";
        } else if (operateType == 2) {
            url = "supervise/insectAdd";
        } else if (operateType == 3) {
            url = "supervise/wildlifeAdd";
        } else {
            mView.showError("选择报警类型异常！");
        }
        // The token is read from Type.TOKEN at send time, and a response code of 1 counts as
        // success.
        info.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), url, true, info, response -> {
            BaseRpBean baseRpBean = GsonUtil.gsonToBean(response, BaseRpBean.class);
            mView.alarmSuccess(baseRpBean.getCode() == 1, baseRpBean.getMsg());
        });
    }
}

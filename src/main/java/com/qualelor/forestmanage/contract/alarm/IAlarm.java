/*
 * Contract for submitting an alarm: the presenter takes a record with media files, and the view
 * gets the outcome with a message.
 */
package com.qualelor.forestmanage.contract.alarm;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

/**
 * @function   告警的提交
 **/
public interface IAlarm extends Contract {

    interface V extends Contract.View {
        void alarmSuccess(boolean isSuccess,String msg);
    }

    interface P extends Contract.Presenter {
        /**
         * The type int is passed alongside the record and files.
         */
        void alarmAdd(RqAlarmRecord info, List<LocalMedia> files,int type);
    }
}

/*
 * Contract for syncing alarm records: the presenter reports one record with media and removes
 * stored records, and the view gets the report outcome.
 */
package com.qualelor.forestmanage.contract.datasync;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

public interface IDataSync extends Contract {

    interface V extends Contract.View {
        void reportAlarmRes(boolean isSuccess,String msg);
    }

    interface P extends Contract.Presenter {
        void reportAlarm(RqAlarmRecord info, List<LocalMedia> files, int type);

        //移除告警记录
        void removeAlarmDB(long id);
    }
}

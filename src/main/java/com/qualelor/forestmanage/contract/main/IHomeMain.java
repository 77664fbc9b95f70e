/*
 * Home screen contract. Each presenter call has a view callback with a success flag: getUserInfo
 * with setUserInfo, getMsg with a notice list, and checkVersion with a version bean.
 */
package com.qualelor.forestmanage.contract.main;

import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

public interface IHomeMain extends Contract {

    interface V extends Contract.View {
        void setMsg(boolean isSuccess, List<RpNotice.DataBean> list);
        void checkVersion(boolean isSuccess, RpVersionInfo bean);

        void setUserInfo(boolean isSuccess,String msg);
    }

    interface P extends Contract.Presenter {
        //获取用户信息
        void getUserInfo();

        void getMsg();

        void checkVersion();
    }
}

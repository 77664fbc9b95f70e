/*
 * Backs the main home screen: it loads the current user profile, checks the app version and
 * fetches the announcement list. Each request posts the token and parses the JSON reply. initData
 * and getUserInfo both save a successful profile through UserInfoM before notifying the view, so
 * later readers of the stored profile get the fresh copy.
 */
package com.qualelor.forestmanage.presenter.main;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.main.IHomeMain;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.UserInfoM;

public class HomeMainP extends BasePresenter<IHomeMain.V> implements IHomeMain.P{
    @Override
    public void initData(Object bean) {
        HttpUtils.postJson(mView.getContext(),"supervise/userInfo",false, Type.token(),json->{
            UserInfo user= GsonUtil.gsonToBean(json,UserInfo.class);
            if(user.getCode()==1) {
                UserInfoM.saveUserInfor(mView.getContext(),user);
                mView.initSuccess(true,user.getData());
            }
        });

    }

    @Override
    public void checkVersion() {
        HttpUtils.postJson(mView.getContext(),"supervise/version",true,Type.token(),json->{
            RpVersionInfo bean = GsonUtil.gsonToBean(json, RpVersionInfo.class);
            if(bean.getCode()==1){
                // The whole version bean goes to the view; on failure the server message is shown
                // as an error.
                mView.checkVersion(true,bean);
            }else mView.showError(bean.getMsg());
        });
    }

    @Override
    public void getUserInfo() {
        HttpUtils.postJson(mView.getContext(),"supervise/userInfo",false,Type.token(),json->{
            UserInfo userInfo=GsonUtil.gsonToBean(json,UserInfo.class);
            if(userInfo.getCode()==1){
                UserInfoM.saveUserInfor(mView.getContext(),userInfo);
                // Unlike initData, this passes the server message instead of the user data and
                // also reports failures.
                mView.setUserInfo(true,userInfo.getMsg());
            }else mView.setUserInfo(false,userInfo.getMsg());
        });
    }

    @Override
    public void getMsg() {
        HttpUtils.postJson(mView.getContext(),"supervise/announceList",false,Type.token(),json->{

            // Parsing is guarded here, so malformed JSON shows an error instead of throwing out of
            // the callback.
            try {
                RpNotice rpNotice= GsonUtil.gsonToBean(json,RpNotice.class);
                mView.setMsg(rpNotice.getCode()==1,rpNotice.getData());
            }catch (Exception e){
                e.printStackTrace();
                mView.showError("获取消息列表异常！");
            }

        });
    }
}

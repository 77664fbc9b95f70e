/*
 * Loads the signed-in user's profile and changes the avatar through the server, reporting outcomes
 * to the attached view. Loading posts the token and, on code 1, stores the profile locally before
 * passing its data on. The avatar change is two chained requests: an upload whose callback string
 * becomes the avatar field of a setUserInfo post.
 */
package com.qualelor.forestmanage.presenter.my;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.bean.request.RqMyInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IMyInfo;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.UserInfoM;

public class MyInfoP extends BasePresenter<IMyInfo.V> implements IMyInfo.P {

    @Override
    public void initData(Object obj) {
        HttpUtils.postJson(mView.getContext(), "supervise/userInfo", false, Type.token(), s -> {
            UserInfo info = GsonUtil.gsonToBean(s, UserInfo.class);
            // On any code other than 1 the view receives no callback from this request.
            if (info.getCode() == 1) {
                UserInfoM.saveUserInfor(mView.getContext(), info);
                mView.initSuccess(true, info.getData());
            }
        });
    }

    @Override
    public void updateHead(LocalMedia media) {
        // With null media neither the upload nor the update request is made.
        if (media == null) return;
        HttpUtils.postAttachment(mView.getContext(), media, s -> {
            //服务器上传的路径请求update接口
            RqMyInfo rq = new RqMyInfo();
            rq.setToken(Type.TOKEN);
            rq.setAvatar(s);
            // Runs only inside the upload callback; success and failure both reach
            // updateHeadSuccess with the server's msg.
            HttpUtils.postJson(mView.getContext(), "supervise/setUserInfo", true, rq, json -> {
                BaseRpBean bean = GsonUtil.gsonToBean(json, BaseRpBean.class);
                if (bean.getCode() == 1) {
                    mView.updateHeadSuccess(true, bean.getMsg());
                } else {
                    mView.updateHeadSuccess(false, bean.getMsg());
                }
            });
        });
    }
}

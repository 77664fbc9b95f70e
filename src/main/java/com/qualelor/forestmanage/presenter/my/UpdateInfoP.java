/*
 * Sends edited profile fields to the setUserInfo endpoint and reports the result to the view.
 */
package com.qualelor.forestmanage.presenter.my;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.request.RqMyInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IUpdateInfo;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class UpdateInfoP extends BasePresenter<IUpdateInfo.V> implements IUpdateInfo.P {
    @Override
    public void update(RqMyInfo rq) {
        // The token is filled in here, replacing any token already on rq, so callers need not set
        // it.
        rq.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), "supervise/setUserInfo", true, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            // Code 1 is success; any other code reaches the view as a failure with the server's msg.
            mView.updateSuccess(bean.getCode() == 1, bean.getMsg());
        });
    }
}

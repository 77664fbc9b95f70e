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
        // Token is set here, overwriting any token the caller put in rq.
        rq.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), "supervise/setUserInfo", true, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            // Only code 1 reaches the view; other codes get no callback.
            if (bean.getCode() == 1)
                mView.updateSuccess(true, bean.getMsg());
        });
    }
}

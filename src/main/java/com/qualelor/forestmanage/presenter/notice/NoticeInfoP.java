/*
 * Requests one notice's details by announce id and reports only whether the server answered with
 * code 1.
 */
package com.qualelor.forestmanage.presenter.notice;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.RqUid;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class NoticeInfoP extends BasePresenter {
    @Override
    public void initData(Object obj) {
        RqUid uid = new RqUid();
        uid.setToken(Type.TOKEN);
        // String.valueOf gives "null" for a null obj, so a request is still sent.
        uid.setAnnounce_id(String.valueOf(obj));
        HttpUtils.postJson(mView.getContext(), "supervise/announceInfo", false, uid, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            // The body is read only as BaseRpBean, and the data argument passed on is null.
            mView.initSuccess(bean.getCode() == 1, null);
        });
    }
}

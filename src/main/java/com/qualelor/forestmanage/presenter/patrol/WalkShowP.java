/*
 * Fetches one patrol trajectory by id and passes its data and code-1 success flag to the view.
 */
package com.qualelor.forestmanage.presenter.patrol;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.RqUid;
import com.qualelor.forestmanage.bean.response.RpWalkShow;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class WalkShowP extends BasePresenter {
    @Override
    public void initData(Object obj) {
        super.initData(obj);
        // Checked after super.initData, so the base call still runs for a null id; a null id then
        // shows a toast and sends no request.
        if (obj==null){
            mView.showToast("查询ID为空");
            return;
        }
        RqUid uid = new RqUid();
        // The id is obj's string form, e.g. Integer 42 becomes "42".
        uid.setId(String.valueOf(obj));
        uid.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), "supervise/trajectoryInfo", false, uid, s -> {
            RpWalkShow bean = GsonUtil.gsonToBean(s, RpWalkShow.class);
            mView.initSuccess(bean.getCode()==1,bean.getData());
        });
    }
}

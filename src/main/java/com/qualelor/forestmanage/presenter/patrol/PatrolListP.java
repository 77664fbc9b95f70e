/*
 * Loads the patrol trajectory list, forwarding obj as a string to Type.token and the parsed list
 * data with its code-1 flag to the view.
 */
package com.qualelor.forestmanage.presenter.patrol;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.response.RpPatrolList;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class PatrolListP extends BasePresenter {
    @Override
    public void initData(Object obj) {
        // The base initData runs before the request is issued.
        super.initData(obj);
        HttpUtils.postJson(mView.getContext(), "supervise/trajectoryList", true, Type.token(String.valueOf(obj)), s -> {
            RpPatrolList rp = GsonUtil.gsonToBean(s, RpPatrolList.class);
            mView.initSuccess(rp.getCode()==1,rp.getData());
        });
    }
}

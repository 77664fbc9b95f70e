/*
 * Backs the personal page: it checks the app version for the view, and initData is left empty.
 */
package com.qualelor.forestmanage.presenter.main;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IMy;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class MyP extends BasePresenter<IMy.V> implements IMy.P {
    @Override
    public void checkVersion() {
        // Same version request as HomeMainP.checkVersion, except that the third postJson argument
        // is false.
        HttpUtils.postJson(mView.getContext(),"supervise/version",false,Type.token(),json->{
            RpVersionInfo bean = GsonUtil.gsonToBean(json, RpVersionInfo.class);
            if(bean.getCode()==1){
                mView.checkVersion(true,bean);
            }else mView.showError(bean.getMsg());
        });
    }

    @Override
    public void initData(Object bean) {

    }
}

/*
 * Fetches the area list and the monitoring station list for the GIS monitor map and passes each
 * result to the attached view. Both methods post the token from Type.token() and parse the JSON
 * reply. A code of 1 means success; any other code gives the view false with null data.
 */
package com.qualelor.forestmanage.presenter.gis;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.response.RpCityList;
import com.qualelor.forestmanage.bean.response.RpMonitorList;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.gis.IGisMapMonitor;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class GisMapMonitorP extends BasePresenter<IGisMapMonitor.V> implements IGisMapMonitor.P {
    @Override
    public void getCityList() {
        HttpUtils.postJson(mView.getContext(),"supervise/arealist",false,Type.token(),json->{
            RpCityList rpCityList = GsonUtil.gsonToBean(json, RpCityList.class);
            if(rpCityList.getCode()==1) mView.setCityList(true,rpCityList.getData());
            else  mView.setCityList(false,null);
        });
    }

    @Override
    public void getMonitorList() {
        // Same request shape as getCityList; only the endpoint and the response type differ.
        HttpUtils.postJson(mView.getContext(),"supervise/stations",false,Type.token(),json->{
            RpMonitorList rpMonitorList = GsonUtil.gsonToBean(json, RpMonitorList.class);
            if(rpMonitorList.getCode()==1) mView.setMonitorList(true,rpMonitorList.getData());
            else  mView.setMonitorList(false,null);
        });
    }
}

/*
 * Map contract for monitoring devices. Each presenter request has a matching view callback:
 * getMonitorList feeds setMonitorList, and getCityList feeds setCityList.
 */
package com.qualelor.forestmanage.contract.gis;

import com.qualelor.forestmanage.bean.response.RpCityList;
import com.qualelor.forestmanage.bean.response.RpMonitorList;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

/**
 * @function 监控设备相关的地图功能
 **/
public interface IGisMapMonitor extends Contract{

    interface V extends Contract.View {
        /**
         * Each callback carries a success flag plus the list of data beans.
         */
        void setMonitorList(boolean isSuccess, List<RpMonitorList.DataBean> data);
        void setCityList(boolean isSuccess, List<RpCityList.DataBean> data);
    }

    interface P extends Contract.Presenter {
        void getMonitorList();
        void getCityList();
    }
}

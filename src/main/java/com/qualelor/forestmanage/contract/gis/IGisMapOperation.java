/*
 * Map business contract: the presenter submits a patrol track or an area measurement built from
 * LatLng points. The view gets one success-and-message callback per submission, plus
 * setAreaRecordRes, which delivers a list of points.
 */
package com.qualelor.forestmanage.contract.gis;

import com.amap.api.maps.model.LatLng;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

/**
 * @function 对地图的一些业务处理
 **/
public interface IGisMapOperation extends Contract {

    interface V extends Contract.View {
        /**
         * P has no method paired with this callback.
         */
        void setAreaRecordRes(boolean isSuccess, List<LatLng> data);
        //提交轨迹
        void reportWalkRecord(boolean isSuccess,String msg);
        //提交面积测量
        void reportAreaRecord(boolean isSuccess,String msg);

    }

    interface P extends Contract.Presenter {

        //提交巡护轨迹
        void reportWalkRecord(float distance,long startTime,long endTime, List<LatLng> data);
        //提交面积测量
        void reportAreaRecort(int type,float area,float perimeter, List<LatLng> data,long dotime);

    }
}

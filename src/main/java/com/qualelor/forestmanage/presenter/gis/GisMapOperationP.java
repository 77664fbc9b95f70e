/*
 * Builds and posts two kinds of map record, area measurements and patrol walks, then passes the
 * server's verdict and message back to the view. Each method fills a request bean with the given
 * values plus the stored token before posting. The view gets true only when the reply code is 1. A
 * walk with fewer than two points is rejected locally with a toast and is never sent.
 */
package com.qualelor.forestmanage.presenter.gis;

import com.amap.api.maps.model.LatLng;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.request.RqAreaRecordAdd;
import com.qualelor.forestmanage.bean.request.RqWalkRecordAdd;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.gis.IGisMapOperation;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

import java.util.List;

public class GisMapOperationP extends BasePresenter<IGisMapOperation.V> implements IGisMapOperation.P {
    @Override
    public void reportAreaRecort(int type, float area, float perimeter, List<LatLng> randomPonints, long dotime) {
        // The point list is passed through as given, and area and perimeter are used exactly as
        // the caller computed them.
        RqAreaRecordAdd rq=new RqAreaRecordAdd();
        rq.setCoordinates(randomPonints);
        rq.setArea(area);
        rq.setPerimeter(perimeter);
        rq.setType(type);
        rq.setDotime(dotime);
        rq.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(),"supervise/measureAdd",false,rq,json->{
            BaseRpBean rp=GsonUtil.gsonToBean(json,BaseRpBean.class);
            if(rp.getCode()==1) mView.reportAreaRecord(true,rp.getMsg());
            else mView.reportAreaRecord(false,rp.getMsg());
        });
    }

    @Override
    public void reportWalkRecord(float distance, long startTime, long endTime, List<LatLng> randomPonints) {
        // A track needs at least two points to form a segment. For example, a single recorded
        // point gives size 1 and goes to the toast branch.
        if(randomPonints.size()>1){
            RqWalkRecordAdd rq=new RqWalkRecordAdd();
            rq.setDistance(distance);
            rq.setStarttime(startTime);
            rq.setEndtime(endTime);
            rq.setCoordinates(randomPonints);
            rq.setToken(Type.TOKEN);
            HttpUtils.postJson(mView.getContext(),"supervise/trajectoryAdd",false,rq,json->{
                BaseRpBean rp=GsonUtil.gsonToBean(json,BaseRpBean.class);
                // The server message is forwarded for both outcomes, so the view can show the
                // server's own text.
                mView.reportWalkRecord(rp.getCode()==1,rp.getMsg());
            });
        }else {
            mView.showToast("行走距离太短，本次巡护记录无效！");
        }
    }
}

/*
 * One patrol track for display. Its points are parsed straight into LatLng objects, so the JSON
 * points must use LatLng's own field names.
 */
package com.qualelor.forestmanage.bean.response;

import com.amap.api.maps.model.LatLng;
import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 一条巡护轨迹
 */
public class RpWalkShow extends BaseRpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LatLng> coordinates;
        //巡护区域
        private String area;
        //距离 km
        private float distance;

        public List<LatLng> getCoordinates() {
            return coordinates;
        }

        public String getArea() {
            return area;
        }

        public float getDistance() {
            return distance;
        }
    }
}

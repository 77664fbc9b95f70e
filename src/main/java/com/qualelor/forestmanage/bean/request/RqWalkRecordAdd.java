/*
 * Patrol-track body with distance in km, start and end in seconds, and the points as LatLng
 * objects.
 */
package com.qualelor.forestmanage.bean.request;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 巡护轨迹上报
 */
public class RqWalkRecordAdd {
    private String token;
    //距离 km
    private float distance;
    //开始、结束时间（秒）
    private long starttime;
    /**
     * Duration in seconds is endtime − starttime: for example, starttime 1200 and endtime 4800
     * give 3600 s, one hour.
     */
    private long endtime;
    private List<LatLng> coordinates;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }
}

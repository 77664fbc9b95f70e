/*
 * Area-measurement body whose points travel as a list of LatLng objects, not as a string. Areas
 * are in km², lengths in km and the time in seconds, so unit conversions belong before the
 * setters.
 */
package com.qualelor.forestmanage.bean.request;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 面积测量上报
 */
public class RqAreaRecordAdd {
    private String token;
    /**
     * Sent as is; the values it accepts are not defined here.
     */
    private int type;
    //面积 km²
    private float area;
    //周长 km
    private float perimeter;
    private List<LatLng> coordinates;
    //测量时间（秒）
    private long dotime;

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setPerimeter(float perimeter) {
        this.perimeter = perimeter;
    }

    public void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }

    public void setDotime(long dotime) {
        this.dotime = dotime;
    }
}

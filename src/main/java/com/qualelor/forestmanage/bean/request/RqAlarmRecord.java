/*
 * Alarm report body. Only harm, do_time and scopeArea have getters, so those are the values code
 * can read back from a copy stored as JSON. The position is held twice: coordinates is the single
 * point as a longitude-first string, and latLngList holds the measured outline as LatLng objects.
 */
package com.qualelor.forestmanage.bean.request;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 报警上报，离线时也以JSON保存在本地等待同步
 */
public class RqAlarmRecord {
    private String token;
    //名称（害虫、动物）
    private String title;
    //危害程度
    private String harm;
    private String content;
    //经纬度 "经度,纬度"
    private String coordinates;
    //报警时间（秒）
    private long do_time;
    //测量范围的点
    private List<LatLng> latLngList;
    //测量范围面积 km²
    private float scopeArea;
    //上传后的图片路径
    private String images;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHarm() {
        return harm;
    }

    public void setHarm(String harm) {
        this.harm = harm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public long getDo_time() {
        return do_time;
    }

    public void setDo_time(long do_time) {
        this.do_time = do_time;
    }

    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public float getScopeArea() {
        return scopeArea;
    }

    public void setScopeArea(float scopeArea) {
        this.scopeArea = scopeArea;
    }

    public void setImages(String images) {
        this.images = images;
    }
}

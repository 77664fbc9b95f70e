/*
 * Entity that LitePal saves for one alarm record captured on the device: an int type, the alarm
 * data as a string and a media file path. Callers read and write it through plain getters and
 * setters.
 */
package com.qualelor.forestmanage.bean.litepal;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 告警采集记录
 */
public class DBAlarmRecord extends LitePalSupport {
    //自动维护当前类id
    public long getId() {
        // The id is not a declared field; it comes from the object id that LitePalSupport keeps
        // for the stored row.
        return getBaseObjId();
    }
    //当前数据类型
    @Column(defaultValue = "0", nullable = false)
    private int type;
    private String alarmData;
    //媒体文件路径
    private String mediaPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlarmData() {
        return alarmData;
    }

    public void setAlarmData(String alarmData) {
        this.alarmData = alarmData;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
}

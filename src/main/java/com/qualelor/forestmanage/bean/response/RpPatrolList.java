/*
 * Patrol-record list. Each record's duration is endtime − starttime in seconds, and its distance
 * is a float in km.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 巡护轨迹记录列表
 */
public class RpPatrolList extends BaseRpBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        //巡护区域
        private String area;
        //距离 km
        private float distance;
        //开始、结束时间（秒）
        private long starttime;
        private long endtime;

        public String getId() {
            return id;
        }

        public String getArea() {
            return area;
        }

        public float getDistance() {
            return distance;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }
    }
}

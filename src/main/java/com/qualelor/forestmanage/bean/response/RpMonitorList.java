/*
 * Monitoring-station list; each entry is shown by its name, leader, mobile, address and a type
 * string.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 监测站列表
 */
public class RpMonitorList extends BaseRpBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        //负责人
        private String leader;
        private String mobile;
        //"经度,纬度"
        private String coordinates;
        private String address;
        //sensor 气象、camera 视频、trap 虫情
        private String type;

        public String getName() {
            return name;
        }

        public String getLeader() {
            return leader;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCoordinates() {
            return coordinates;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }
    }
}

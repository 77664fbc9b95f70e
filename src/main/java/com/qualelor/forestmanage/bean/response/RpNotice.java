/*
 * Notice list. Each item carries its own read flag, a link to a detail page and a publish time in
 * seconds.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 通知列表，最新的在前
 */
public class RpNotice extends BaseRpBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        //详情页地址
        private String url;
        //1 已读，其他未读
        private int status;
        //发布时间（秒）
        private long createtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}

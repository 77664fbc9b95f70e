/*
 * Banner list, each item holding only an image path. data is null when the JSON lacks it, and
 * ListUtils.isEmpty treats null and empty alike.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 首页轮播图
 */
public class RpBanner extends BaseRpBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        //图片路径
        private String images;

        public String getImages() {
            return images;
        }
    }
}

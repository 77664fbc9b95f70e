/*
 * Two-level tree: each city in data carries its counties in children. Either list can be null when
 * the JSON omits it, so check both levels before walking them.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

import java.util.List;

/**
 * 市和所属的县
 */
public class RpCityList extends BaseRpBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

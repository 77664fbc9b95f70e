/*
 * Latest-version reply with the version code and the package download address.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

/**
 * 服务器上的最新版本
 */
public class RpVersionInfo extends BaseRpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, so it must be parsed before it is compared with the app's int version code.
         * For example, Integer.parseInt("12") is 12, which is greater than 11, and means an update
         * exists.
         */
        private String versionCode;
        //安装包下载地址
        private String downloadurl;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}

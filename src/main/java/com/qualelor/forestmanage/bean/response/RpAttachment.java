/*
 * Upload reply whose only payload is the files string. getData() is null when the JSON has no data
 * object, so read it only after getCode() is 1.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

/**
 * 文件上传返回：files 为服务器上的文件路径
 */
public class RpAttachment extends BaseRpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String files;

        public String getFiles() {
            return files;
        }
    }
}

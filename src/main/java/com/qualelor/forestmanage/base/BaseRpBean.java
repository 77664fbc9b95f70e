/*
 * Status fields that every response bean here inherits before adding its own data field.
 */
package com.qualelor.forestmanage.base;

/**
 * 接口返回的公共部分：code 为 1 时成功，msg 为服务器的提示
 */
public class BaseRpBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Login body; it has only setters, so it is only written and serialized.
 */
package com.qualelor.forestmanage.bean.request;

/**
 * 登录请求
 */
public class RqCheckLogin {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

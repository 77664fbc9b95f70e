/*
 * Serves both flows from one constructor. Pass null for the field a flow does not use,
 * old_password when recovering or verification_code when changing, and Gson leaves that field out
 * of the body. The getters let the caller check the inputs before sending, and token is set apart
 * from them.
 */
package com.qualelor.forestmanage.bean.request;

/**
 * 修改密码（旧密码）和找回密码（手机验证码）共用的请求
 */
public class RqChangePsw {
    private String token;
    private String mobile;
    private String old_password;
    private String password;
    private String verification_code;

    public RqChangePsw(String mobile, String old_password, String password, String verification_code) {
        this.mobile = mobile;
        this.old_password = old_password;
        this.password = password;
        this.verification_code = verification_code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOld_password() {
        return old_password;
    }

    public String getPassword() {
        return password;
    }

    public String getVerification_code() {
        return verification_code;
    }
}

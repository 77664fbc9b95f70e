/*
 * Partial profile update: set only the fields that changed and leave the others null, so they are
 * not sent. token is set apart from the edited fields.
 */
package com.qualelor.forestmanage.bean.request;

/**
 * 修改个人信息，只发送设置过的字段
 */
public class RqMyInfo {
    private String token;
    private String realname;
    private String mobile;
    private String user_email;
    //头像上传后的路径
    private String avatar;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

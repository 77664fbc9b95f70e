/*
 * Carries the logged-in user's session and profile under data. The fields have no setters, so
 * values come only from parsed JSON.
 */
package com.qualelor.forestmanage.bean;

import com.qualelor.forestmanage.base.BaseRpBean;

/**
 * 登录和个人信息接口返回的用户信息，也以JSON保存在本地（UserInfoM）
 */
public class UserInfo extends BaseRpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested static so it can be parsed without an outer instance. token and expire_time are
     * Strings, so any check against the clock has to parse expire_time first. Any field absent
     * from the JSON stays null.
     */
    public static class DataBean {
        private String token;
        private String expire_time;
        //账号状态 "1" 为可登录
        private String user_status;
        private String realname;
        private String mobile;
        private String user_email;
        private String department;
        private String user_nickname;
        //头像路径
        private String avatar;

        public String getToken() {
            return token;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getUser_status() {
            return user_status;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getDepartment() {
            return department;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

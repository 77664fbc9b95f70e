/*
 * Every field has only a setter, so the object is only written and then serialized. One class
 * serves lookups by mobile, by announce_id or by id, with token set alongside.
 */
package com.qualelor.forestmanage.bean;

/**
 * 按手机号、通知id或记录id查询的请求；没有设置的字段不会发送
 */
public class RqUid {
    private String token;
    private String mobile;
    private String announce_id;
    private String id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAnnounce_id(String announce_id) {
        this.announce_id = announce_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

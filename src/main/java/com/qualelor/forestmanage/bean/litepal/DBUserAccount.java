/*
 * Each saved instance becomes a row of LitePal's table for this class, with account and psw set
 * once by the constructor.
 */
package com.qualelor.forestmanage.bean.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 登录过的账号密码
 */
public class DBUserAccount extends LitePalSupport {
    private String account;
    private String psw;

    public DBUserAccount(String account, String psw) {
        this.account = account;
        this.psw = psw;
    }

    public String getAccount() {
        return account;
    }

    public String getPsw() {
        return psw;
    }
}

/*
 * Holds the login type, token and page size as mutable statics and builds request parameter maps
 * from them. Each helper returns a new HashMap holding the TOKEN value at call time, so TOKEN must
 * be set before any of them is called.
 */
package com.qualelor.forestmanage.common;

import com.qualelor.forestmanage.utils.TextsUtils;

import java.util.HashMap;

public class Type {
    //登录信息 获取相应的url
    public static int LOGIN_TYPE = 0;
    public static String TOKEN = "";
    public static int PAGE_NUM = 10;

    public static HashMap<String, String> token() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        return map;
    }

    /**
     * Puts page unconditionally, whereas tokenState and tokenQuery leave page out when
     * TextsUtils.isEmpty reports it empty.
     */
    public static HashMap<String, String> token(String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        return map;
    }

    public static HashMap<String, String> tokenState(String state, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        if (!TextsUtils.isEmpty(page)) {
            map.put("page", page);
        }
        // status is put whether or not page was added.
        map.put("status", state);
        return map;
    }

    public static HashMap<String, String> tokenQuery(String query, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        if (!TextsUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("query", query);
        return map;
    }


}

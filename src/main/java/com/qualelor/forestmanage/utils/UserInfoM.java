/*
 * Stores the logged-in UserInfo as a JSON string under Global.USER_INFO through SPUtils and
 * GsonUtil, and rebuilds the object from that string.
 */
package com.qualelor.forestmanage.utils;

import android.content.Context;

import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.common.Global;

/**
 * 登录用户信息，以JSON保存在本地，离线登录时使用
 */
public class UserInfoM {

    public static void saveUserInfor(Context context, UserInfo userInfo) {
        SPUtils.setString(context, Global.USER_INFO, GsonUtil.gsonString(userInfo));
    }

    /**
     * 没有保存过时返回 null
     */
    public static UserInfo getUserInfo(Context context) {
        String json = SPUtils.getString(context, Global.USER_INFO, null);
        // A missing key yields the null default, and an empty stored string is treated the same
        // way; both cases return null.
        return TextsUtils.isEmpty(json) ? null : GsonUtil.gsonToBean(json, UserInfo.class);
    }
}

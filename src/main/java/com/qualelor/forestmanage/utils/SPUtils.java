/*
 * Every setting lives in the one private preferences file named below, so keys from all screens
 * share one namespace. Each getter returns defValue when the key is missing.
 */
package com.qualelor.forestmanage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地配置，都保存在同一个 SharedPreferences 文件中
 */
public class SPUtils {
    private static final String FILE_NAME = "forest_manage";

    private static SharedPreferences sp(Context context) {
        // Android caches a preferences object per name, so opening it on each call is cheap.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // Reading a key that was stored with another type throws ClassCastException, so each key
        // must always use the same getter and setter pair.
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates memory at once, so a following get sees the value, and writes to disk in
        // the background; the writes are not waited for.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}

/*
 * A single static Gson converts objects to and from JSON for the whole app; one shared instance
 * works because Gson is thread-safe. gsonToBean returns null for null or empty input, so check the
 * result.
 */
package com.qualelor.forestmanage.utils;

import com.google.gson.Gson;

/**
 * 对象和JSON互转。null 字段不写入JSON，所以请求只带设置过的字段
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}

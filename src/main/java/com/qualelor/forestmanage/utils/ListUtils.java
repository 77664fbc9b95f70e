package com.qualelor.forestmanage.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 用分隔符连接，如 [a, b] 和 "," 得到 "a,b"
     */
    public static String listToString(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * 按分隔符拆分，空字符串得到空列表
     */
    public static List<String> stringToList(String str, String separator) {
        String[] array = stringToArray(str, separator);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * 按分隔符拆分，空字符串返回 null
     */
    public static String[] stringToArray(String str, String separator) {
        if (TextsUtils.isEmpty(str)) {
            return null;
        }
        return str.split(Pattern.quote(separator));
    }

    /**
     * The view callbacks hand lists over as Object: a List is returned with its items as cls, and
     * anything else (null) gives an empty list.
     */
    public static <T> List<T> objToList(Object obj, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (obj instanceof List) {
            for (Object item : (List<?>) obj) {
                list.add(cls.cast(item));
            }
        }
        return list;
    }
}

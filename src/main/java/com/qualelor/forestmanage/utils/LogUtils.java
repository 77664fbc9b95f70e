/*
 * Routes Android log calls through two static flags that only setDebug changes, and it always
 * changes them together, so logging is on from class load until setDebug(false) is called. Most
 * methods log only when isLog is set and the level is DEBUG_LEVEL. The Throwable variant of e
 * checks isLog alone, which gives the same result because the flags move together.
 */
package com.qualelor.forestmanage.utils;

import android.util.Log;

/**
 * Log日志管理
 */
public class LogUtils {

    private static boolean isLog = true;
    private static LogLevel logLevel = LogLevel.DEBUG_LEVEL;
    private static String TAG = "Qualelor-forest";

    /**
     * 是否开启debug，如果 debug 为 false 则关闭所有日志显示
     *
     * @param debug
     */
    public static void setDebug(boolean debug) {
        if (debug) {
            logLevel = LogLevel.DEBUG_LEVEL;
            isLog = true;
        } else {
            logLevel = LogLevel.RELEASE_LEVEL;
            isLog = false;
        }
    }

    public static void i(String msg) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.i(TAG, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.i(tag, msg, tr);
    }

    public static void e(String msg) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Prefixes the caller's tag with TAG and "--", so tag postAttachment logs under
        // TAG--postAttachment, while the other tagged methods use the tag as given.
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.e(TAG + "--" + tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isLog) Log.e(tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.d(tag, msg, tr);
    }

    public static void w(String msg) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isLog && logLevel == LogLevel.DEBUG_LEVEL) Log.w(tag, msg, tr);
    }

    public enum LogLevel {
        /**
         * 调试时日志级别，会打印出日志
         */
        DEBUG_LEVEL,
        /**
         * 发布时日志级别，不打印日志
         */
        RELEASE_LEVEL
    }
}

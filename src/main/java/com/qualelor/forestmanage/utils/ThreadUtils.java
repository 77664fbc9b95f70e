/*
 * Posts runnables to the queue held by MyApp.handler, optionally after a delay, and removes
 * pending ones.
 */
package com.qualelor.forestmanage.utils;

import com.qualelor.forestmanage.MyApp;

/**
 * 在主线程执行，通过 MyApp.handler
 */
public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        MyApp.handler.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        MyApp.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeOnUiThread(Runnable runnable) {
        // Only pending posts of this same Runnable instance are removed, so callers must keep the
        // reference they posted.
        MyApp.handler.removeCallbacks(runnable);
    }
}

/*
 * Debounces taps by comparing the current time with the last accepted one: isFastClick rejects
 * taps within 500 ms, isBackClick back presses within 2000 ms.
 */
package com.qualelor.forestmanage.utils;

/**
 * 防止按钮连击工具类
 */
public class ButtonUtils {

        private static long lastClickTime;
        private static long lastBackClickTime;


        public synchronized static boolean isFastClick() {
            long time = System.currentTimeMillis();
            // The timestamp moves only on accepted taps, so a burst stays rejected until 500 ms
            // after the last accepted one; the first call passes since the field starts at 0.
            if (time - lastClickTime < 500) {
                return true;
            }
            lastClickTime = time;
            return false;
        }

    //两次安全点击后退键间隔2000，超过允许返回
    public synchronized static boolean isBackClick() {
        long time = System.currentTimeMillis();
        LogUtils.e("lastBackClickTime",String.valueOf(lastBackClickTime));
        LogUtils.e("time",String.valueOf(time));
        if (time-lastBackClickTime<2000) {
            return true;
        }
        lastBackClickTime = time;
        return false;
    }

}

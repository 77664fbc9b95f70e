/*
 * Converts between the current time, 10-digit second timestamps, 13-digit millisecond timestamps
 * and formatted date strings, and builds relative-time labels. Second-based methods multiply by
 * 1000 and delegate to their millisecond counterparts. Every formatter is a new SimpleDateFormat
 * using the default time zone and locale, so calls share no state. TimerFormat24H takes
 * milliseconds, while timerDistanceNow and dayAfter work in seconds.
 */
package com.qualelor.forestmanage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    //获取10位数时间戳 (秒)
    public static long getTimeStamp() {
        // Integer division truncates, e.g. 12,345,678 ms becomes 12,345 s.
        return DateUtils.getTimeStampMillis() / 1000;
    }

    //获取13位(毫秒)时间戳
    public static long getTimeStampMillis() {
        return System.currentTimeMillis();
    }

    //获取当前时间 xxxx-xx-xx
    public static String getDateYMD() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        return fmt.format(d).toString();
    }

    //获取当前时间 xxxx-xx-xx xx:xx
    public static String getDateYMDHM() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date();
        return fmt.format(d).toString();
    }

    //日期转十位数时间戳
    public static long dateToStampYMD(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // Parsing uses the default time zone, so the same string yields different timestamps
            // on devices set to different zones; the dateToStamp methods differ only in pattern.
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime() / 1000;
    }

    //日期转十位数时间戳
    public static long dateToStampYMDHM(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime() / 1000;
    }

    //日期转十位数时间戳 yyyy-MM-dd HH:mm:ss
    public static long dateToStampYMDHMS(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime() / 1000;
    }


    /**
     * @param timestamp 十位数时间戳
     * @return
     */
    //十位数时间戳转日期xxxx年xx月
    public static String stampToDateYM(long timestamp) {
        // Seconds become milliseconds in long arithmetic before formatting; the other stampTo
        // methods follow the same pattern.
        return DateUtils.stampMillisToDateYM(timestamp * 1000);
    }

    //十三位数时间戳转日期xxxx年xx月
    public static String stampMillisToDateYM(long timestampMillis) {
        Date date = new Date(timestampMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        // 日期转化为字符串
        return sdf.format(date);
    }


    //十位数时间戳转日期xxxx-xx-xx
    public static String stampToDateYMD(long timestamp) {
        return DateUtils.stampMillisToDateYMD(timestamp * 1000);
    }

    //十三位数时间戳转日期xxxx-xx-xx
    public static String stampMillisToDateYMD(long timestampMillis) {
        Date date = new Date(timestampMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the full date-time and keeps the part before the space, which equals the
        // yyyy-MM-dd text.
        String[] ss = sdf.format(date).split(" ");

        // 日期转化为字符串
        return ss[0];
    }


    //十位数时间戳转日期xxxx-xx-xx xx:xx
    public static String stampToDateYMDHM(long timestamp) {
        return DateUtils.stampMillisToDateYMDHM(timestamp * 1000);
    }

    //十三位数时间戳转日期xxxx-xx-xx xx:xx
    public static String stampMillisToDateYMDHM(long timestampMillis) {
        Date date = new Date(timestampMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 日期转化为字符串
        return sdf.format(date);
    }


    //十位数时间戳转日期xxxx-xx-xx xx:xx:xx
    public static String stampToDateYMDHMS(long timestamp) {
        return DateUtils.stampMillisToDateYMDHMS(timestamp * 1000);
    }

    //十三位数时间戳转日期xxxx-xx-xx xx:xx:xx
    public static String stampMillisToDateYMDHMS(long timestampMillis) {
        Date date = new Date(timestampMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 日期转化为字符串
        return sdf.format(date);
    }


    //十位数时间戳转星期几
    public static String stampToDateWeek(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat("E");
        // Drops the first character of the default locale's short weekday name and prefixes 星期, so
        // the result depends on the device locale.
        return "星期"+(format.format(new Date(timestamp * 1000))).substring(1);
    }

    /**
     * @param tranferTime 时间戳
     * @return 指定格式时间
     *
     */
    public static String TimerFormat24H(long tranferTime) {
        //毫秒时间
        Date date = new Date(tranferTime);
        //将时间戳转换成日期
        String[] ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).split(" ");
        // The HH:mm:ss part is the default, replaced only when the millisecond timestamp is 0 to
        // 30 minutes in the past, e.g. 5 minutes ago gives 刚刚 and 15 minutes gives 20分钟以前; exactly
        // 10 minutes hits the first branch.
        String time = ss[1];
        long timeDifference = System.currentTimeMillis() - tranferTime;
        if (timeDifference >= 0 && timeDifference <= 10 * 60 * 1000) {
            time = "刚刚";
        } else if (timeDifference >= 10 * 60 * 1000 && timeDifference <= 10 * 60 * 1000 + 30 * 1000) {
            time = "10分钟以前";
        } else if (timeDifference >= 10 * 60 * 1000 + 30 * 1000 && timeDifference <= 30 * 60 * 1000) {
            time = "20分钟以前";
        }
        return time;
    }


    /**
     * @param afterDate 传进来第几天,
     * @return 返回当天之后几个时间日期
     */

    public static String dayAfter(int afterDate) {
        return DateUtils.dayAfter(DateUtils.getTimeStamp(), afterDate);
    }

    public static String dayAfter(long timestamp, int afterDate) {
        // afterDate * 1000L forces long arithmetic so large day offsets don't overflow int, e.g.
        // afterDate 2 adds 172,800,000 ms; negative values give earlier dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(timestamp * 1000 + afterDate * 1000L * 60 * 60 * 24);
    }



    /**
     * @param timestamp 距离现在多久的时间
     * @return 根据时间戳返回日期距离现在的日期，及相差时间
     */
    public static String timerDistanceNow(long timestamp) {
        // Units are tried from largest to smallest with 31-day months and 372-day years, using
        // integer division, e.g. 90,000 s exceeds 86,400 and returns 1天前, while 1,500 s returns
        // 25分钟前.
        long s = DateUtils.getTimeStamp() - timestamp;
        if (s > 12 * 31 * 24 * 3600l) {
            return s / (12 * 31 * 24 * 3600l) + "年前";
        } else if (s > 31 * 24 * 3600l) {
            return s / (31 * 24 * 3600l) + "个月前";
        } else if (s > 24 * 3600l) {
            return s / (24 * 3600l) + "天前";
        } else if (s > 1 * 3600l) {
            return s / (3600l) + "小时前";
        } else if (s > 10l * 60l) {
            return s / (60l) + "分钟前";
        } else if (s < 10 * 60l) {
            return "刚刚";
        } else {
            return "";
        }
    }

}

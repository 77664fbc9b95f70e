/*
 * Shared constants: request codes, string keys for login, settings and intent extras, paging and
 * image limits, and time spans.
 */
package com.qualelor.forestmanage.common;

public interface Global {
    //请求码
    int SCAN = 100;
    int SCAN_BANCK = 101;
    int CAMERA_CODE = 102;
    int CAMERA_ALBUM = 103;
    int MAP_MEASURE = 104;
    //登录信息
    String IS_FIRST = "manage_isFirst";
    String IS_LOGINED = "manage_isLogined";
    String USER_EXPIRE_TIME = "manage_user_expire_time";
    String USER_INFO = "manage_user_info";
    String USER_ACCOUNT = "manage_user_account";
    String USER_PSW = "manage_user_psw";
    String USER_TOKEN = "manage_user_token";
    //版本号
    String APP_VERSIONS_NAME = "manage_app_version_Name";

    //登录方式
    String LOGIN_TYPE = "login_type";

    //震动和声音
    String IS_VIBRATION = "is_vibration";
    String IS_VOICE = "is_voice";

    String REQUEST_COUNT = "REQUEST_COUNT";

    String ACTION_TIME_CLOCK = "action_time_clock";

    //activity跳转
    String CHANGE_MOBILE = "changemobile";
    String REGISTER = "register";
    String PSW_UPDATE = "pwd_update";
    String PSW_RESET = "pwd_reset";

    String INTENT_KEY = "intent_key";
    String INTENT_ID = "intent_id";
    String INTENT_INFO = "intent_info";
    String INTENT_RES_INFO = "intent_res_info";


    /**
     * PAGE is 20 here, while Type.PAGE_NUM starts at 10.
     */
    int PAGE = 20;
    int IMAGE_COMPRESS_SIZE = 500;
    int IMAGE_SHOW_MAX = 4;

    /**
     * HOUR_3 is 3 × 3,600,000 = 10,800,000 ms, and DAY_MS is 86,400,000 ms, both well inside int
     * range.
     */
    int HOUR_3 = 1000 * 3600 * 3;
    int HOUR = 1000 * 3600;
    int DAY_MS = 1000 * 3600 * 24;
    /**
     * Unlike DAY_MS, DAY is in seconds: 86,400.
     */
    int DAY = 3600 * 24;
}

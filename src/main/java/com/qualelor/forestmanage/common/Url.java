/*
 * Server locations and API paths. IMG_URL is the host root. URL adds "/api/", and the relative
 * paths below have no leading slash, so URL plus USER_LOGIN gives "/api/supervise/login" under the
 * host. The monitor, drone, report, detect and table constants are complete addresses written out
 * from IMG_URL, not from URL. Most paths sit under "supervise/", but HOME_NOTICE uses "common/".
 * Several names share one path: ALARM_WAIT_DO and ALARM_WAIT_LIST; the insect list and stats
 * constants; the wildlife list and stats constants; and the sensor detail and history constants.
 */
package com.qualelor.forestmanage.common;

public interface Url {
    String IMG_URL = "https://forest.example";
    String URL = IMG_URL + "/api/";
    /**
     * URL_FILE is the same string as IMG_URL.
     */
    String URL_FILE = IMG_URL;
    String MONITORS_URL = IMG_URL + "/api/supervise/monitors";
    String DRONESLIST_URL = IMG_URL + "/api/supervise/droneslist";
    String REPORT_URL = IMG_URL + "/api/supervise/alarmslist";
    String DODETECT_URL = IMG_URL + "/api/supervise/dodetect";
    String TABLE_URL = IMG_URL + "/api/supervise/datagridtable";

    //用户
    String USER_LOGIN = "supervise/login";
    String USER_INFO = "supervise/userInfo";
    String USER_CHANGE_PSW = "supervise/changePassword";
    String USER_FORGET_PSW = "supervise/passwordReset";
    String USER_INFO_UPDATE = "supervise/setUserInfo";
    String CITY_LIST = "supervise/arealist";
    String GET_CODE = "supervise/sendcode";
    //home
    String HOME_BANNER = "supervise/bannerlist";
    String HOME_NOTICE = "common/notice";
    //公告信息管理
    String NOTICE_LIST = "supervise/announceList";
    String NOTICE_INFO = "supervise/announceInfo";
    String NOTICE_ADD = "supervise/announceAdd";

    //告警
    String ALARM_WAIT_DO = "supervise/alarmList";
    String ALARM_WAIT_LIST = "supervise/alarmList";
    String ALARM_WAIT_INFO = "supervise/alarmiInfo";

    String ALARM_PERSON_LIST = "supervise/safetyList";
    String ALARM_PERSON_ADD = "supervise/safetyAdd";
    String ALARM_PERSON_STATS_LIST = "supervise/safetySlist";
    String ALARM_PERSON_STATS = "supervise/safetyStats";

    String ALARM_INSECT_LIST = "supervise/insectList";
    String ALARM_INSECT_ADD = "supervise/insectAdd";
    String ALARM_INSECT_STATS = "supervise/insectList";
    String ALARM_INSECT_STATS_LIST = "supervise/insectList";

    String ALARM_ANIMAL_LIST = "supervise/wildlifeList";
    String ALARM_ANIMAL_ADD = "supervise/wildlifeAdd";
    String ALARM_ANIMAL_STATS = "supervise/wildlifeList";
    String ALARM_ANIMAL_STATS_LIST = "supervise/wildlifeList";
//map

    String DRONE_LIST = "supervise/droneList";
    String DRONE_FLY_INFO = "supervise/flyInfo";
    String DRONE_FLY_LIST = "supervise/flyList";


    String MONITOR_LIST = "supervise/stations";

    String WALK_RECORD_ADD = "supervise/trajectoryAdd";
    String WALK_RECORD_INFO = "supervise/trajectoryInfo";
    String WALK_RECORD_LIST = "supervise/trajectoryList";
    String AREA_ADD = "supervise/measureAdd";
    String AREA_LIST = "supervise/measureList";
    String AREA_LAST="supervise/measureLast";


    String CHECK_VERSION = "supervise/version";
    //监控信息
    String HABITAT_VIDEO_LIST = "supervise/cameraList";
    String HABITAT_VIDEO_INFO = "supervise/cameraDetail";
    String HABITAT_SENSOR_LIST ="supervise/sensorList";
    String HABITAT_SENSOR_INFO ="supervise/sensorDetail";
    String HABITAT_SENSOR_HISTORY ="supervise/sensorDetail";
    String FILE_UPLOAD = "supervise/upload";
}

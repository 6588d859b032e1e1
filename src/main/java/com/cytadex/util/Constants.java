/*
 * Holds the app's shared constant values. These are numeric task-type and status codes, string
 * tokens named in a Class_action pattern, timeouts in milliseconds, log categories, file names and
 * ready-made date formatters. Every field in an interface is implicitly public, static and final,
 * so each value is fixed once the interface is initialised and is reached through Constants or any
 * implementing class.
 */
package com.cytadex.util;

import java.text.SimpleDateFormat;

public interface Constants {
    /**
     * The expression is computed in int and widened to long: 30*1000 = 30000 ms, i.e. 30 seconds.
     */
    public long UI_PWD_TIME_OUT = 30*1000;

    /**
     * Task type codes run 0 to 8 with no gaps, then jump to 20 to 22, then to 100 and above, so a
     * new code must not reuse any value already taken in these blocks.
     */
    public int TASKTYPE_RES = 0;
    public int TASKTYPE_APK = 1;
    public int TASKTYPE_WEB = 2;
    public int TASKTYPE_OTA = 3;
    public int TASKTYPE_GROUP = 4;
    public int TASKTYPE_TASK = 5;
    public int TASKTYPE_TBS = 6;
    public int TASKTYPE_WEATHER = 7;
    public int TASKTYPE_PLUG = 8;
    /**
     * The numbering restarts at 20 here, leaving 9 to 19 unassigned.
     */
    public int TASKTYPE_WEBFILE = 20;
    public int TASKTYPE_GROUPFILE = 21;
    public int TASKTYPE_WEATHERSVG = 22;
    /**
     * From 100 upward each code carries a short Chinese label, and the values rise by one up to
     * 119.
     */
    public int TASKTYPE_JOURNALCOVERIMAGE = 100;//期刊封面
    public int TASKTYPE_JOURNALQRCODEIMAGE = 101;//期刊二维码
    public int TASKTYPE_JOURNAL = 102;//期刊
    public int TASKTYPE_BOOKCOVERIMAGE = 103;//书籍封面
    public int TASKTYPE_BOOK = 104;//书籍
    public int TASKTYPE_LISTENCOVERIMAGE = 105;//听力封面
    public int TASKTYPE_LISTEN = 106;//听力
    public int TASKTYPE_BFIMAGE = 107;//背景图片
    public int TASKTYPE_BFVIDEO = 108;//背景视频
    public int TASKTYPE_BFTHEME = 109;//背景图片视频主题邮编包
    public int TASKTYPE_DHVIDEO = 110;//数字人视频
    public int TASKTYPE_DHTHEME = 111;//数字人视频主题包
    public int TASKTYPE_RMIMG = 112;//右侧侧滑图片
    public int TASKTYPE_RMTHEME = 113;//右侧侧滑主题包
    public int TASKTYPE_MUSICCOVERIMAGE = 114;//歌单封面
    public int TASKTYPE_MUSIC = 115;//歌单主图
    public int TASKTYPE_DIGITALHUMAN2 = 116;//数字人资源2
    public int TASKTYPE_DIGITALHUMAN2_SKIN= 117;//数字人皮肤资源2
    public int TASKTYPE_APIMAGE = 118;//安培资源
    public int TASKTYPE_ZYBBRES = 119;//资源管理新的布播任务

    /**
     * This value is negative, so it lies outside the range of every TASKTYPE value above, which
     * are all zero or positive.
     */
    public int FILETYPE_AUDIO = -1;

    /**
     * Each token value is the name prefix before the underscore followed by a lower-case action.
     * Renaming a field leaves its string unchanged, so the string value, not the field name, is
     * what any match depends on.
     */
    public String CONTROL_PC_TOKEN = "ControlPCManager_control_pc";
    public String TIMING_ENABLE_TOKEN = "ControlPCManager_timing_enable";
    public String TIMING_DISABLE_TOKEN = "ControlPCManager_timing_disable";
    public String TIMING_RESET_TOKEN = "ControlPCManager_timing_reset";
    public String TIMING_RECALCULATE_TOKEN = "PowerControl_timing_recalculate";
    public String TIMING_RECALCULATE_NOCHECK_TOKEN = "PowerControl_timing_recalculate_nocheck";

    public String SHOW_CHECKTASK_TOKEN = "MainActivity_show_checktask";
    public String ENLARGE_CHECKTASK_TOKEN = "MainActivity_enlarge_checktask";
    public String SHRINK_CHECKTASK_TOKEN = "MainActivity_shrink_checktask";
    public String DISMISS_CHECKTASK_TOKEN = "MainActivity_dismiss_checktask";
    public String SHOW_PROGRESS_TOKEN = "MainActivity_show_progress";
    public String DISMISS_PROGRESS_TOKEN = "MainActivity_dismiss_progress";
    public String PLAY_ENLARGE_TOKEN = "MainActivity_play_enlarge";
    public String PLAY_SHRINK_TOKEN = "MainActivity_play_shrink";
    public String PLAY_FORCLICK_TOKEN = "MainActivity_play_forclick";
    public String PLAY_ORIENTATION_TOKEN = "MainActivity_play_orientation";
    public String SHOW_VICE_TOKEN = "MainActivity_show_vice";
    public String DISMISS_VICE_TOKEN = "MainActivity_dismiss_vice";
    public String REFRESH_VICE_TOKEN = "PlayViceVideoSwitch_refresh_vice";
    public String SHOW_ERROR_TOKEN = "MainActivity_show_error";
    public String DISMISS_ERROR_TOKEN = "MainActivity_dismiss_error";
    public String REFRESH_WEATHER_TOKEN = "ElevatorPresentation_refresh_weather";
    public String COUNTDOWN_CONTROL = "ElevatorPresentation_countdown_control";
    public String STOP_ALARM_TOKEN = "ElevatorPresentation_stop_alarm";
    public String REFRESH_ROTATINGMENU_TOKEN = "MainActivity_refresh_rotatingmenu";
    public String GET_APPLIST_TOKEN = "BRApplication_get_applist";
    public String GET_ACTIVATE_TOKEN = "BRApplication_get_activate";
    public String SET_ACTIVATE_TOKEN = "BRApplication_set_activate";
    public String INSTALL_APK_TOKEN = "BRApplication_install_apk";
    public String INSTALL_PLUGIN_TOKEN = "BRApplication_install_plugin";
    public String INSTALL_TBS_TOKEN = "BRApplication_install_tbs";
    public String INSTALL_TBS2_TOKEN = "BRApplication_install_tbs2";
    public String GET_APKPACKAGENAME_TOKEN = "BRApplication_get_apkpackagename";
    public String GET_VOLUME_TOKEN = "BRApplication_get_volume";
    public String SET_VOLUME_TOKEN = "BRApplication_set_volume";
    public String SET_VOLUME2_TOKEN = "BRApplication_set_volume2";
    public String SET_WIFI_TOKEN = "BRApplication_set_wifi";
    public String RECOVER_VOLUME_TOKEN = "BRApplication_recover_volume";
    public String SET_LEDSTR_TOKEN = "LedHandler_set_ledstr";
    public String SEND_TTS_TOKEN = "TTSAlarmManager_send_tts";
    public String VIDEO_CALL_TOKEN = "MainActivity_video_call";
    public String TASK_START_TOKEN = "PlayManager_task_start";
    public String TASK_STOP_TOKEN = "PlayManager_task_stop";
    public String TASK_RESET_TOKEN = "PlayManager_task_reset";
    public String TASK_RESET_TOKEN1 = "PlayManager_task_reset1";
    public String TASK_RESET_TOKEN2 = "PlayManager_task_reset2";
    public String TASK_RESETQUICK_TOKEN = "PlayManager_task_resetquick";
    public String TAG_CHANGED_TOKEN = "PlayManager_tag_changed";
    /**
     * ".protoGen" is itself a prefix of ".protoGen2", so a startsWith or contains test for the
     * first value also matches strings carrying the second.
     */
    public String PROTOTASK_PREFIX = ".protoGen";
    public String VICE_PROTOTASK_PREFIX = ".protoGen2";
    public String PICKED_UP_TOKEN = "PlayManager_picked_up";
    public String SEND_CHARGEDATA_TOKEN = "PlayChargeMenu_send_chargedata";
    public String SEND_ICCARD_TOKEN = "CXDuiHuanJSInterface_send_iccard";
    public String SEND_QRCODE_TOKEN = "CXDuiHuanJSInterface_send_qrcode";
    public String SEND_VENDOROUTRESULT_TOKEN = "CXDuiHuanJSInterface_send_vendoroutresult";
    public String SHOW_TESTTAB_TOKEN = "MainActivity_show_testtab";
    public String GET_PCSTATUS_TOKEN = "DataSource_get_pcstatus";
    public String GET_CONNECTSTATUS_TOKEN = "DataSource_get_connectstatus";
    public String GET_ELEVATORINFO_TOKEN = "ELevatorTitleViewModel_get_elevatorinfo";
    public String GET_EREALTIME_TOKEN = "ELevatorInfoViewModel_get_erealtime";
    public String GET_EDEVICEID_TOKEN = "ELevatorInfoViewModel_get_edeviceid";
    public String SHOW_MUSIC_TOKEN = "BookFallFragment_show_music";
    public String SHOW_VIDEO_TOKEN = "BookFallFragment_show_video";
    public String SHOW_IMAGE_TOKEN = "BookFallFragment_show_image";
    public String SHOW_ZWZX_TOKEN = "BookFallFragment_show_zwzx";
    public String SHOW_JOURNAL_TOKEN = "BookFallFragment_show_journal";
    public String SHOW_LISTEN_TOKEN = "BookFallFragment_show_listen";
    public String SHOW_BOOK_TOKEN = "BookFallFragment_show_book";
    public String SHOW_STATISTICS_TOKEN = "BookFallFragment_show_statistics";
    public String SHOW_VIDEO2_TOKEN = "BookFallFragment_show_video2";
    public String SHOW_IMAGE2_TOKEN = "BookFallFragment_show_image2";
    public String SHOW_BOOK_TOKEN2 = "BookFallFragment_show_book2";
    public String SHOW_LISTEN_TOKEN2 = "BookFallFragment_show_listen2";
    public String SHOW_STATISTICS2_TOKEN = "BookFallFragment_show_statistics2";
    public String SHOW_SCREENTEST_TOKEN = "MainActivity_show_testscreen";
    public String SHOW_ACTIVATECODE_TOKEN = "ScreenCastconfigFragment_show_activatecode";
    public String RECEIVE_QIFUINFO_TOKEN = "PlayQiFu_receive_qifuinfo";
    public String SEND_SCREEN_LOG_TOKEN = "LogFragment_send_screen_log";
    public String SEND_SCREEN_LOG_TOKEN1 = "LogFragment_send_screen_log1";
    public String SEND_SCREEN_LOG_TOKEN2 = "LogFragment_send_screen_log2";
    public String SEND_SCREEN_LOG_TOKEN3 = "LogFragment_send_screen_log3";
    public String SEND_SCREEN_LOG_TOKEN4 = "LogFragment_send_screen_log4";
    public String RECOVER_CHECKPC_TOKEN = "MainActivity_recover_checkpc";
    public String SEND_AGORA_LOADED_TOKEN = "ElevatorDetect_send_agora_loaded";
    public String SHOW_TESTFRAGMENT_TOKEN = "TestFuncViewModel_show_testfragment";
    public String SET_VOICETAG_TOKEN = "PlayDigitalHuman_set_voicetag";
    public String SET_VOICETAG_BY_BODYSENSE_TOKEN = "PlayDigitalHuman_set_voicetag_by_bodysense";
    public String RECEIVE_DHFIRST_REFRESH_TOKEN = "DHFirstFragment_receive_dhfirst_refresh";

    /**
     * Unlike the tokens around it, this value uses a dotted, package-style form.
     */
    public String EXIT_APP = "com.cytadex.brplay.EXIT";

    /**
     * 60*1000 = 60000 ms, i.e. one minute.
     */
    public long UI_CHECK_INTERVAL = 60*1000;
    /**
     * 300*1000 = 300000 ms, i.e. five minutes.
     */
    public long UI_CONFIG_TIME_OUT = 300*1000;

    /**
     * Play states are Strings, not ints, so they must be compared with equals; the unknown state
     * is "-1" rather than a number.
     */
    public String PLAYSTATE_PLAY = "0";//播放
    public String PLAYSTATE_PAUSE = "1";//暂停
    public String PLAYSTATE_SLEEP = "2";//睡眠
    public String PLAYSTATE_UNKNOWN = "-1";//未知

    /**
     * Status codes run 1 to 3 with no zero value.
     */
    public int STATUS_OPEN = 1;//上下电亮屏
    public int STATUS_CLOSE = 2;//上下电关屏
    public  int STATUS_ERROR = 3;//错误状态


    /**
     * Play error codes run 1 to 4, in the same style as the status codes above.
     */
    public int PLAY_ERROR1 = 1;//播放错误
    public int PLAY_ERROR2 = 2;//视频未播放
    public int PLAY_ERROR3 = 3;//数字人未播放
    public int PLAY_ERROR4 = 4;//黑屏未知

    /**
     * The qualified name Constants.MODE_2 lets this field refer to a constant declared further
     * down without an illegal forward reference. Because MODE_2 is a compile-time constant, mode
     * is also the constant 2.
     */
    public int mode = Constants.MODE_2;
    public int maxLogLine = 40;
    /**
     * The log category codes are declared out of numeric order: PLAY is 1, DOWNLOAD is 2,
     * COMMUNICATE is 3 and PCCONTROL is 4.
     */
    public int DOWNLOAD_LOG = 2;
    public int PLAY_LOG = 1;
    public int COMMUNICATE_LOG = 3;
    public int PCCONTROL_LOG = 4;
    public String copyConfig = "osd.xml";
    public String copyList = "telsaza.txt";
    public String delMark = "telsaza_del.txt";
    /**
     * No locale or time zone is passed to these formatters, so SimpleDateFormat uses the device
     * defaults, and HH gives a 24-hour clock. df1 produces 14 digits with no separators; df2 puts
     * a dot between the date and the time; df3 gives the time only and df4 the date only.
     */
    public SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMddHHmmss");
    public SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMdd.HHmmss");
    public SimpleDateFormat df3 = new SimpleDateFormat("HHmmss");
    public SimpleDateFormat df4 = new SimpleDateFormat("yyyyMMdd");
    public SimpleDateFormat df5 = new SimpleDateFormat("MMdd");
    /**
     * df6 and df9 wrap the timestamp in square brackets and end with a trailing space, ready to
     * prefix a line. df9 adds milliseconds after a colon. df8 puts the year after the minutes and
     * appends the seconds after a dot.
     */
    public SimpleDateFormat df6 = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss] ");
    public SimpleDateFormat df7 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public SimpleDateFormat df8 = new SimpleDateFormat("MMddHHmmyyyy.ss");
    public SimpleDateFormat df9 = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ");
    /**
     * defaultDate has the same shape as the yyyy-MM-dd pattern of df7's date part, and defaultTime
     * the shape of HH:mm, with underscores in every digit position.
     */
    public String defaultDate = "____-__-__";
    public String defaultDate2 = "____-____ ____-____";
    public String defaultTime = "__:__";
    public String PWD = "PWD_PLACEHOLDER";
    public int MODE_2 = 2;
}

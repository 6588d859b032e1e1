/*
 * Process-wide mutable settings: the app branch code, taken from the four APPBRANCH constants, the
 * Application and its context, the board model, a watchdog flag (0 off, 1 on) and the LED maker,
 * which starts as "uninit".
 */
package com.cytadex.util;

import android.app.Application;
import android.content.Context;

public class GlobalParam {
    public static final int APPBRANCH_PLY = 1; //皮影编
    public static final int APPBRANCH_PCC = 2; //手偶点
    public static final int APPBRANCH_PUPPY = 3; //木偶点
    public static final int APPBRANCH_POM = 4; //元宇宙偶戏空间

    /** 应用分支 **/
    public static int appBranchCode;
    public static Application application = null;
    public static Context applicationContext = null;

    public static String boardModel = "";

    /**
     * 表明当前项目是否打开了看门狗进程，0表示未打开看门狗，1表示打开看门狗
     * */
    public static int watchDogOpen = 0;


    /** LED屏制造商
     * **/
    public static String ledProductor = "uninit";
}

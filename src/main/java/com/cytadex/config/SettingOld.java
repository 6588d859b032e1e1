/*
 * Stores the device's settings in an MMKV store with ID "osds", using the public fields of one
 * shared Para instance as defaults. A key is the name of a Para field. Each getter reads that
 * field by reflection, writes it into the store the first time the key is missing, and then
 * decodes the stored value. Each setter writes the value and then copies the store file beside
 * itself through a root shell. Integer reads also pass through per-key first-time defaults and
 * range checks. All methods share the static mmkv handle, which is opened lazily and set back to
 * null by closeMMkv.
 */
package com.cytadex.config;

import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;

public class SettingOld {
    /**
     * Shared store handle. It stays null until createMMKV succeeds, and again after closeMMkv.
     * Every getter and setter checks it before use.
     */
    public static MMKV mmkv;
    public static MMKV mmkv2;
    /**
     * Single shared defaults object. The shown code only reads its fields, by reflection, using
     * the key name as the field name.
     */
    public static Para osd = new Para();


    /**
     * Field names double as store keys, and a field's type decides which getter can read it:
     * String for getStringItem, int for getIntItem, long for getLongItem. Renaming a field changes
     * its key, so a value stored under the old name would no longer be found.
     */
    public static class Para {

        /* OSD相关变量 */
        public int holidaySwh[] = {1, 1, 1, 1};
        /**
         * Five comma-separated entries, each two six-digit groups joined by a dash.
         */
        public String dayOnoff = "000000-000000,000000-000000,000000-000000,000000-000000,000000-000000";
        /**
         * Same layout as dayOnoff, with seven entries instead of five.
         */
        public String weekOnoff = "000000-000000,000000-000000,000000-000000,000000-000000,000000-000000,000000-000000,000000-000000";
        /**
         * Eight comma-separated entries. Each has a dash-joined pair of four-digit groups, a
         * space, then a dash-joined pair of six-digit groups.
         */
        public String dateOnoff = "0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000,0000-0000 000000-000000";

        /* 网络相关变量 */
        public String connectStatus = "";
        public String weatherUrl = "";
        public String wlanname = ""; //wifi ssid
        public String wlanpasswd = "";
        public String mcsdomain = "";
        public String subdomain = "";
        public String mip = "ds.signage.example";
        public String mipport = "4099";
        public String mftp = "203.0.113.10";
        public String mftpport = "21";
        public String mftpuser = "demo";
        public String mftppwd = "PLACEHOLDER_PASSWORD";
        public String sip = "203.0.113.10";
        public String sipport = "3099";
        public String sftp = "203.0.113.10";
        public String sftpport = "21";
        public String sftpuser = "demo";
        public String sftppwd = "PLACEHOLDER_PASSWORD";

        public String dlTime = "00:00:00";
        public String passwd = "PLACEHOLDER_PASSWORD";
        public String city = "";
        public String ntpserver = "ntp.signage.example";
        public String ip = "192.168.1.100";
        public String mask = "255.255.255.0";
        public String gateway = "192.168.1.1";
        public String dns = "8.8.8.8";

        public int downAccelerated = 0;
        public int preDownload = 0;
        public int volume = 0; //0--100
        public int screenOrient = -1; //屏幕方向
        public int ftpSpd = 0; //下载速度 0：尽快下载 1：匀速下载
        public int logEnable = 0;
        public int pwrEnable = 1; //上下电生效
        public int language = 0; //0:中文 1:英语
        public int tag = 0; //与屏幕尺寸轴比有关, 0: 自动识别, 1: 16:9, 2: 16:10, 3: 4:3
        public int pwronoffnum = 0;
        public int timemode = 0;
        public int mode = 0;
        public int appdirection = 0;
        public int cityId = 0;
        public int nettype = 0; //无线网 0, 无线热点 1, 网线 2

        public int dhcp = 1; //有线自动、手动设置
        public int syncplayback = 1; //回放：如空闲时列表为空，是否回放最后一条播放历史 1：回放，0：不回放，默认为回放

        public int dynadns = 1;  // 1 enable, 0: disable
        public int offCamera = 0; //禁用摄像头
        public int autoCall = 1; //默认电梯自动呼梯

        public int extDisplay = 0; //默认不需要显示其它文字
        public int sortPhoneNum = 0; //默认不需要拨号
        public int mediaCheck = 0; //默认不需要媒体播放序列效验
        public int imgPrs = 0; //默认不需要图片处理
        public int imgQulity = 0; //默认图处理品质
        public int callDelay = 0; //默认电梯呼梯延时
        public int iPurifyVal = 0; //默认 使能硬件净化器
        public int iPm25Val = 0x3C; //默认小于多少亮灯
        public int iTempMosVal = 0x50; //默认MOS管散热行
        public int iAutoStatus = 1; //默认自动
        public int iCtxType = 0x0F; //默认类别
        public String strHangwan = "室内空气质量"; //默认亮灯文字

        public String thirdApp = null;
        public String rtmpServer = null;
        public String liftServer = null;
        public String liftPort = null;
        public String ledSvr = null;
        public String ipcServer = "192.168.1.";
        public String hdNtpServer = null;
        public int dhType = 0;
        public String dhTitle1 = null;
        public String dhTitle2 = null;
        public String dhBgsrc = null;
        public String dhNews = null;
        public String dhInfo = null;
        public String nkversion = "unknown";

        /* 定时开关机需要配置变量 */
        public String nextStartMilliSeconds = "0";
        public int keepClose = 0;
        public int keepOpen = 0;
        public String beforePower = "10";
        //周一到周日 和日期 属于模块，带时分
        public String d1 = "";
        public String d2 = "";
        public String d3 = "";
        public String d4 = "";
        public String d5 = "";
        //周
        public String w1 = "";
        public String w2 = "";
        public String w3 = "";
        public String w4 = "";
        public String w5 = "";
        public String w6 = "";
        public String w7 = "";
        //节假日 勾选项
        public String h1 = "";
        public String h2 = "";
        public String h3 = "";
        public String h4 = "";
        public String h5 = "";
        public String h6 = "";
        public String h7 = "";
        public String h8 = "";

        /**
         * getIntItem reads any stored value other than 0 or 1 as 0.
         */
        public int syncPlay = 0; //电梯之间同步播放

        public int extPlay = 0;
        public int relevantPlay = 0;

        public String secretpwd = "PLACEHOLDER_SECRET"; //设置密码

        public int serverSettingEnable = 1; //服务器设置开关,0关闭,1开启
        public int ntpServerSettingEnable = 1; //NTP服务器设置开关,0关闭,1开启
        public int keepAliveEnable = 1; //异地守护功能开关,0为关闭,1为开启
        public String keepAlivePackageName = ""; //守护程序包名
        public int keepAliveTime = 30; //异地守护功能守护时间
        public int keepTimingOpen = 0; //定时重启二开之app: 0: 不依赖启动, 1: 自启动依赖远程开关机
        public int keepTimingClose = 0; //定时重启二开之app: 0: 不去关闭,1-12表示小时
        public int playdetailLogOn = 0; //新5s开关启动录音或者本地操作时，终端记录日志重传播放监控状态到服务器
        public int bodysenseLogOn = 0; //是否打开人体感应日志上传功能
        public String fingerprint = ""; //二开之新版5s视频校验信息
        public String sysdate = ""; //配置表头日期ID号
        public String customLogTags = "PlayDetail,BodySense"; //自定义系统日志标签

        public String downloadPrefix = "https://bms.signage.example"; //文件存储地址前缀

        public String hotspotSsid = ""; //热点SSID
        public String hotspotKey = ""; //热点密码
        public int hotspotOpenEnable = 0; //是否开启无线热点

        public String installTbsPath = ""; //内置自动安装Tbs包路径

        public int fakeTiming = 0; //伪定时开关机  0: 无, 1: 显示开机状态, 2: 显示关机状态
        public String activeKey = "PLACEHOLDER_ACTIVE_KEY"; //激活码

        public String downloadPrefixReplaceTarget = "https://bms.signage.example"; // 文件存储地址替换目标根域名

        public int timingEnable = 1; // 定时功能启动控制，0为关闭，非0为开启

        public int volumeBeforePowerOff = -1; // 关机前的音量

        public int xhPccEnable = 0;  //板子是否具有温度控制
        public int cardEnable = 1;
        public int cardReaderType = 0;

        public String tpaPackageName = "";
        public int tpaDuring = 60; //秒
        public int tpaEnable = 0;

        public int h5ErrorRefreshEnable = 0; //webView加载H5出任何错误时进行重试可用，0-关闭，1-开启

        public int elevatorAlarmEnable = 0; //电梯故障传输服务使能，0-关闭，1-仅启动谷歌文字转语音服务，2-仅启动星网视易语音服务，3-通用版； 自定义参数

        public int bodySenseEnable = 0;

        public int playFromUsb =0; //支持USB设置源播放。0-否，1-是

        public int playLogicByVideo =0; //支持根据视频播放*.cfg,或者*.xml。0-根据xml逻辑，1- 根据cfg逻辑可用,只是计划播放单视频播放，上下电，端口等。（音频还是按xml文件来，闹钟，酒店标准房可能会有用）

        public int checkMd5BeforePlay =0; // 30s缺损MD5视频是否能播放。0 -不播放，非0-播放

        public int elevatorAlarmEnable2 = 0; //电梯故障传输服务使能，0-关闭，1-仅启动谷歌文字转语音服务，2-仅启动星网视易语音服务，3-通用版； 自定义参数
        public int elevatorAlarmEnable3 = 0; //电梯故障传输服务使能
        public String elevatorDeviceId = "";
        public int elevatorAlarmEnable4 = 0; //电梯故障传输服务使能
        public int elevatorAlarmEnable5 = 0; //电梯故障传输服务使能
        public String projectName = "";
        public String rescueMobile = "";
        public String maintenanceCoName = "";
        public String screenVersion = "";
        public String deviceNum = "";
        public String nextExamineDate = "";
        public String registrationCode = "";
        public String nextMaintenanceDate = "";
        public String examineEntities = "";
        public String lastMaintenanceDate = "";
        public String propertyCoName = "";
        public String addressCode = "";


        public String runAllTime = "";
        public String runAllLen = "";
        public String currentFloor = "";
        public String runAllCnt = "";

        public String projectName2 = "";
        public String rescueMobile2 = "";
        public String maintenanceCoName2 = "";
        public String screenVersion2 = "";
        public String deviceNum2 = "";
        public String nextExamineDate2 = "";
        public String registrationCode2 = "";
        public String nextMaintenanceDate2 = "";
        public String examineEntities2 = "";
        public String lastMaintenanceDate2 = "";
        public String propertyCoName2 = "";
        public String addressCode2 = "";


        public String runAllTime2 = "";
        public String runAllLen2 = "";

        public String eleDeviceNo = "";


        public int volumeBeforeChange = -1; // 音量调节前的音量

        public int bodySenseEnable2 = 0; //人体感应开关机参数,0-关闭、非0-打开
        /**
         * On first read getIntItem stores and returns 1, not this field's 0. Any later stored
         * value other than 0 or 1 also reads as 1.
         */
        public int vocalEnable = 0; //人声避让功能,0-关闭、非0-打开

        public int softwareWatchDogEnable = 1;
        public String weatherIconId = "-1";
        public String weather = "";
        public String temperature = "";
        public String aqi = "";
        /**
         * A long field, so only getLongItem reads it. getIntItem would fail the cast and fall back
         * to -1.
         */
        public long weatherTime = 0;

        public String tpElevatorAddress = "192.168.1.3";
        public int tpElevatorPort = 2021;


        public String direction = "";   // 横屏 或 竖屏
        public String uiDirection = "0";   // UI的大小横竖屏设置 默认为0

        public int sysLog = 0;
        public int sysReset = 1; // 默认自动恢复出厂
        public String hdmiInputType = "1"; //hdmi输入类型,1播放器 2电脑
        public String hdmiInputType2 = ""; //hdmi输入类型,4.2板子多hdmi区分-,0播放器 1电脑

        public String showXHType = "1"; //是否显示sn码

        public int ledProductor = 1; //led灯带厂家
        public int ledPlayType = 1;//led灯带类型
        public String ledStr = "";//led 默认字符

        public String cpuTypeF = "";//开卡信息
        public String sysVersionF = "";//开卡信息
        public String spaceF = "";//开卡信息
        public String memoryF = "";//开卡信息
        public int faceEnable = 0;//开启人脸识别功能
        public String faceAppId = "";
        public String faceKey = "";

        public int h5InterfaceCX02 = 0;//启用CX-02 h5界面

        public int bodySenseEnable3 = 1; //true-对接app播放器1 false-对接app播放器2
        /**
         * On first read this key is stored as 1, not 0. serialPort4Enable is handled the same way,
         * and stored values other than 0 or 1 read back as 1.
         */
        public int serialPort1Enable = 0 ; //是否打开串开1,0-false 非0-true
        public int serialPort2Enable = 0; //是否打开串开2,0-false 非0-true
        public int serialPort3Enable = 0 ; //是否打开串开3,0-false 非0-true
        public int serialPort4Enable = 0; //是否打开串开4,0-false 非0-true

        /**
         * On first read the stored value is 9600, not -1. For ports 1 and 2, a stored rate other
         * than -1, 9600, 19200, 38400 or 57600 reads back as 9600.
         */
        public int serialPort1Buadrate = -1; //串口波特率
        public int serialPort2Buadrate = -1; //串口波特率
        public int serialPort3Buadrate = -1; //串口波特率
        public int serialPort4Buadrate = -1; //串口波特率

        public int rotatingMenuEnable = 1; //旋转菜单，旋转与菜单是否单独拆分
        public int usbCopyOLYEnable = 1; //是否USB拷贝开始拉code上报信息

        public String checkCompleteJson = "";
        public int hardwareWatchdogEnable = 1; //是否打开硬件看门狗
        public String lvdsLvdsMode = "0"; //0-关闭，1-4port，2-2Port
        public String lvdsBklpo = "0"; //0-关闭，1-打开
        public String vbyoneDataOrder = "4"; //VbyOne导线数量
        public String vbyoneDivisionMode = "0"; //非VESA，VESA
        public String vbyoneFrmFst = "0"; //可刷新频率
        public String vbyoneBklpo = "0"; //背光高电平低电平
        public String vbyoneResolution = "1"; //VbyOne分辨率

        public String jgjRegisterNumber = "PLACEHOLDER_REGISTER_NUMBER";
        public String jgjDomain =  "";

        public String zybbUpdateTime =  "";
        public String zybbToken =  "";
        public String zybbExpireIn =  "";
        /**
         * A long field, read through getLongItem.
         */
        public long zybbRefreshInterval =  20;
        public String zybbShopId =  "";
        public String zybbUrl =  "https://wstore.shop.example/api/vendor/front/category/third/party/list";
        public String zybbCategorySelection =  "1,2,3,4,5";


        public String bookfallDirection =  "";
        public String bookfallFlowing =  "";
        public String bookfallFSpeed =  "";
        public String bookfallFCount =  "";
        public String bookfallFSpace =  "";
        public String bookfallFRadio =  "";
        public String bookfallFAlign =  "";
        public String bookfallTheme =  "";
        public String bookfallHasStatistics =  "";
        public String bookfallHasCategory =  "";
        public String bookfallBoxRatio =  "18:13";  //书单预览 盒子，角标尺寸比 [默认 18:13]
        public String bookfallShortSide =  "-1";
    }

    /**
     * Opens the store only while mmkv is null, so repeated calls just return. Any exception is
     * printed and leaves mmkv null. After that, getters fall back to Para defaults and setters
     * only log. The zeroType argument is not used here.
     */
    private static void createMMKV(String reason, int zeroType) {
        try {
            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "create mmkv for " + reason);

                // The file check only feeds the log, so you can see whether the store file already
                // existed before opening.
                File f = new File(PathUtil.basePath + "osds");
                if (f.exists()) {
                    LogUtil.i("MMKVSetting", PathUtil.basePath + "osds exists");
                } else {
                    LogUtil.i("MMKVSetting", PathUtil.basePath + "osds not exists");
                }

                LogUtil.i("MMKVSetting", reason + ": mmkv is null, now create for pid: " + android.os.Process.myPid());

                // MMKV's root directory is set only if nothing has set it yet. If another caller
                // initialized MMKV first, the store opens under that root instead of basePath.
                if (MMKV.getRootDir() == null) {
                    MMKV.initialize(PathUtil.basePath);
                    LogUtil.i("MMKVSetting", reason + ": mmkv initialize while using Setting, root dir is " + MMKV.getRootDir());
                } else {
                    LogUtil.i("MMKVSetting", reason + ": mmkv already initialized while using Setting, root dir is " + MMKV.getRootDir());
                }
                mmkv = MMKV.mmkvWithID("osds");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The field is cleared after closing, so createMMKV opens a new instance for later calls.
     */
    public static void closeMMkv(){
        if (mmkv != null) {
            mmkv.close();
            mmkv = null;
        }
    }

    /**
     * Runs after every successful set. The sync only runs if the copy succeeded, and the copy
     * finishes before the setter returns.
     */
    public static synchronized void backOsds() {
        try {
            execShell("cp " + PathUtil.basePath + "osds " + PathUtil.basePath + "osds.bak && sync");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the command to a root shell through stdin. Closing the stream ends the input so the
     * shell runs it. The method waits for the process without reading its output, and every error
     * is swallowed.
     */
    public static void execShell(String cmd) {
        Process process = null;
        try {
            // Starts a root shell. If su can't be started, exec throws and the catch below
            // swallows it, so the command simply does not run.
            process = Runtime.getRuntime().exec("su");
            OutputStream out = process.getOutputStream();
            DataOutputStream dos = new DataOutputStream(out);
            dos.writeBytes(cmd);
            dos.flush();
            dos.close();
            out.close();
            // Blocks the calling thread (a setter, through backOsds) until the shell exits.
            process.waitFor();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (process != null) {
                // Runs even after an exception or interruption, so the child process is released
                // on every path once it was started.
                process.destroy();
            }
        }
    }

    /**
     * Returns the file size in bytes. A null path and a missing file both give 0, the same as an
     * existing empty file.
     */
    public static long getFileLen(String strFile) {

        if (strFile == null) {
            return 0;
        }

        File file = new File(strFile);
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }


    /**
     * Reads the Para field first, so the name must match a public field. An unknown name returns
     * "" even if the store holds that key. Example for "city": the key is missing, so the field's
     * "" is encoded, then decoded and returned.
     */
    static public String getStringItem(String filename) {
        createMMKV("getString " + filename,0);
        try {
            String getfield = (String) osd.getClass().getField(filename).get(osd);

            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "key " + filename + " getStringItem  mmkv is null " + mmkv2);
                return getfield;
            } else {
                if (!mmkv.contains(filename)) {
                    LogUtil.i("MMKVSetting", "mmkv not null, do not contains key " + filename);
                    mmkv.encode(filename, getfield);
                } else {
                    LogUtil.i("MMKVSetting", "mmkv not null, contains key " + filename);
                }
                String value = mmkv.decodeString(filename);
                LogUtil.i("MMKVSetting", "mmkv not null, decode value for key " + filename);

                // If the decode returns null, the Para default is used instead.
                return (value != null) ? value : getfield;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getStringItem error: ", e);
            return "";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getStringItem error: ", e);
            return "";
        }
    }

    /**
     * The key is not checked against Para. A value stored under a name with no matching field
     * can't be read back, because getStringItem fails at the reflection step before it reaches the
     * store.
     */
    static public void setStringItem(String filename, String value) {
        createMMKV("setString " + filename,0);
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setStringItem key " + filename);
            mmkv.encode(filename, value);
            // Backs up only after a successful encode. When the store is unavailable, nothing is
            // written and no copy is made.
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setStringItem mmkv is null");
        }
    }

    /**
     * Delegates to getIntItem2 with zeroType 1, whatever a is.
     */
    static public int getIntItem(String filename,int a) {
        return getIntItem2(filename,1);
    }
    static public int getIntItem(String filename) {
        return getIntItem2(filename,0);
    }

    /**
     * The first read of a key stores either checkSpecificInt1's override or the Para field, and
     * returns it without range checks. Later reads decode the stored int and pass it through
     * checkSpecificInt2. A corrected value is only returned, not written back: a stored syncPlay
     * of 5 reads as 0 but stays 5 in the store.
     */
    static public int getIntItem2(String filename,int zeroType) {
        createMMKV("getInt " + filename,zeroType);
        try {
            // The cast unboxes an Integer. A String or long field throws ClassCastException, which
            // the last catch turns into checkSpecificInt2(filename, -1).
            int getfield = (int) osd.getClass().getField(filename).get(osd);

            if (mmkv == null) {
                LogUtil.i("MMKVSetting", "key " + filename + " getIntItem  mmkv is null");
                return getfield;
            } else {
                if (!mmkv.contains(filename)) {
                    LogUtil.i("MMKVSetting", "mmkv not null, do not contains key " + filename);

                    // some keys use a default that differs from the Para field
                    int value = checkSpecificInt1(filename);

                    // Integer.MIN_VALUE means the key has no override, so the Para field is stored
                    // instead.
                    if (value == Integer.MIN_VALUE) {
                        mmkv.encode(filename, getfield);
                    } else {
                        mmkv.encode(filename, value);
                        // Returns at once, so the override is what the caller sees on this first
                        // read. Example: vocalEnable stores and returns 1, even though its Para
                        // field is 0.
                        return value;
                    }

                    return getfield;
                } else {
                    LogUtil.i("MMKVSetting", "mmkv not null, contains key " + filename);
                }
                int value = checkSpecificInt2(filename,mmkv.decodeInt(filename));
                LogUtil.i("MMKVSetting", "mmkv not null, decode value " + value);

                return value;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getIntItem error: ", e);
            // The error fallback still goes through the range checks. -1 comes back as -1 for most
            // keys, as 0 for syncPlay, and as 1 for vocalEnable, serialPort1Enable and
            // serialPort4Enable.
            return checkSpecificInt2(filename,-1);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getIntItem error: ", e);
            return checkSpecificInt2(filename,-1);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getIntItem error: ", e);
            return checkSpecificInt2(filename,-1);
        }
    }

    /**
     * Stores the value as given. Out-of-range values are corrected only when read, by
     * checkSpecificInt2.
     */
    static public void setIntItem(String filename, int value) {
        createMMKV("setInt " + filename,0);
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setIntItem key " + filename + " value " + value);
            mmkv.encode(filename, value);
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setIntItem mmkv is null");
        }
    }

    /**
     * Same flow as getStringItem, for long fields. The (Long) cast works on a boxed long field; an
     * int or String field throws, and every error returns -1. Without a store, the Para default is
     * returned and nothing is seeded.
     */
    static public long getLongItem(String filename) {
        createMMKV("getLong " + filename,0);
        try {
            if (mmkv == null) {
                return (Long) osd.getClass().getField(filename).get(osd);
            } else {
                if (!mmkv.contains(filename)) {
                    long getfield = (Long) osd.getClass().getField(filename).get(osd);
                    mmkv.encode(filename, getfield);
                }
                return mmkv.decodeLong(filename);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getLongItem error: ", e);
            return -1;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getLongItem error: ", e);
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MMKVSetting", "key: " + filename + "getLongItem error: ", e);
            return -1;
        }
    }

    static public void setLongItem(String filename, long value) {
        createMMKV("setLong " + filename,0);
        if (mmkv != null) {
            LogUtil.i("MMKVSetting", "setLongItem key " + filename + " value " + value);
            mmkv.encode(filename, value);
            // As with the other setters, the backup runs after every write, so frequent writes
            // each start a root shell.
            backOsds();
        } else {
            LogUtil.i("MMKVSetting", "setLongItem mmkv is null");
        }
    }

    /**
     * Each check tests the original reading, and at most one key name can match, so only one rule
     * ever applies. Keys with no rule pass through unchanged. Example: serialPort2Buadrate 115200
     * gives 9600, while -1 and 38400 pass through as they are.
     */
    private static int checkSpecificInt2(String filename, int value) {
        int orifinalReading = value;
        int finalResult = orifinalReading;
        if (filename.equals("syncPlay")) {
            if (orifinalReading != 1 && orifinalReading != 0) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 0;
            }
        }

        if (filename.equals("vocalEnable")) {
            if (orifinalReading != 1 && orifinalReading != 0) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 1;
            }
        }

        if (filename.equals("serialPort1Enable")) {
            if (orifinalReading != 1 && orifinalReading != 0) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 1;
            }
        }

        if (filename.equals("serialPort4Enable")) {
            if (orifinalReading != 1 && orifinalReading != 0) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 1;
            }
        }

        if (filename.equals("serialPort1Buadrate")) {
            if (orifinalReading != -1
                    && orifinalReading != 9600
                    && orifinalReading != 19200
                    && orifinalReading != 38400
                    && orifinalReading != 57600) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 9600;
            }
        }

        if (filename.equals("serialPort2Buadrate")) {
            if (orifinalReading != -1
                    && orifinalReading != 9600
                    && orifinalReading != 19200
                    && orifinalReading != 38400
                    && orifinalReading != 57600) {
                //非法
                LogUtil.i("MMKV", "detect key: " + filename + " invalid value: " + orifinalReading);

                finalResult = 9600;
            }
        }

        return finalResult;
    }

    /**
     * Gives first-read defaults that differ from the Para fields, or Integer.MIN_VALUE when there
     * is none. Examples: serialPort4Buadrate gives 9600 where its field holds -1.
     * serialPort2Enable and serialPort3Enable give 0, the same as their fields.
     */
    private static int checkSpecificInt1(String filename) {
        int value;
        if (filename.equals("vocalEnable")) {
            value = 1;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort1Enable")) {
            value = 1;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort2Enable")) {
            value = 0;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort3Enable")) {
            value = 0;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort4Enable")) {
            value = 1;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort1Buadrate")) {
            value = 9600;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        if (filename.equals("serialPort4Buadrate")) {
            value = 9600;
            LogUtil.i("MMKV", "get specific default value for key: " + filename);

            return value;
        }

        return Integer.MIN_VALUE;
    }
}

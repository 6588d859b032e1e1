/*
 * Holds device and network status in one process-wide instance, most of it in androidx databinding
 * observables that views can bind to. init stores the Context, version name, network flag and
 * branch names. start then reads boot time and MAC address once, replaces any running refresh
 * workers with two DaemThread workers, and registers Messenger listeners for PC and connection
 * status. The first worker gets data01Runnable, which fills disk, memory, network, ICCID,
 * Bluetooth and signal fields, and the second gets data02Runnable, which samples screen state.
 * Both runnables read the Context from init, so init must come before start.
 */
package com.cytadex.config;

import android.content.Context;
import android.os.PowerManager;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.DecimalFormat;

/**
 * Lazily created singleton whose fields are written by the two refresh runnables and the Messenger
 * listeners, and read through the getters and observables below.
 */
public class DataSource {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static DataSource INSTANCE = null;

    private String versionName;
    private String appBranch;
    public String subBranch;
    public Context context;
    private String macAddress;
    private String webviewVersion;
    private String openglVersion;
    private String screenRatio;
    private String tbsVersion = "";
    private String tbsLoadStatus = "";
    private String appversion;
    private String bootTime;
    private int cpuCores;
    /**
     * Defaults to "3", the same value the pcstatus listener stores for any code other than 1 or 2,
     * so an unset state and an unknown code read alike.
     */
    private String pcStatus = "3";

    /**
     * Formatted strings such as "2048.00MB", rebuilt by data01Runnable on each pass: index 0 of
     * the disk array feeds the used value and index 1 feeds the total.
     */
    private ObservableField<String> useSpaceObservable = new ObservableField<>();
    private ObservableField<String> diskSpaceObservable = new ObservableField<>();

    /**
     * The two disk fields here get the raw strings copied straight from the same array, for
     * callers that need the numbers rather than the MB text.
     */
    private ObservableField<String> useSpaceObservable1 = new ObservableField<>();
    private ObservableField<String> diskSpaceObservable1 = new ObservableField<>();
    private ObservableField<String> memUsedSpaceObservable = new ObservableField<>();
    private ObservableField<String> memTotalSpaceObservable = new ObservableField<>();
    private ObservableField<String> macAddressObservable = new ObservableField<>();
    private ObservableField<String> nkversioneObservable = new ObservableField<>();

    private ObservableField<String> netModeObservable = new ObservableField<>();
    private ObservableField<String> ipAddressObservable = new ObservableField<>();
    private ObservableField<String> connectStatusObservable = new ObservableField<>();
    private ObservableField<String> serverAddressObservable = new ObservableField<>();
    /**
     * Holds 1 when CommonUtil reports the network available and 0 otherwise; set in init, on every
     * data01 pass, and by setNetworkAvalible with any int unchecked.
     */
    private ObservableInt networkAvalible = new ObservableInt();

    // 高级里面的字段
    private ObservableField<String> resolutionObservable = new ObservableField<>();
    private ObservableField<String> densityObservable = new ObservableField<>();
    private ObservableField<String> physicalDensityObservable = new ObservableField<>();
    /**
     * spaceF and nkVersionF are seeded from measured values only while their matching Setting item
     * is empty; resolutionF and dpiF change only through their setters.
     */
    private ObservableField<String> spaceFObservable = new ObservableField<>();
    private ObservableField<String> cpuFObservable = new ObservableField<>();
    private ObservableField<String> memorySpaceFObservable = new ObservableField<>();
    private ObservableField<String> nkVersionFObservable = new ObservableField<>();
    private ObservableField<String> resolutionFObservable = new ObservableField<>();
    private ObservableField<String> dpiFObservable = new ObservableField<>();
    private ObservableField<String> gatewayObservable = new ObservableField<>();
    private ObservableField<String> dnsObservable = new ObservableField<>();

    private ObservableField<String> iccidObservable = new ObservableField<>();
    private ObservableField<String> blueToothSupportedObservable = new ObservableField<>();
    private ObservableField<String> mobileDbmObservable = new ObservableField<>();
    /**
     * -1 until data02Runnable first runs; after that 1 when the screen is on and 0 otherwise.
     */
    private int screenStatus = -1;
    private int appStatus = -1;

    /**
     * The products are 60,000 and 5,000; each is passed as the interval argument to the DaemThread
     * for data01Runnable and data02Runnable respectively.
     */
    private static final long DATA_REFRESH_INTERVAL_1 = 1 * 60 * 1000;
    private static final long DATA_REFRESH_INTERVAL_2 = 5 * 1000;

    private DaemThread refreshTask;
    private DaemThread refreshTask2;
    /**
     * The pattern always prints two decimals but no leading zero, so 0.5 formats as ".50" and 2048
     * as "2048.00".
     */
    private DecimalFormat df = new DecimalFormat("#.00");

    /**
     * Set to true by start and cleared by the first data01Runnable pass, so the one-time probes
     * run once per start rather than once per process.
     */
    private boolean isFirstTime = true;
    private ObservableField<String> updateApkFileNameObservable = new ObservableField<>();

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static DataSource getInstance(){
        if (INSTANCE == null){
            synchronized (DataSource.class){
                if (INSTANCE == null){
                    INSTANCE = new DataSource();
                }
            }
        }
        return INSTANCE;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAppBranch(String appBranch) {
        this.appBranch = appBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    /**
     * Must run before start, since both refresh runnables read context and data02Runnable calls
     * getSystemService on it. The network flag set here is only a starting value that
     * data01Runnable recomputes on every pass.
     */
    public void init(Context context, String appBranch, String subBranch){
        LogUtil.i("Temp", "Trace step71");
        this.context = context;
        LogUtil.i("Temp", "Trace step72");
        versionName = GlobalFunc.getVersionName(context);
        LogUtil.i("Temp TXT", "Trace step73====>" + versionName);
        networkAvalible.set(CommonUtil.isNetAvailable(context) ? 1 : 0);
        LogUtil.i("Temp", "Trace step74");
        this.appBranch = appBranch;
        LogUtil.i("Temp", "Trace step75");
        this.subBranch = subBranch;
        LogUtil.i("Temp", "Trace step76");
    }

    public String getNkversion() {
        if (nkversioneObservable != null)
            return nkversioneObservable.get();
        else return "";
    }

    public void setNkversion(String nkversion) {
        if (nkversioneObservable != null)
            nkversioneObservable.set(nkversion);
        // The version is copied into nkVersionF only while the sysVersionF setting is empty; once
        // that setting holds text, later versions leave nkVersionF unchanged.
        if (Setting.getStringItem("sysVersionF").equals("")) {
            nkVersionFObservable.set(nkversion);
        }
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getBootTime() {
        return bootTime;
    }

    public String getUseSpace() {
        return useSpaceObservable.get();
    }

    public String getDiskSpace() {
        return diskSpaceObservable.get();
    }

    public ObservableField<String> getDiskSpaceObservable() {
        return this.diskSpaceObservable;
    }

    public ObservableField<String> getUseSpaceObservable() {
        return this.useSpaceObservable;
    }

    public String getUseSpace1() {
        return useSpaceObservable1.get();
    }

    public String getDiskSpace1() {
        return diskSpaceObservable1.get();
    }

    public String getMemUsedSpace() {
        return memUsedSpaceObservable.get();
    }

    public String getMemTotalSpace() {
        return memTotalSpaceObservable.get();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public ObservableField<String> getMacAddressObservable() {
        return macAddressObservable;
    }

    public String getPcStatus() {
        return pcStatus;
    }

    public String getWebviewVersion() {
        return webviewVersion;
    }

    public String getOpenglVersion() {
        return openglVersion;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public void setScreenRatio(String screenRatio) {
        this.screenRatio = screenRatio;
    }

    public String getScreenRatio() {
        return screenRatio;
    }

    public void setTbsVersion(String tbsVersion) {
        this.tbsVersion = tbsVersion;
    }

    public String getTbsVersion() {
        return this.tbsVersion;
    }

    public void setTbsLoadStatus(String tbsLoadStatus) {
        this.tbsLoadStatus = tbsLoadStatus;
    }

    public String getTbsLoadStatus() {
        return this.tbsLoadStatus;
    }

    public ObservableField<String> getNkversioneObservable() {
        return nkversioneObservable;
    }

    public ObservableField<String> getNetModeObservable() {
        return netModeObservable;
    }

    public ObservableField<String> getIpAddressObservable() {
        return ipAddressObservable;
    }

    public ObservableField<String> getConnectStatusObservable() {
        return connectStatusObservable;
    }

    public ObservableField<String> getServerAddressObservable() {
        return serverAddressObservable;
    }
    public void setNetworkAvalible(int network){
        networkAvalible.set(network);
    }

    public ObservableInt getNetworkAvalible() {
        return networkAvalible;
    }

    public void setResolution(String resolution) {
        resolutionObservable.set(resolution);
    }

    public ObservableField<String>  getResolutionObservable() {
        return resolutionObservable;
    }

    public void setDensity(String density) {
        densityObservable.set(density);
    }

    public ObservableField<String> getDensityObservable() {
        return densityObservable;
    }

    public void setPhysicalDensity(String physicalDensity) {
        physicalDensityObservable.set(physicalDensity);
    }

    public ObservableField<String> getPhysicalDensityObservable() {
        return physicalDensityObservable;
    }

    public void setSpaceF(String spaceF) {
        spaceFObservable.set(spaceF);
    }

    public ObservableField<String> getSpaceFObservable() {
        return spaceFObservable;
    }

    public ObservableField<String> getCpuFObservable(){
        return cpuFObservable;
    }

    public String getCpuF(){
        return cpuFObservable.get();
    }

    public ObservableField<String> getMemorySpaceFObservable(){
        return memorySpaceFObservable;
    }

    public String getMemorySpaceF(){
        return memorySpaceFObservable.get();
    }

    public ObservableField<String> getNkVersionFObservable(){
        return nkVersionFObservable;
    }

    public String getNkVersionF(){
        return nkVersionFObservable.get();
    }

    public ObservableField<String> getResolutionFObservable() {
        return resolutionFObservable;
    }

    public String getResolutionF() {
        return resolutionFObservable.get();
    }

    public void setResolutionF(String resolutionF) {
        resolutionFObservable.set(resolutionF);
    }

    public ObservableField<String> getDpiFObservable() {
        return dpiFObservable;
    }

    public String getDpiF() {
        return dpiFObservable.get();
    }

    public void setDpiF(String dpiF) {
        dpiFObservable.set(dpiF);
    }

    public ObservableField<String> getGatewayObservable() {
        return gatewayObservable;
    }

    public String getGateway() {
        return gatewayObservable.get();
    }

    public String getDns() {
        return dnsObservable.get();
    }

    public void setIccid(String iccid) {
        iccidObservable.set(iccid);
    }

    public ObservableField<String> getIccidObservable() {
        return this.iccidObservable;
    }

    public String getBlueToothSupported() {
        return blueToothSupportedObservable.get();
    }

    public String getMobileDbm() {
        return mobileDbmObservable.get();
    }

    public int getScreenStatus() {
        return screenStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public ObservableField<String> getUpdateApkFileNameObservable() {
        return updateApkFileNameObservable;
    }

    public String getUpdateApkFileName() {
        return updateApkFileNameObservable.get();
    }

    public void setUpdateApkFileName(String updateApkFileName) {
        this.updateApkFileNameObservable.set(updateApkFileName);
    }

    /**
     * Can be called again: it resets isFirstTime, re-reads boot time and MAC, and shuts down any
     * existing workers before creating new ones.
     */
    public void start() {
        LogUtil.i("Temp", "Trace step81");
        isFirstTime = true;
        LogUtil.i("Temp", "Trace step82");

        LogUtil.i("Temp", "Trace step83");

        LogUtil.i("Temp", "Trace step84");

        //init only
        bootTime = GlobalFunc.getBootTimeStr();
        LogUtil.i("Temp", "Trace step85");

        // The MAC is read only here and mirrored into its observable; data01Runnable does not
        // refresh it.
        macAddress = GlobalFunc.getNewMac_old();
        LogUtil.i("Temp", "Trace step86 mac:" + macAddress);
        macAddressObservable.set(macAddress);

        LogUtil.i("Temp", "Trace step87");


        // The previous worker is shut down and dropped before a new one is created, so calling
        // start twice still leaves only one data01 worker referenced.
        if (refreshTask != null) {
            LogUtil.i("Temp", "stop old daem thread");
            refreshTask.shutdownGracefully();
            refreshTask = null;
        }

        // This worker gets the 60,000 interval, and it is the only one forceRefresh reaches.
        refreshTask = new DaemThread(data01Runnable, "data01", DATA_REFRESH_INTERVAL_1);
        refreshTask.start();

        LogUtil.i("Temp", "Trace step88");

        if (refreshTask2 != null) {
            LogUtil.i("Temp", "stop old daem thread");
            refreshTask2.shutdownGracefully();
            refreshTask2 = null;
        }

        // This worker gets the 5,000 interval and runs only the screen-state sample in
        // data02Runnable.
        refreshTask2 = new DaemThread(data02Runnable, "data02", DATA_REFRESH_INTERVAL_2);
        refreshTask2.start();

        LogUtil.i("Temp", "Trace step89");

        //注册pc状态改变的监听器
        Messenger.getDefault().register(this, "DataSource_get_pcstatus", Integer.class, new Consumer<Integer>() {
            @Override
            public void call(Integer pcOpen) {
                // Maps the posted code to a string: 1 gives "1", 2 gives "2", and any other value,
                // such as 0 or 5, gives "3".
                if (pcOpen.intValue() == 1) {
                    pcStatus = "1";
                } else if (pcOpen.intValue() == 2) {
                    pcStatus = "2";
                } else {
                    pcStatus = "3";
                }
            }
        });

        //注册网络状态改变的监听器
        Messenger.getDefault().register(this, "DataSource_get_connectstatus", String.class, new Consumer<String>() {
            @Override
            public void call(String connectStatus) {
                // The posted string is stored as is, with no mapping or check.
                connectStatusObservable.set(connectStatus);
            }
        });
        LogUtil.i("Temp", "Trace step810");
    }

    /**
     * Shuts the workers down but keeps the references, so a later start still finds them and shuts
     * them down before replacing them.
     */
    public void stop() {
        if (refreshTask != null) {
            refreshTask.shutdownGracefully();
        }
        if (refreshTask2 != null) {
            refreshTask2.shutdownGracefully();
        }
    }

    /**
     * Only the data01 worker is reached; screen state is left to the data02 worker's own interval.
     */
    public void forceRefresh() {
        if (refreshTask != null) {
            refreshTask.forceRefresh();
        }
    }

    /**
     * One pass over device and network state, public so it can be handed to a DaemThread. Steps
     * wrapped in try blocks let a failing lookup skip only its own field.
     */
    public Runnable data01Runnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before the probes run, so later passes never repeat them until
            // start sets it again.
            if (isFirstTime) {
                isFirstTime = false;
                //first time only
                //getGpuInfo meminfo cpuinfo 执行特别耗时，改为只第一次执行
                GlobalFunc.getGpuInfo();
                openglVersion = GlobalFunc.getOpenGlVersion();
                cpuCores = GlobalFunc.getNumCores();
                GlobalFunc.getCpuName();
            }

            //获取webview版本
            webviewVersion = GlobalFunc.getWebViewVersion();

            //空间和CPU等
            String[] fss = GlobalFunc.getDiskSpace();
            // fss[1] becomes the total and fss[0] the used value, each parsed as a double and
            // divided by 1024 twice, so "2147483648" gives "2048.00MB". A non-numeric entry makes
            // parseDouble throw, and that is not caught here.
            diskSpaceObservable.set(df.format((Double.parseDouble(fss[1])) / 1024 / 1024) + "MB");
            useSpaceObservable.set(df.format((Double.parseDouble(fss[0])) / 1024 / 1024) + "MB");
            // spaceF mirrors the formatted total only while the spaceF setting is empty, the same
            // rule setNkversion applies to nkVersionF.
            if (Setting.getStringItem("spaceF").equals("")) {
                spaceFObservable.set(diskSpaceObservable.get());
            }

            diskSpaceObservable1.set(fss[1]);
            useSpaceObservable1.set(fss[0]);

            netModeObservable.set(GlobalFunc.getNetMode());

            ipAddressObservable.set(GlobalFunc.getIp());

            // The gateway lookup takes the net mode stored just above, so these two steps must
            // stay in this order.
            gatewayObservable.set(GlobalFunc.getGateWay(netModeObservable.get()));

            dnsObservable.set(GlobalFunc.getDNS());

            // Integer.parseInt rejects a non-numeric or empty mipport. The exception is caught so
            // that the later steps of this pass, including the network flag, ICCID and memory, still run.
            try {
                // Builds "mip:port"; the port goes through parseInt, so a stored "08080" comes out
                // as "8080".
                serverAddressObservable.set(Setting.getStringItem("mip") + ":" + String.valueOf(Integer.parseInt(Setting.getStringItem("mipport"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recomputed on each pass, so the value set by init or setNetworkAvalible is
            // overwritten with the current state.
            networkAvalible.set(CommonUtil.isNetAvailable(context) ? 1 : 0);

            try {
                iccidObservable.set(GlobalFunc.getIccid(context));
            } catch (Exception e) {
                e.printStackTrace();
            }

            long[] fosmem = GlobalFunc.getMemory(context);

            // fosmem holds longs, divided as doubles so the fraction is kept before formatting. For
            // example, 1610612736 gives "1536.00" and 1611137024 gives "1536.50". Index 1 is used,
            // index 0 is total.
            memUsedSpaceObservable.set(df.format(fosmem[1] / 1024.0 / 1024) + "MB");
            memTotalSpaceObservable.set(df.format(fosmem[0] / 1024.0 / 1024) + "MB");

            int isDisabled = GlobalFunc.isBlueToothSupported(context);

            // A result of 1 stores "0"; any other result, for example 0, stores "1".
            blueToothSupportedObservable.set(isDisabled == 1 ? "0" : "1");

            // The reading gets a "dBm" suffix, and an exception here is caught so the three info
            // calls below still run.
            try {
                mobileDbmObservable.set(GlobalFunc.getMobileDbm(context) + "dBm");
            } catch (Exception e) {
                e.printStackTrace();
            }

            GlobalFunc.getNetworkInfo(context);

            GlobalFunc.getWifiInfo(context);

            GlobalFunc.getTelephoneInfo(context);
        }
    };

    /**
     * The second worker's pass reads screen state through PowerManager.isScreenOn, which needs the
     * Context set by init.
     */
    public Runnable data02Runnable = new Runnable() {
        @Override
        public void run() {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            screenStatus = pm.isScreenOn() ? 1 : 0;
        }
    };

}

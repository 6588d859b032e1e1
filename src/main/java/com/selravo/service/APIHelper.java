/*
 * Connects an app to a binder service and forwards device-control calls to it through one
 * process-wide helper. init() stores the application context and calls getInstance(). On its first
 * call, getInstance() constructs the helper, and the constructor binds to the service. The
 * ServiceConnection then fills mAPIService, reports through the optional InitCallBack, and clears
 * both the proxy and the singleton on disconnect. init() must run before getContext() or
 * getInstance(), which otherwise throw ExceptionInInitializerError. Every forwarding method checks
 * mAPIService and passes its arguments on unchanged. When there is no connection or a
 * RemoteException, it prints the trace and returns a fixed fallback: nothing, 0, 0f, false, null,
 * a zeroed long[2] or an empty list.
 */
package com.selravo.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * API接口Helper类
 * @version V1.0.0
 */
public class APIHelper {

    /** SDK版本号 */
    public static final String VERSION = "V1.0.0";

    private static final String TAG = "APIHelper";

    /**
     * Proxy to the bound service, set in onServiceConnected and nulled in onServiceDisconnected.
     * Every wrapper reads it first, so a call made before the first connection or after a
     * disconnect is dropped, and a getter returns its fallback.
     */
    private IAPI mAPIService;

    /**
     * Cleared in onServiceDisconnected so that the next getInstance() builds a new helper, which
     * binds again in its constructor, until the system connects this one again.
     */
    private static volatile APIHelper sAPIHelper;

    /**
     * Static, so it outlives helper instances. Only the two-argument init() sets it, and the
     * one-argument init() leaves any earlier callback in place.
     */
    private static InitCallBack mInitCallBack;

    /**
     * Holds the application context from init(), so this static field never keeps an Activity
     * alive. getContext() and getInstance() throw while it is null.
     */
    private static Context sContext;

    /**
     * Counts the bindService() calls made from onServiceConnected on this instance. With the
     * post-increment, the values 0, 1 and 2 pass the check, so at most three rebinds follow before
     * a later connection resets it to 0.
     */
    private int mTryBindCount = 0;

    /**
     * Private, so getInstance() is the only way to create one. Binding starts here and completes
     * asynchronously, so the new helper's mAPIService is still null when getInstance() returns it.
     */
    private APIHelper() {
        // Field initializers, including mAPIServiceConnection declared further down, run before
        // this constructor body, so the connection handed to bindService is already set.
        bindService();
    }

    /**
     * 测试是否已经初始化
     * */
    private static void testInitialize() {
        // ExceptionInInitializerError is an Error, not an Exception, so a caller's catch
        // (Exception) block does not catch it.
        if (sContext == null) {
            throw new ExceptionInInitializerError("The parameter cannot be null. Please call APIHelper." +
                    "init() in the global Application to initialize!");
        }
    }

    /**
     * 获取全局的Context
     * @return Context
     * */
    public static Context getContext() {
        testInitialize();
        return sContext;
    }

    /**
     * 初始化APIHelper
     *
     * @param context 全局Context，传递进来的context会保存为静态变量
     */
    public static void init(Context context) {
        Log.d(TAG, "init===");
        if (context != null) {
            sContext = context.getApplicationContext();
            // sContext must be stored first, because getInstance() begins by checking it. A second
            // init() swaps the context but reuses an existing singleton, so no new bind happens.
            getInstance();
        } else {
            throw new ExceptionInInitializerError("APIHelper.init() the parameter cannot be null!");
        }

    }

    /**
     * 初始化APIHelper
     *
     * @param context 全局Context
     * @param callBack 初始化返回结果
     */
    public static void init(Context context, InitCallBack callBack) {
        Log.d(TAG, "init===cb");
        if (context != null) {
            // Stored before getInstance() starts binding, so the callback is already in place when
            // the first onServiceConnected arrives.
            mInitCallBack = callBack;
            sContext = context.getApplicationContext();
            getInstance();
        } else {
            throw new ExceptionInInitializerError("APIHelper.init() the parameter cannot be null!");
        }
    }

    /**
     * 获取全局的实例
     * @return APIHelper
     * @exception ExceptionInInitializerError 未调用init()或init传递的Context为null时，抛出异常
     * */
    public static APIHelper getInstance() {
        // Called only for its init check; the returned Context is discarded.
        getContext();
        // Double-checked locking: the volatile field makes a fully built helper visible to other
        // threads. The second check inside the lock stops two threads that both saw null from each
        // constructing a helper and binding twice.
        if (sAPIHelper == null) {
            synchronized (APIHelper.class) {
                if (sAPIHelper == null) {
                    sAPIHelper = new APIHelper();
                }
            }
        }
        Log.d(TAG, "getInstance===");
        return sAPIHelper;
    }

    /**
     * 绑定服务
     * */
    private void bindService() {
        // The action plus setPackage forms an explicit intent. Android refuses to bind a service
        // from an implicit intent, so the package must stay set.
        Intent intent = new Intent("api.intent.action.APIService"); //binder服务的action
        intent.setPackage("com.android.systemui");
        // The boolean result is not read. If no matching service exists, neither connection
        // callback runs and isAvailableService() stays false.
        sContext.bindService(intent, mAPIServiceConnection, Context.BIND_AUTO_CREATE); //标志位:IMPORTANT: 此标志位必须设置为Context#BIND_AUTO_CREATE
    }

    /**
     * Held as a field so every bindService() call from this instance reuses the same connection
     * object. Android delivers its callbacks on the main thread.
     */
    private ServiceConnection mAPIServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected===");
            // asInterface returns the service's own Stub when the service runs in this process,
            // and a binder proxy otherwise. Calls are therefore direct in one case and go through
            // IPC in the other.
            mAPIService = IAPI.Stub.asInterface(service);
            // The system connects this binding again when the service comes back: it is the
            // instance again, so getInstance() does not bind a second time.
            if (sAPIHelper == null) {
                sAPIHelper = APIHelper.this;
            }
            // With a callback set, every connection reports true, including one that follows a
            // service restart.
            if (mInitCallBack != null) {
                mInitCallBack.onResult(true);
            } else {
                // Without a callback, each connection calls bindService() again with the same
                // connection object, limited by mTryBindCount.
                if (mTryBindCount++ < 3) {
                    bindService();
                } else {
                    mTryBindCount = 0;
                    if (mInitCallBack != null) {
                        mInitCallBack.onResult(false);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected===");
            // Android keeps the binding registered after this callback. If the service restarts,
            // it calls onServiceConnected again, which refills mAPIService on this same instance.
            mAPIService = null;
            sAPIHelper = null;
        }

    };

    /**
     * 是否有可用服务，即service已经连接成功
     *
     * @return true:可用/false:不可用
     */
    public boolean isAvailableService() {
        // Stays false until the first onServiceConnected has run, so it is normally false right
        // after init() returns.
        return mAPIService != null;
    }

    /**
     * 设置系统时间
     */
    public void setSysTime(int year, int month, int day, int hour, int minute, int second) {
        // Each void wrapper has this shape: it skips the call when disconnected, forwards its
        // arguments unchanged, and prints then swallows a RemoteException. The caller gets no
        // signal that the call was skipped or failed.
        if (mAPIService != null) {
            try {
                // Values pass through without range checks, so the service decides how month and
                // the other fields are numbered and validated.
                mAPIService.setSysTime(year, month, day, hour, minute, second);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 静默安装APK
     *
     * @param path 安装包路径
     * @param needReboot 是否需要重启
     */
    public void silentInstallApk(String path, boolean needReboot) {
        if (mAPIService != null) {
            try {
                mAPIService.silentInstallApk(path, needReboot);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 静默卸载APK
     *
     * @param path 安装包路径
     * @param needReboot 是否需要重启
     */
    public void silentDeleteApk(String path, boolean needReboot) {
        if (mAPIService != null) {
            try {
                mAPIService.silentDeleteApk(path, needReboot);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置定时开关机
     *
     * @param isOn 开机true/关机false
     * @param hour 小时
     * @param min 分钟
     * @param sec 秒
     */
    public void setTimingPowerOffOrOn(boolean isOn, int hour, int min, int sec) {
        if (mAPIService != null) {
            try {
                mAPIService.setTimingPowerOffOrOn(isOn, hour, min, sec);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置定时开关机2
     *
     * @param isOn 开机true/关机false
     * @param time 定时时间 19:10 ；
     */
    public void setTimingPowerOffOrOn(boolean isOn, String time) {
        if (mAPIService != null) {
            try {
                // The string form goes to setTimingPowerOffOrOn2, a separate IAPI method; only
                // this helper overloads the name setTimingPowerOffOrOn.
                mAPIService.setTimingPowerOffOrOn2(isOn, time);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消定时开关机
     *
     * @param isOn 开机true/关机false
     */
    public void cancelTimingPowerOffOrOn(boolean isOn) {
        if (mAPIService != null) {
            try {
                mAPIService.cancelTimingPowerOffOrOn(isOn);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示/隐藏导航栏和状态栏
     */
    public void showNavBarAndStatusBar(boolean isShow) {
        if (mAPIService != null) {
            try {
                mAPIService.showNavBarAndStatusBar(isShow);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 唤醒设备
     */
    public void wakeUp() {
        if (mAPIService != null) {
            try {
                mAPIService.wakeUp();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 休眠设备
     */
    public void sleep() {
        if (mAPIService != null) {
            try {
                mAPIService.sleep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设备锁屏
     * @param isLock false: 开锁屏幕, true: 锁屏幕
     */
    public void screenLock(boolean isLock) {
        if (mAPIService != null) {
            try {
                mAPIService.screenLock(isLock);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置静态IP地址（只一个网口有效）
     *
     * @param isUserStaticIP true：静态IP，false：切换为DHCP
     * @param params isUserStaticIP为true时必选, ip、掩码、网络号、DNS地址等；当只有参数IP地址和子网掩码时，其它参数使用默认值
     */
    public void setStaticIP(boolean isUserStaticIP, String[] params) {
        if (mAPIService != null) {
            try {
                // params is passed as given, null included; its length and format are not checked
                // on this side.
                mAPIService.setStaticIP(isUserStaticIP, params);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重启系统
     */
    public void rebootSys() {
        if (mAPIService != null) {
            try {
                mAPIService.rebootSys();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭系统
     */
    public void shutdownSys() {
        if (mAPIService != null) {
            try {
                mAPIService.shutdownSys();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置系统DPI
     * @param dpi  系统的DPI (如:240)
     */
    public void setSysDpi(int dpi) {
        if (mAPIService != null) {
            try {
                mAPIService.setSysDpi(dpi);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置屏幕显示尺寸
     * @param x  屏幕的宽度 (如:1080)
     * @param y  屏幕的高度 (如:1920)
     */
    public void setSysDisplaySize(int x,int y) {
        if (mAPIService != null) {
            try {
                mAPIService.setSysDisplaySize(x,y);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置不同通道音量的大小
     *
     * @param streamType 音源通道 (如:AudioManager.STREAM_SYSTEM、AudioManager.STREAM_MUSIC)
     * @param index 音量大小(如:8)
     * @param flags 是否有音频提示
     */
    public void setStreamVolume(int streamType, int index, int flags) {
        if (mAPIService != null) {
            try {
                mAPIService.setStreamVolume(streamType, index, flags);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 静音/关闭静音
     *
     * @param value true：静音,false：关闭静音
     */
    public void setRingerModeSilent(boolean value) {
        if (mAPIService != null) {
            try {
                mAPIService.setRingerModeSilent(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取RAW大小 - 单位(G)
     *
     * @return RAW大小
     */
    public float getRawSize() {
        try {
            // The null check and the call share one expression, so a missing service and a
            // RemoteException both yield 0f. A caller cannot tell either case from a real zero
            // reading.
            return mAPIService != null ? mAPIService.getRawSize() : 0f;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws.
        return 0f;
    }

    /**
     * 获取ROW大小 - 单位(G)
     *
     * @return ROW大小
     */
    public float getRowSize() {
        try {
            return mAPIService != null ? mAPIService.getRowSize() : 0f;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 获取ROW可用大小 - 单位(G)
     *
     * @return ROW可用大小
     */
    public float getRowAvailSize() {
        try {
            return mAPIService != null ? mAPIService.getRowAvailSize() : 0f;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 获取CPU最大主频
     *
     * @return CPU最大主频
     */
    public float getCpuHighFreq() {
        try {
            return mAPIService != null ? mAPIService.getCpuHighFreq() : 0f;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 获取CPU最小主频
     *
     * @return CPU最小主频
     */
    public float getCpuLowFreq() {
        try {
            return mAPIService != null ? mAPIService.getCpuLowFreq() : 0f;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 获取CPU核心数
     *
     * @return CPU核心数
     */
    public int getCpuCoreCount() {
        try {
            // Same pattern as the float getters, with an int fallback of 0.
            return mAPIService != null ? mAPIService.getCpuCoreCount() : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取内部外部存储空间大小（单位：G）
     *
     * @return 返回数组结构long[2]，其中long[0]:存储空间总大小；long[1]:可用空间大小
     */
    public long[] getPrivateStorageSize2() {
        try {
            // new long[2] holds {0, 0}, so a caller can read [0] and [1] without a length check
            // even when not connected.
            return mAPIService != null ? mAPIService.getPrivateStorageSize2() : new long[2];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new long[2];
    }

    /**
     * 获取外部设备信息，如U盘
     *
     * @return ArrayList<String> ArrayList的具体item="总大小=" + toatlSize + "可用大小=" + availableSize + ",读写路径 = " + path; 其中totalSize、availableSize单位为G，如：87.6 GB
     */
    public ArrayList<String> getUSBPaths() {
        // A fresh list on each call, owned by the caller. It stays empty when not connected or
        // when the remote call throws.
        ArrayList<String> arrayList = new ArrayList<String>();
        if (mAPIService != null) {
            try {
                List<String> listStr = mAPIService.getUSBPaths();
                // Copies the returned elements into the caller's list instead of handing out the
                // List from the binder call.
                arrayList.addAll(listStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * 获取网络设置相关信息
     *
     * @return 返回结果格式：["wlanIp=0.0.0.0,wlanMask=0.0.0.0,wlanGateaway=10.49.208.1,wlanState=disabled",
     *      * "ethIp=10.49.209.215,ethMask=255.255.255.0,ethGateaway=10.49.209.1,ethState=enabled,isUseStaticIP=false"]
     */
    public ArrayList<String> getEthernetInfo() {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (mAPIService != null) {
            try {
                List<String> listStr = mAPIService.getEthernetInfo();
                arrayList.addAll(listStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * 截屏
     */
    public void screenShot() {
        if (mAPIService != null) {
            try {
                mAPIService.screenShot();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取设置无线Mac地址
     *
     * @return Mac地址
     */
    public String getWifiMac() {
        try {
            // null covers both "not connected" and a failed call; a caller cannot tell them apart
            // from the return value.
            return mAPIService != null ? mAPIService.getWifiMac() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设置设备分辨率
     *
     * @return 设备分辨率 e.g. 1920*1080
     */
    public String getDeviceResolution() {
        try {
            return mAPIService != null ? mAPIService.getDeviceResolution() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取android信息
     *
     * @return 版本信息列表
     */
    public ArrayList<String> getAndroidVersionInfo() {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (mAPIService != null) {
            try {
                List<String> listStr = mAPIService.getAndroidVersionInfo();
                arrayList.addAll(listStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * 截屏,可截取状态栏和navigation内容,保存到指定位置
     *
     * @param path 保存路径
     * @return 是否成功
     */
    public boolean screenShot2(String path) {
        try {
            // false covers not connected, a RemoteException, and a failure reported by the service
            // alike.
            return mAPIService != null ? mAPIService.screenShot2(path) : false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置屏幕拼接模式
     *
     * @param path 拼接模式：["none", "double", "triple", "quadruple"]
     *              none:正常模式，即无拼接模式
     *              double:双屏拼接模式，即横向两个1920*1080无缝拼接
     *              triple:三屏拼接模式，即横向三个1920*1080无缝拼接
     *              quadruple:四屏拼接模式，即2*2田字格方式拼接
     */
    public void setSplicingMode(String path) {
        if (mAPIService != null) {
            try {
                mAPIService.setSplicingMode(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置屏幕拼接模式
     *
     * @param path 拼接模式：["none", "double", "triple", "quadruple"]
     * @param mode 拼接方式：[0,1]，具体含义如下：
     *              0:为横屏模式设备x方向设置反转的拼接方式
     *              1:为横屏模式设备y方向设置反转的拼接方式
     */
    public void setSplicingModeWithRotation(String path, int mode) {
        if (mAPIService != null) {
            try {
                mAPIService.setSplicingModeWithRotation(path, mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取屏幕拼接模式
     *
     * @return 返回结果
     */
    public String getSplicingMode() {
        try {
            return mAPIService != null ? mAPIService.getSplicingMode() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取默认系统语言
     *
     * @return 返回结果
     */
    public String getSystemLanguage() {
        try {
            return mAPIService != null ? mAPIService.getSystemLanguage() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取默认系统时区
     *
     * @return 返回结果
     */
    public String getSystemTimeZone() {
        try {
            return mAPIService != null ? mAPIService.getSystemTimeZone() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取本机IP地址
     *
     * @return 返回结果
     */
    public String getLocalIpAddress() {
        try {
            return mAPIService != null ? mAPIService.getLocalIpAddress() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置android底层系统属性
     */
    public void setSystemProperties(String key, String value) {
        // Here the try block also encloses the null check, unlike the other void wrappers; the
        // outcome is the same.
        try {
            if (mAPIService != null) {
                mAPIService.setSystemProperties(key, value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据key读取对应的系统属性值
     *
     * @return 系统属性值
     */
    public String getSystemProperties(String key, String defValue) {
        try {
            // defValue is only sent to the service. When not connected or after a RemoteException,
            // the result is null, not defValue.
            return mAPIService != null ? mAPIService.getSystemProperties(key, defValue) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * API初始化回调接口
     */
    public interface InitCallBack {

        /**
         * 初始化是否成功回调
         *
         * @param success true-表示连接成功;false-表示连接失败
         */
        void onResult(boolean success);
    }
}

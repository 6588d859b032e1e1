/*
 * Binds two remote services and wraps their calls for the rest of the app. init first binds a
 * system service through mConnection, whose handle serves the power schedule, screenshot, install
 * and uninstall calls, then binds the middle-board command executor used by the command methods.
 * Binding finishes asynchronously: the connection callbacks set and clear the handles, and each
 * wrapper checks its handle first, so calls made before a connection log and return false, null or
 * nothing. Commands are submitted by string, which yields an ID, and then polled by that ID for a
 * status until they finish.
 */
package com.cytadex.boards.baoshida;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.boards.lianzhi2.LZApi;
import com.cytadex.middleboard.ICommandExecutor;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.bsd.systemservice.aidl.IBSDInterfaces;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Each public method forwards to whichever bound service it needs and turns a missing connection
 * or a RemoteException into a logged default result instead of throwing.
 */
public class BSDApi implements BoardApi {

    /**
     * Set when mConnection receives its binder and cleared on disconnect; the power, screenshot
     * and install methods test it for null before each remote call.
     */
    private IBSDInterfaces appsInterface;
    private final String TAG = "Baoshida";
    private Context mContext;
    /**
     * Android delivers these callbacks on the main thread some time after bindService returns, so
     * appsInterface is still null for calls made right after init.
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
           LogUtil.i("Temp","Baoshida onServiceConnected");
            appsInterface = IBSDInterfaces.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i("Temp","Baoshida onServiceDisconnected");
            appsInterface = null;
        }
    };


    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            LogUtil.i("Temp","Baoshida bind service start ");
            Intent it = new Intent();
            // The action is paired with an explicit package because Android rejects binding a
            // service with an implicit intent.
            it.setAction("bsd.android.system.iBSDInterfacesService");
            it.setPackage("com.bsd.systemservice");
            boolean b = context.bindService(it, mConnection, Context.BIND_AUTO_CREATE);
            LogUtil.i("Temp","Baoshida bind service " + b);
            // Must run after mContext is assigned above, because connectAidlService binds through
            // mContext.
            connectAidlService();
            return true;
        }catch (Exception e){
            LogUtil.e("Temp","init Baoshida timing logic failed",e);
            return false;
        }
    }
    // ============ AIDL 通信 ============

    private static final String AIDL_PACKAGE = "com.cytadex.middleboard";
    private static final String AIDL_ACTION = "com.cytadex.middleboard.ICommandExecutor";

    /**
     * Written together with mAidlConnected by the anonymous connection below; executeCommandSync
     * needs both to be ready before it sends anything.
     */
    private ICommandExecutor mAidlService;
    private boolean mAidlConnected = false;

    /**
     * 连接中间板 AIDL 服务
     */
    private void connectAidlService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AIDL_PACKAGE, "com.cytadex.middleboard.service.CommandExecutorService"));

            // The explicit component targets exactly one service class in the executor package,
            // and the connection object is not kept in a field.
            boolean bound = mContext.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "onServiceConnected 1");
                    mAidlService = ICommandExecutor.Stub.asInterface(service);
                    Log.i(TAG, "onServiceConnected 2");
                    mAidlConnected = true;
                    Log.i(TAG, "AIDL 服务已连接");
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected 1");
                    mAidlService = null;
                    Log.i(TAG, "onServiceDisconnected 2");
                    mAidlConnected = false;
                    Log.i(TAG, "AIDL 服务已断开");
                }
            }, Context.BIND_AUTO_CREATE);

            Log.i(TAG, "connectAidlService result " + bound);
            // A false result means no matching service was found or the bind was not allowed, so
            // mAidlConnected stays false and executeCommandSync reports the service as
            // unavailable.
            if (!bound) {
                Log.w(TAG, "AIDL 服务绑定失败，可能需要权限授权");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "AIDL 权限不足，需要用户授权: " + e.getMessage());
            mAidlConnected = false;
        } catch (Exception e) {
            Log.e(TAG, "AIDL 连接异常: " + e.getMessage());
            mAidlConnected = false;
        }
    }

    /**
     * Returns what executeCommandSync returns: the result text, a message prefixed with "ERROR: ",
     * "TIMEOUT", or null when the service is unavailable or a call fails.
     */
    public String executeCommand(String command) {
        return executeCommandSync(command, 5000); // 默认5秒超时
    }

    /**
     * 同步执行中间板命令（等待结果返回）。
     *
     * @param command   要执行的命令
     * @param timeoutMs 超时
     * @return 结果或状态字
     */
    public String executeCommandSync(String command, long timeoutMs) {
        // Submits the command, then polls its status every 100 ms until it reads "completed" or
        // "failed" or the timeout passes; a 5000 ms timeout allows about 50 polls before the
        // command is cancelled and "TIMEOUT" is returned, and any other status keeps the loop
        // running.
        Log.i(TAG, "executeCommandSync: " + command + ", timeout: " + timeoutMs + "ms");
        if (mAidlConnected && mAidlService != null) {
            try {
                // 使用 AIDL 发送命令，返回命令ID
                String commandId = mAidlService.executeCommand(command);
                Log.i(TAG, "AIDL 命令已提交, commandId: " + commandId);

                // 同步等待结果
                long startTime = System.currentTimeMillis();
                // Elapsed time is counted from submission, so the time spent in each remote
                // getStatus call counts against the timeout along with the sleeps.
                while (System.currentTimeMillis() - startTime < timeoutMs) {
                    String status = mAidlService.getStatus(commandId);
                    Log.i(TAG, "命令状态: " + status);

                    if ("completed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.i(TAG, "命令完成, result: " + result);
                        return result;
                    } else if ("failed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.e(TAG, "命令失败: " + result);
                        return "ERROR: " + result;
                    }

                    // 等待 100ms 再次查询
                    Thread.sleep(100);
                }

                // 超时，取消命令
                mAidlService.cancelCommand(commandId);
                Log.w(TAG, "命令执行超时");
                return "TIMEOUT";

            } catch (Exception e) {
                // Remote errors and an interrupted sleep both end here and fall through to the
                // null return, the same value given when the service is not bound.
                Log.e(TAG, "AIDL 执行异常: " + e.getMessage());
            }
        }

        Log.i(TAG, "AIDL 不可用");
        return null;
    }

    /**
     * Maps a command ID to the callback waiting on it; queryCommandResultAsync reads the entry and
     * removes it when the command ends.
     */
    private final Map<String, LZApi.CommandCallback> pendingCallbacks = new HashMap<>();

    /**
     * 异步查询命令执行结果
     *
     * @param commandId 命令ID
     */
    private void queryCommandResultAsync(String commandId) {
        // With a null ID nothing is polled and no callback runs.
        if (commandId == null) {
            return;
        }

        // The callback is read once before the thread starts, so a callback stored later under the
        // same ID is not called.
        LZApi.CommandCallback callback = pendingCallbacks.get(commandId);

        // Polls on a new thread every 500 ms with no time limit; only a "completed", "failed" or
        // "not_found" status, or an exception, ends the loop, and each of these removes the
        // pending entry.
        new Thread(() -> {
            try {
                while (true) {
                    String status = mAidlService.getStatus(commandId);
                    Log.i(TAG, "命令状态: " + status);

                    if ("completed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.i(TAG, "命令结果: " + result);
                        if (callback != null) {
                            callback.onResult(commandId, result);
                        }
                        pendingCallbacks.remove(commandId);
                        break;
                    } else if ("failed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.e(TAG, "命令失败: " + result);
                        if (callback != null) {
                            callback.onError(commandId, result);
                        }
                        pendingCallbacks.remove(commandId);
                        break;
                    } else if ("not_found".equals(status)) {
                        Log.e(TAG, "命令不存在");
                        if (callback != null) {
                            callback.onError(commandId, "Command not found");
                        }
                        pendingCallbacks.remove(commandId);
                        break;
                    }

                    // 等待 500ms 再次查询
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                Log.e(TAG, "查询结果异常: " + e.getMessage());
                if (callback != null) {
                    callback.onError(commandId, e.getMessage());
                }
                pendingCallbacks.remove(commandId);
            }
        }).start();
    }

    /**
     * The date parts are passed as strings exactly as received; returns false when the service is
     * not bound or the remote call throws.
     */
    public boolean setPowerOnSingleTime(boolean enable,String year, String month, String day, String hour, String minute){
        if(appsInterface != null){
            try {
                boolean ret = appsInterface.setPowerOnSingleTime(enable,year, month, day, hour, minute);
                LogUtil.i("Temp","Baoshida setPowerOnSingleTime invoke " + ret);
                return ret;
            } catch (RemoteException e) {
                LogUtil.e("Temp","Baoshida setPowerOnSingleTime remote exception ",e);
            }
        }else{
            LogUtil.i("Temp","Baoshida setPowerOnSingleTime failed interface is null");
        }
        return false;
    }

    /**
     * Same contract as setPowerOnSingleTime, applied to the one-shot power-off time.
     */
    public boolean setPowerOffSingleTime(boolean enable,String year, String month, String day, String hour, String minute){
        if(appsInterface != null){
            try {
                boolean ret = appsInterface.setPowerOffSingleTime(enable,year, month, day, hour, minute);
                LogUtil.i("Temp","Baoshida setPowerOnSingleTime invoke " + ret);
                return ret;
            } catch (RemoteException e) {
                LogUtil.e("Temp","Baoshida setPowerOffSingleTime remote exception ",e);
            }
        }else{
            LogUtil.i("Temp","Baoshida setPowerOffSingleTime failed interface is null");
        }
        return false;
    }

    public void screenCap(String path) {
        if(appsInterface != null){
            try {
                // The capture goes to a file with the target's name at the external storage root,
                // and any earlier copy is deleted first so an old file is not taken for the new
                // capture.
                String fileName = "/storage/emulated/0/" + CommonUtil.getFileName(path);
                new File(fileName).delete();
                appsInterface.screenShot(fileName);
                // Checks for the file up to 11 times, 500 ms apart, about 5.5 s in all, and copies
                // it to path on the first hit; if it never appears the method returns without
                // copying or logging.
                for(int i = 0;i <= 10;i++){
                    if(new File(fileName).exists()){
                        FileUtils.copy(fileName,path)  ;
                        return ;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (RemoteException e) {
                LogUtil.e("Temp","Baoshida screenCap remote exception ",e);
            }
        }else{
            LogUtil.i("Temp","Baoshida screenCap failed interface is null");
        }
    }

    public void installApk(String apkPath) {
        LogUtil.i("Temp","Baoshida installApk start apkPath " + apkPath);
        if(appsInterface != null){
            try {
                // The APK is copied to a fixed update.apk on external storage, replacing any
                // earlier copy, and the service installs from that copy; a missing source is
                // logged and nothing is installed.
                if(new File(apkPath).exists()) {
                    CommonUtil.getFileName(apkPath);
                    new File("/storage/emulated/0/update.apk").delete();
                    FileUtils.copy(new File(apkPath), new File("/storage/emulated/0/update.apk"));
                    appsInterface.silentInstall("/storage/emulated/0/update.apk");
                }else{
                    LogUtil.i("Temp","Baoshida installApk failed apkPath not exists" );
                }
            } catch (RemoteException e) {
                LogUtil.e("Temp","Baoshida installApk remote exception ",e);
            }
        }else{
            LogUtil.i("Temp","Baoshida installApk failed interface is null" );
        }
    }

    public void uninstallApk(String packageName) {
        LogUtil.i("Temp","Baoshidaexecute uninstallApk start " + packageName);
        if(appsInterface != null){
            try {
                // Nothing from the remote call is returned to the caller, so success can't be seen
                // here.
                appsInterface.uninstall(packageName);
            } catch (RemoteException e) {
                LogUtil.e("Temp","Baoshida uninstallApk remote exception ",e);
            }
        }else{
            LogUtil.i("Temp","Baoshida uninstallApk failed interface is null" );
        }
    }

    /**
     * 命令执行回调接口。
     */
    public interface CommandCallback {
        /**
         * 命令成功返回。
         */
        void onResult(String commandId, String result);

        /**
         * 命令执行失败。
         */
        void onError(String commandId, String error);
    }
}

/*
 * Implements the board API on top of CyneLin for reboot, silent install and uninstall, and
 * screenshots, and runs shell commands through a bound command-executor service once it is
 * connected. init creates the CyneLin client, stores the context and starts the bind. The binder
 * callbacks later set mAidlService and mAidlConnected, and every command path checks both before
 * using the service. The service protocol is: submit a command, get back an id, poll getStatus
 * until it reaches a final state, then read getResult. The synchronous path polls on the calling
 * thread against a deadline, while the callback path polls on a new thread and keeps its callback
 * in pendingCallbacks until a final state or an exception.
 */
package com.cytadex.boards.lianzhi2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.middleboard.ICommandExecutor;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cynelin.client.CyneLin;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Board API for this board. Device control goes through CyneLin. Shell commands go through the bound
 * command-executor service when it is connected, and otherwise through CyneLin.execSuCmd.
 */
public class LZApi implements BoardApi {
    private static final String AIDL_PACKAGE = "com.cytadex.middleboard";
    private static final String AIDL_ACTION = "com.cytadex.middleboard.ICommandExecutor";

    private final String TAG = "Lianzhi2";

    private CyneLin cyneLin;


    private ICommandExecutor mAidlService;

    /**
     * Set true only in onServiceConnected, and cleared on disconnect or when binding throws; the
     * command paths read it together with a null check on mAidlService.
     */
    private boolean mAidlConnected = false;
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            // Every other method uses cyneLin, so init must succeed before any of them is called.
            cyneLin = new CyneLin(context);
            mContext = context;
            Log.i(TAG, "LZ api init2");

            connectAidlService();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Binds by explicit component with BIND_AUTO_CREATE, so the service is started if needed.
     * bindService returns at once, and the connection fields stay unset until onServiceConnected
     * runs later on the main thread, so commands issued right after init may still fall back to
     * execSuCmd.
     */
    private void connectAidlService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new android.content.ComponentName(
                    "com.cytadex.middleboard",
                    "com.cytadex.middleboard.service.CommandExecutorService"));

            boolean result = mContext.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(android.content.ComponentName name, android.os.IBinder binder) {
                    Log.i(TAG, "onServiceConnected 1");
                    mAidlService = ICommandExecutor.Stub.asInterface(binder);
                    Log.i(TAG, "onServiceConnected 2");
                    mAidlConnected = true;
                    Log.i(TAG, "AIDL 服务已连接");
                }

                @Override
                public void onServiceDisconnected(android.content.ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected 1");
                    mAidlService = null;
                    Log.i(TAG, "onServiceDisconnected 2");
                    mAidlConnected = false;
                    Log.i(TAG, "AIDL 服务已断开");
                }
            }, Context.BIND_AUTO_CREATE);

            Log.i(TAG, "connectAidlService result " + result);
            // On a false result no connection callback follows, so mAidlConnected stays false and
            // commands keep using execSuCmd.
            if (!result) {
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
     * 检查 AIDL 服务是否可用
     * @return true 如果 AIDL 服务已连接
     */
    public boolean isAidlAvailable() {
        return mAidlConnected && mAidlService != null;
    }

    /**
     * 重启设备
     * <p>
     * 调用 CyneLin.powerReboot(2)
     */
    public void reboot() {
        cyneLin.powerReboot(2);
    }

    /**
     * 静默安装 APK
     * <p>
     * 调用 CyneLin.silentInstall()
     *
     * @param filePath APK 文件路径
     */
    public void installApk(String filePath) {
        cyneLin.silentInstall(filePath);
        LogUtil.i("Temp", "LZ2 installApk " + filePath);
    }

    /**
     * 静默卸载 APK
     * <p>
     * 调用 CyneLin.silentUninstall()
     *
     * @param pkgName 包名
     */
    public void uninstallApk(String pkgName) {
        LogUtil.i("Temp", "LZ2 execute uninstallApk start " + pkgName);
        cyneLin.silentUninstall(pkgName);
    }


    /**
     * 截屏
     * <p>
     * cyneLin.takeScreenshot(dir, file) 的截屏存在时间差，因此循环判断文件是否存在，以此异步转同步。
     *
     * @param screenCapPath 截屏保存路径
     */
    public void screenCap(String screenCapPath) {

        Log.i(TAG, "LZ2 screenCap start");
        // The path is split because takeScreenshot takes directory and file name separately; the
        // existence check below uses the full path again.
        String file = CommonUtil.getFileName(screenCapPath);
        String dir = CommonUtil.getFileDirectory(screenCapPath);
        cyneLin.takeScreenshot(dir, file);

        // 轮询检查文件是否已生成
        for (int i = 0; i <= 11; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            File screenCapFile1 = new File(screenCapPath);
            if (screenCapFile1.exists()) {
                break;
            }
        }
        File screenCapFile = new File(screenCapPath);
        // The method returns nothing either way, so a missing screenshot shows up only in this log
        // line.
        LogUtil.i("Temp", "LZ2 screenCap end " + screenCapPath + " isExists " + screenCapFile.exists());
    }

    public void setSleepOrResume(boolean sleepAble) {
    }

    /**
     * 执行命令（同步）
     * 以 5000 毫秒超时调用 executeCommandSync()
     *
     * @param command 要执行的命令
     * @return 命令结果，如果使用原有方式返回 null
     */
    public String executeCommand(String command) {
        return executeCommandSync(command, 5000);
    }

    /**
     * 回调接口，用于异步获取命令执行结果
     */
    public interface CommandCallback {
        /**
         * 命令执行成功
         * @param commandId 命令ID
         * @param result 执行结果
         */
        void onResult(String commandId, String result);

        /**
         * 命令执行失败
         * @param commandId 命令ID
         * @param error 错误信息
         */
        void onError(String commandId, String error);
    }


    /**
     * 异步执行命令
     *
     * @param command 要执行的命令
     * @param callback 结果回调
     * @return 命令ID，如果 AIDL 不可用返回 null
     */
    public String executeCommand(String command, CommandCallback callback) {
        // If submission throws RemoteException, control falls through to execSuCmd, which returns
        // null and never calls the callback.
        Log.i(TAG, "LZ2 executeCommand async: " + command);

        if (mAidlConnected && mAidlService != null) {
            try {
                String commandId = mAidlService.executeCommand(command);
                Log.i(TAG, "AIDL 命令已提交, commandId: " + commandId);

                if (callback != null) {
                    // The callback is stored before polling starts, because
                    // queryCommandResultAsync reads it from this map once, at the moment it is
                    // called.
                    pendingCallbacks.put(commandId, callback);
                }

                queryCommandResultAsync(commandId);
                return commandId;
            } catch (RemoteException e) {
                Log.e(TAG, "AIDL 执行失败: " + e.getMessage());
            }
        }

        Log.i(TAG, "AIDL 不可用，使用原有方式");
        cyneLin.execSuCmd(command);
        return null;
    }


    /**
     * Synchronized because entries are added on the caller's thread and removed on the polling
     * threads; each entry lasts from submission until its poll thread sees completed, failed,
     * not_found or an exception.
     */
    private final Map<String, CommandCallback> pendingCallbacks = Collections.synchronizedMap(new HashMap<>());

    /**
     * 异步查询命令结果
     *
     * @param commandId 命令ID
     */
    private void queryCommandResultAsync(String commandId) {
        if (commandId == null) {
            return;
        }

        // Captured once here, so the poll thread keeps calling this instance even after it removes
        // the map entry.
        final CommandCallback callback = pendingCallbacks.get(commandId);

        new Thread(() -> {
            try {
                // Polls every 500 ms with no time limit, and any status other than the three
                // handled below just loops again. The loop ends only on one of those statuses or
                // when a service call or the sleep throws, in which case the catch reports the
                // exception message through onError. Callbacks therefore run on this background
                // thread.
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
     * 执行命令（同步，可等待结果）
     * <p>
     * 如果 AIDL 可用，通过 AIDL 服务提交命令并轮询结果
     * 否则使用原有方式 CyneLin.execSuCmd()
     *
     * @param command 要执行的命令
     * @param timeoutMs 超时时间（毫秒）
     * @return 命令结果；失败时返回 "ERROR: " 前缀的结果，超时返回 "TIMEOUT"，如果使用原有方式返回 null
     */
    public String executeCommandSync(String command, long timeoutMs) {

        Log.i(TAG, "executeCommandSync: " + command + ", timeout: " + timeoutMs + "ms");
        // Separates two kinds of failure: an exception before an id comes back falls through to
        // execSuCmd, while one after submission returns an ERROR string, which keeps an already
        // submitted command from also running through execSuCmd.
        boolean submitted = false;

        if (mAidlConnected && mAidlService != null) {
            try {
                String commandId = mAidlService.executeCommand(command);
                submitted = true;
                Log.i(TAG, "AIDL 命令已提交, commandId: " + commandId);

                long startTime = System.currentTimeMillis();
                // The deadline is measured in wall-clock time from submission, with a 100 ms poll,
                // so a 5000 ms timeout allows about 50 status checks. Unlike the async path,
                // not_found is not final here and keeps polling until the timeout.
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

                    Thread.sleep(100);
                }

                // The service is asked to cancel before TIMEOUT is returned; if cancelCommand
                // throws, the catch returns an ERROR string instead.
                mAidlService.cancelCommand(commandId);
                Log.w(TAG, "命令执行超时");
                return "TIMEOUT";
            } catch (Exception e) {
                Log.e(TAG, "AIDL 执行异常: " + e.getMessage());
                if (submitted) {
                    return "ERROR: " + e.getMessage();
                }
            }
        }

        Log.i(TAG, "AIDL 不可用，使用原有方式");
        // The value returned by execSuCmd is only logged, so callers get null and cannot tell
        // success from failure on this path.
        Log.i(TAG, "execute result " + cyneLin.execSuCmd(command));

        return null;
    }


}

/*
 * Binds to two services of a companion package: one runs shell scripts as commands identified by
 * id, the other installs and uninstalls packages. Each binding keeps its own interface, connected
 * flag and pending reconnect runnable. When a bind returns false or a service disconnects, a
 * runnable posted on the main-looper handler retries after RECONNECT_DELAY_MS, three minutes, if
 * still unconnected, and a successful connect removes any pending one. executeCommandSync submits
 * a script and polls its status every 100 ms until it completes, fails or times out. Install and
 * uninstall do nothing while the second service is unconnected.
 */
package com.cytadex.boards.yunzhigu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.middleboard.ICommandExecutor;
import com.cytadex.middleboard.YZGExecutor;
import com.cytadex.spi.BoardApi;
import com.cytadex.util.LogUtil;

public class YZGApi implements BoardApi {
    private final String TAG = "Yunzhigu";

    private Context mContext;
    private ICommandExecutor mAidlService;
    private YZGExecutor mAidlService2;
    /**
     * Both flags turn true only in the connect callbacks and false on disconnect or when a bind
     * attempt throws; the public methods check them together with a non-null interface.
     */
    private boolean mAidlConnected = false;
    private boolean mAidlConnected2 = false;
    /**
     * Bound to the main looper, so reconnect runnables run on the main thread, the same thread
     * that receives ServiceConnection callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means no retry is pending for that service. The null checks keep at most one retry
     * posted per service, and each runnable clears its field first so a later failure can post a
     * new one.
     */
    private Runnable mReconnectRunnable1;
    private Runnable mReconnectRunnable2;
    private static final long RECONNECT_DELAY_MS = 3 * 60 * 1000; // 3分钟

	/**
	 * Both connect methods catch their own exceptions, so init returns true even when binding
	 * failed; a bind that returned false is retried later, while one that threw is only logged and
	 * flagged.
	 */
	public boolean init(Context context) {
		try {
            mContext = context;
            Log.i(TAG, "YZG api init2");
            // 初始化 AIDL 方式
            connectAidlService();
            connectAidlService2();
            return true;
		} catch (Exception err) {
			err.printStackTrace();
		}
		return false;
	}

    private void connectAidlService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new android.content.ComponentName(
                    "com.cytadex.middleboard",
                    "com.cytadex.middleboard.service.CommandExecutorService"));
            // A false result is logged and a retry is scheduled after RECONNECT_DELAY_MS.
            boolean result = mContext.bindService(intent, new android.content.ServiceConnection() {
                @Override
                public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
                    Log.i(TAG, "onServiceConnected 11");
                    mAidlService = ICommandExecutor.Stub.asInterface(service);
                    Log.i(TAG, "onServiceConnected 12");
                    mAidlConnected = true;
                    Log.i(TAG, "AIDL 服务已连接");
                    // 取消重连尝试
                    if (mReconnectRunnable1 != null) {
                        mHandler.removeCallbacks(mReconnectRunnable1);
                        mReconnectRunnable1 = null;
                    }
                }

                @Override
                public void onServiceDisconnected(android.content.ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected 11");
                    mAidlService = null;
                    Log.i(TAG, "onServiceDisconnected 12");
                    mAidlConnected = false;
                    Log.i(TAG, "AIDL 服务已断开，3分钟后尝试重新连接");
                    // 启动重连定时器
                    if (mReconnectRunnable1 == null) {
                        mReconnectRunnable1 = () -> {
                            mReconnectRunnable1 = null;
                            // Skips the rebind when the service reconnected during the delay.
                            if (!mAidlConnected) {
                                Log.i(TAG, "尝试重新连接 AIDL 服务...");
                                // Inside the lambda, this still refers to the enclosing anonymous
                                // ServiceConnection, so the old binding is released before
                                // connectAidlService binds again with a new connection object.
                                mContext.unbindService(this);
                                connectAidlService();
                            }
                        };
                        mHandler.postDelayed(mReconnectRunnable1, RECONNECT_DELAY_MS);
                    }
                }
            }, android.content.Context.BIND_AUTO_CREATE);
            Log.i(TAG, "connectAidlService result " + result);

            if (!result) {
                Log.w(TAG, "AIDL 服务绑定失败，可能需要权限授权");
                if (mReconnectRunnable1 == null) {
                    // Here the bind itself failed, so the retry calls connectAidlService without
                    // unbinding first.
                    mReconnectRunnable1 = () -> {
                        mReconnectRunnable1 = null;
                        if (!mAidlConnected) {
                            Log.i(TAG, "尝试重新连接 AIDL 服务...");
                            connectAidlService();
                        }
                    };
                    mHandler.postDelayed(mReconnectRunnable1, RECONNECT_DELAY_MS);
                }
            }
        } catch (SecurityException e) {
            // This path and the general catch below schedule no retry; the flag just stays false.
            Log.e(TAG, "AIDL 权限不足，需要用户授权: " + e.getMessage());
            mAidlConnected = false;
        } catch (Exception e) {
            Log.e(TAG, "AIDL 连接异常: " + e.getMessage());
            mAidlConnected = false;
        }
    }

    /**
     * Same flow as connectAidlService, for the install service, using mAidlService2,
     * mAidlConnected2 and mReconnectRunnable2.
     */
    private void connectAidlService2() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new android.content.ComponentName(
                    "com.cytadex.middleboard",
                    "com.cytadex.middleboard.service.YZGExecutorService"));
            boolean result = mContext.bindService(intent, new android.content.ServiceConnection() {
                @Override
                public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
                    Log.i(TAG, "onServiceConnected 21");
                    mAidlService2 = YZGExecutor.Stub.asInterface(service);
                    Log.i(TAG, "onServiceConnected 22");
                    mAidlConnected2 = true;
                    Log.i(TAG, "AIDL 服务已连接");
                    // 取消重连尝试
                    if (mReconnectRunnable2 != null) {
                        mHandler.removeCallbacks(mReconnectRunnable2);
                        mReconnectRunnable2 = null;
                    }
                }

                @Override
                public void onServiceDisconnected(android.content.ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected 21");
                    mAidlService2 = null;
                    Log.i(TAG, "onServiceDisconnected 22");
                    mAidlConnected2 = false;
                    Log.i(TAG, "AIDL 服务已断开，3分钟后尝试重新连接");
                    // 启动重连定时器
                    if (mReconnectRunnable2 == null) {
                        mReconnectRunnable2 = () -> {
                            mReconnectRunnable2 = null;
                            if (!mAidlConnected2) {
                                Log.i(TAG, "尝试重新连接 AIDL 服务2...");
                                mContext.unbindService(this);
                                connectAidlService2();
                            }
                        };
                        mHandler.postDelayed(mReconnectRunnable2, RECONNECT_DELAY_MS);
                    }
                }
            }, android.content.Context.BIND_AUTO_CREATE);
            Log.i(TAG, "connectAidlService2 result " + result);

            if (!result) {
                Log.w(TAG, "connectAidlService2 AIDL 服务绑定失败，可能需要权限授权");
                if (mReconnectRunnable2 == null) {
                    mReconnectRunnable2 = () -> {
                        mReconnectRunnable2 = null;
                        if (!mAidlConnected2) {
                            Log.i(TAG, "尝试重新连接 AIDL 服务2...");
                            connectAidlService2();
                        }
                    };
                    mHandler.postDelayed(mReconnectRunnable2, RECONNECT_DELAY_MS);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "connectAidlService2 AIDL 权限不足，需要用户授权: " + e.getMessage());
            mAidlConnected2 = false;
        } catch (Exception e) {
            Log.e(TAG, "connectAidlService2 AIDL 连接异常: " + e.getMessage());
            mAidlConnected2 = false;
        }
    }

    /**
     * 执行命令，以 5000 毫秒超时同步等待结果
     * 
     * @param script Shell 脚本
     * @return 同 executeCommandSync
     */
    public String executeCommand(String script) {
        // Blocks the caller for up to 5000 ms plus the time taken by the remote calls.
        return executeCommandSync(script, 5000);
    }

    /**
     * 同步执行命令（阻塞等待结果）
     * 需要在单独线程中调用
     * 
     * @param script Shell 脚本
     * @param timeoutMs 超时时间（毫秒）
     * @return 命令输出；失败返回 "ERROR: " 加结果，超时返回 "TIMEOUT"，未连接或异常返回 null
     */
    public String executeCommandSync(String script, long timeoutMs) {
        Log.i(TAG, "executeCommandSync: " + script + ", timeout: " + timeoutMs + "ms");
        
        // 通过 AIDL 方式执行
        if (mAidlConnected && mAidlService != null) {
            // Both the flag and a non-null interface are required; otherwise the method returns
            // null without contacting anything.
            try {
                String commandId = mAidlService.executeCommand(script);
                Log.i(TAG, "AIDL 命令已提交, commandId: " + commandId);
                
                // 轮询等待完成
                long startTime = System.currentTimeMillis();
                // Elapsed time is checked before each poll. With timeoutMs 5000 and 100 ms sleeps
                // there are at most about 50 polls, fewer when remote calls take time. A timeout
                // of zero or less skips the loop, so the command is cancelled right after
                // submission and TIMEOUT is returned.
                while (System.currentTimeMillis() - startTime < timeoutMs) {
                    String status = mAidlService.getStatus(commandId);
                    Log.i(TAG, "命令状态: " + status);
                    
                    // Any other status, including null, falls through to another poll.
                    if ("completed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.i(TAG, "命令完成, result: " + result);
                        return result;
                    } else if ("failed".equals(status)) {
                        String result = mAidlService.getResult(commandId);
                        Log.e(TAG, "命令失败: " + result);
                        return "ERROR: " + result;
                    }
                    
                    // An interrupt here throws InterruptedException, which the catch below turns
                    // into a null result.
                    Thread.sleep(100);
                }
                
                // Asks the service to stop the command still running past the timeout before
                // reporting TIMEOUT.
                mAidlService.cancelCommand(commandId);

                Log.w(TAG, "命令执行超时");
                return "TIMEOUT";
            } catch (Exception e) {
                // Remote errors and interrupts end here and fall through to null, the same value
                // returned when not connected.
                Log.e(TAG, "AIDL 执行异常: " + e.getMessage());
            }
        }
        
        return null;
    }

    /**
     * Returns nothing, so the caller cannot tell whether the install ran; with the second service
     * unconnected the call only logs.
     */
    public void installApk(String apkPath, String packageName) {
        LogUtil.i("Temp", "YZG execute installApk start " + packageName);
        try {
            if (mAidlConnected2 && mAidlService2 != null) {
                mAidlService2.installApk(apkPath, packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.e("Temp", "YZG execute installApk failed", e);
        }
    }

    /**
     * Same guard and error handling as installApk.
     */
    public void uninstallApk(String packageName) {
        LogUtil.i("Temp", "YZG execute uninstallApk start " + packageName);
        try {
            if (mAidlConnected2 && mAidlService2 != null) {
                mAidlService2.uninstallApk(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.e("Temp", "YZG execute uninstallApk failed", e);
        }
    }
}

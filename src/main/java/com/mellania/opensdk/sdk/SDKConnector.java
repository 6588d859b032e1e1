/*
 * Keeps one binder connection from the app to the service registered as "opensdk" and forwards
 * commands and callback registrations over it. The binder is looked up through ServiceManager by
 * reflection; on failure a Handler loop starts the service's package and retries every 100 ms
 * until the lookup succeeds. A death recipient clears the service reference, marks callbacks for
 * re-registration and restarts that loop, and on reconnection every backed-up callback is
 * registered again. Commands travel as a Bundle of class name plus JSON; with no connection the
 * caller gets a Bundle whose result is SERVICE_NOT_CONNECTED.
 */
package com.mellania.opensdk.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.mellania.opensdk.internal.utils.ParseUtil;
import com.mellania.opensdk.model.ISDKService;
import com.mellania.opensdk.model.LibMcuCallback;
import com.mellania.opensdk.model.ResponseCallback;
import com.mellania.opensdk.model.SDKParsable;
import com.mellania.opensdk.model.SDKResultType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SDKConnector {
    private static final String TAG = "SDKConnector";

    private static final String SDKSERVICE_PKG_NAME = "com.mellania.sdkservice";
    private static final String sdkservice_NAME = "com.mellania.sdkservice.service.SDKService";

    /**
     * Set by connect; innerConnect and the retry path read it, so connect must run before any
     * reconnect message is handled.
     */
    private Context mContext;
    /**
     * Token the service returns from getToken for this package name; every later service call
     * passes it.
     */
    private String mToken;
    private ISDKService mSDKService;
    /**
     * Lazily created single instance returned to every caller of getInstance.
     */
    private static SDKConnector mInstance = null;

    private static final int ACTION_RECONNECT = 1001;
    private static final int ACTION_CONNECTED = 1002;

    /**
     * Set only by the death recipient, so callbacks are replayed after a binder death but not on
     * the first successful connect.
     */
    private boolean mIsNeedRegisterAgain = false;
    /**
     * Last callback registered per class, kept so it can be registered again after reconnection;
     * registering the same class again replaces the earlier entry.
     */
    private final Map<Class<?>, LibMcuCallback> mCallbackBackupList = new HashMap<>();
    /**
     * Listener kept only while a connect attempt is retrying; the ACTION_CONNECTED message calls
     * it.
     */
    private OnSdkConnected mOnSdkConnected;

    public interface OnSdkConnected {
        void onSdkConnected();
    }

    private final Handler mLooperHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_RECONNECT: //重新连接
                    // On failure it asks the system to start the service by explicit component and
                    // schedules another attempt 100 ms later, so this repeats until innerConnect
                    // succeeds or disconnect clears the queue.
                    if (!innerConnect()) {
                        Log.e(TAG, mContext.getPackageName() + " 连接失败！重连中...");
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(SDKSERVICE_PKG_NAME, sdkservice_NAME));
                        mContext.startService(intent);
                        mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, 100);
                    }
                    break;
                case ACTION_CONNECTED: //连接成功
                    // Drops any retry still queued, since a delayed retry may be pending when a
                    // lookup succeeds.
                    mHandler.removeMessages(ACTION_RECONNECT);
                    Log.i(TAG, "SDK服务连接成功");
                    if (mIsNeedRegisterAgain) {
                        // Replays each backed-up callback on the new binder with the new token;
                        // registerCallback puts the same class key back, so the map keeps its
                        // size.
                        for (Class<?> clz : mCallbackBackupList.keySet()) {
                            registerCallback(clz, mCallbackBackupList.get(clz));
                        }
                        mIsNeedRegisterAgain = false;
                    }
                    if (mOnSdkConnected != null) {
                        mOnSdkConnected.onSdkConnected();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts as mLooperHandler; disconnect sets it to null so innerConnect posts nothing, and
     * connect restores it.
     */
    private Handler mHandler = mLooperHandler;

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Unlinks and clears mSDKService so isConnected reports false and commands return
            // SERVICE_NOT_CONNECTED, then flags the callback replay and starts the retry loop.
            processWhenDisconnected();
            Log.e(TAG, "SDK服务连接中断！");

            mIsNeedRegisterAgain = true;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    };

    private SDKConnector() {
    }

    public static SDKConnector getInstance() {
        if (null == mInstance) {
            mInstance = new SDKConnector();
        }
        return mInstance;
    }

    public void connect(Context ctx) {
        connect(ctx, null);
    }

    public void connect(Context ctx, OnSdkConnected connected) {
        mContext = ctx;
        if (mHandler == null) {
            mHandler = mLooperHandler;
        }

        // On immediate success the listener is called directly and mOnSdkConnected is cleared, so
        // the ACTION_CONNECTED message queued by innerConnect does not call it again; on failure
        // the listener waits for that message.
        if (innerConnect()) {
            mOnSdkConnected = null;
            if (connected != null) {
                connected.onSdkConnected();
            }
        } else {
            Log.e(TAG, ctx.getPackageName() + " 连接失败！重连中");
            mOnSdkConnected = connected;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    public void disconnect() {
        if (mHandler != null) {
            // Removes every pending retry and connected message before detaching the handler, so
            // no reconnect starts afterwards; the backed-up callbacks stay in the map.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        processWhenDisconnected();
    }

    public boolean isConnected() {
        return mSDKService != null;
    }

    private boolean innerConnect() {
        IBinder binder = null;
        try {
            // ServiceManager is reached by reflection; each reflective failure is printed and
            // leaves binder null, which makes the method return false.
            Class<?> serviceMgrClz = Class.forName("android.os.ServiceManager");
            Method getMethod = serviceMgrClz.getMethod("getService", String.class);
            binder = (IBinder) getMethod.invoke(null, "opensdk");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (binder != null) {
            try {
                // Links the death recipient before the binder is used, so a service death after
                // this point starts reconnection.
                binder.linkToDeath(mDeathRecipient, 0);
                mSDKService = ISDKService.Stub.asInterface(binder);

                // Only posted here; the handler runs it later, and after disconnect the null
                // handler skips it.
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(ACTION_CONNECTED);
                }

                String className = mContext.getPackageName();
                mToken = mSDKService.getToken(className, null);
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, "REMOTE_EXCEPTION", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Unlinks the death recipient before dropping the reference, so a later death of the old
     * binder cannot restart the reconnect path.
     */
    private void processWhenDisconnected() {
        if (mSDKService != null) {
            mSDKService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
        }
    }

    /**
     * Synchronous call whose reply Bundle from the service is returned as-is. With no connection
     * or a RemoteException a local Bundle with result SERVICE_NOT_CONNECTED is returned; after a
     * RemoteException it also still holds the class and json keys.
     */
    public Bundle sendCommand(SDKParsable command) {
        Bundle bundle = new Bundle();
        if (mSDKService != null) {
            try {
                bundle.putString("class", ParseUtil.getClassName(command));
                bundle.putString("json", ParseUtil.encodeJSON(command));
                return mSDKService.sendMessage(mToken, bundle);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        Log.e(TAG, "SDK服务未连接!!!", new Throwable());
        bundle.putString("result", SDKResultType.SERVICE_NOT_CONNECTED.name());
        return bundle;
    }

    /**
     * Asynchronous form of sendCommand: the reply arrives through callback via a binder stub. When
     * not connected or the post throws, the callback runs at once on the calling thread with a
     * SERVICE_NOT_CONNECTED result; a null callback is allowed on both paths.
     */
    public void postCommand(SDKParsable command, final ResponseCallback callback) {
        Bundle bundle = new Bundle();
        if (mSDKService != null) {
            try {
                bundle.putString("class", ParseUtil.getClassName(command));
                bundle.putString("json", ParseUtil.encodeJSON(command));
                mSDKService.postMessage(mToken, bundle, new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(Bundle result) throws RemoteException {
                        if (callback != null)
                            callback.onCall(result);
                    }
                });
                return;
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        bundle.putString("result", SDKResultType.SERVICE_NOT_CONNECTED.name());
        Log.e(TAG, "SDK服务未连接!!!", new Throwable());
        if (callback != null) {
            bundle.putString("result", SDKResultType.SERVICE_NOT_CONNECTED.name());
            callback.onCall(bundle);
        }
    }

    boolean registerCallback(Class<?> calzz, final LibMcuCallback callback) {
        // Stored before the attempt, so a call made while disconnected is still registered on the
        // reconnect that follows a binder death.
        mCallbackBackupList.put(calzz, callback);
        Bundle bundle = new Bundle();
        if (mSDKService != null) {
            try {
                // The service receives only the class name; the listener is wrapped in a new stub
                // on each call.
                bundle.putString("class", calzz.getName());
                mSDKService.registerCallback(mToken, bundle, new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(Bundle result) throws RemoteException {
                        if (callback != null)
                            callback.onCall(result);
                    }
                });
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDK服务未连接!!!", new Throwable());
        }
        return false;
    }

    boolean unregisterCallback(Class<?> calzz, final LibMcuCallback callback) {
        // Removed first so the class is not replayed on reconnect, even if the service call below
        // fails.
        mCallbackBackupList.remove(calzz);
        if (mSDKService != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("class", calzz.getName());
                // The callback is wrapped in a new stub, separate from the one created at
                // registration.
                mSDKService.unregisterCallback(mToken, bundle, new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(Bundle result) throws RemoteException {
                        if (callback != null)
                            callback.onCall(result);
                    }
                });
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDK服务未连接!!!", new Throwable());
        }
        return false;
    }
}

/*
 * Drives the board through a companion package. init binds that package's MiddleService, whose
 * binder proxy is used only for screen capture, while reboot, shutdown, installApk and
 * setSleepOrResume send broadcasts addressed explicitly to its MiddleReceiver component.
 * MiddleServiceConnection fills in the proxy in middleInterface asynchronously after binding, so
 * screenCap does nothing until the connection arrives. init must run first, because every
 * broadcast uses the stored mContext.
 */
package com.cytadex.boards.jinruixian;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.telsaza.test15.IMiddleInterface;

/**
 * @Description:晶锐显类型板卡接口
 */
public class JRXApi implements BoardApi {

    private final String TAG = "Jinruixian";

    private Context mContext;

    private IMiddleInterface middleInterface;
    /**
     * This inner-class instance is created along with the API object, so its callbacks write
     * straight into this object's middleInterface.
     */
    private MiddleServiceConnection middleServiceConnection = new MiddleServiceConnection();

    @Override
    public boolean init(Context context) {
        try {
            Log.i(TAG, "JRX api init start");
            Log.i("Test01", "JRX api init start");
            mContext = context;
            Intent intent = new Intent();
            intent.setClassName("com.telsaza.test15", "com.telsaza.test15.service.MiddleService");
            // The bindService result is not checked and binding completes later, so init returns
            // true even when the service is absent or not yet connected.
            mContext.bindService(intent, middleServiceConnection, Context.BIND_AUTO_CREATE);
            // 无论是否连接成功均返回true
            Log.i(TAG, "JRX api init success");
            Log.i("Test01", "JRX api init success");
            return true;
        } catch (Exception e) {
            Log.i("Test01", "JRX api init failed " + e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
    }

    public void screenCap(String saveDir) {
        try {
            // The field is copied into a local so that the null check and the call use the same
            // reference, even if the connection callback replaces it in between.
            IMiddleInterface mi = middleInterface;
            if (mi == null) {
                Log.i("Test01", "JRX screenCap skipped, service not connected");
                return;
            }
            mi.screencap(saveDir);
        } catch (RemoteException e) {
            // A call on a binder whose process has died throws RemoteException, which is only
            // printed here.
            e.printStackTrace();
        }
    }

    public void reboot() {
        Log.i("Test01", "JRX reboot1");
        Intent intent = new Intent("com.telsaza.reboot");
        intent.setComponent(new ComponentName("com.telsaza.test15", "com.telsaza.test15.receiver.MiddleReceiver"));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The extra flag is added only on API 26 and later, and the explicit component names
            // the receiver directly.
            intent.addFlags(0x01000000);
        }
        mContext.sendBroadcast(intent);
        Log.i("Test01", "JRX reboot2");
    }

    public void shutdown() {
        Intent intent = new Intent("com.telsaza.shutdown");
        intent.setComponent(new ComponentName("com.telsaza.test15", "com.telsaza.test15.receiver.MiddleReceiver"));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.addFlags(0x01000000);
        }
        mContext.sendBroadcast(intent);
    }

    public void installApk(String apkPath) {
        Intent intent = new Intent("com.telsaza.install");
        intent.setComponent(new ComponentName("com.telsaza.test15", "com.telsaza.test15.receiver.MiddleReceiver"));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.addFlags(0x01000000);
        }
        intent.putExtra("apkPath", apkPath);
        intent.putExtra("autoOpen", true);
        mContext.sendBroadcast(intent);
    }

    public void setSleepOrResume(boolean isSleep) {
        Intent intent;
        // Only the action differs between sleep and resume; the target component and the flag
        // handling match the other broadcasts.
        if(isSleep){
            intent = new Intent("com.telsaza.sleep");
        }else{
            intent = new Intent("com.telsaza.resume");
        }
        intent.setComponent(new ComponentName("com.telsaza.test15", "com.telsaza.test15.receiver.MiddleReceiver"));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.addFlags(0x01000000);
        }
        mContext.sendBroadcast(intent);
    }

    public class MiddleServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("Test01", "on service connected");
            middleInterface = IMiddleInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // This callback only logs, so middleInterface keeps the old proxy and later screenCap
            // calls reach the RemoteException path instead of the null check.
            Log.i("Test01", "on service disconnected");
        }
    }


}

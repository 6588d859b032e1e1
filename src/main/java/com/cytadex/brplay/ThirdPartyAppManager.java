package com.cytadex.brplay;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ThirdPartyAppManager extends Thread {
    private static volatile ThirdPartyAppManager instance;
    private static boolean mRun = false;
    private long refreshTime =0;
    private static long stamp;
    private static long lastStamp;
    private static ThirdPartyAppManager.touchCb cb;

    public static ThirdPartyAppManager getInstance(ThirdPartyAppManager.touchCb cb1) {
        if (instance == null) {
            synchronized (ThirdPartyAppManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyAppManager();
                    if(cb1 != null)
                        cb = cb1;
                    instance.start();
                }
            }
        }
        return instance;
    }

    public void setTPAJumpOnce(){
        //触摸跳转第三方应用，20秒内的重复点击仅记录日志
        if(System.currentTimeMillis() - refreshTime < 20*1000){
            LogUtil.i("Temp","invlid tpa click");
            return;
        }
        refreshTime = System.currentTimeMillis();

        String pkgName = Setting.getStringItem("tpaPackageName");
        Intent intent = BRApplication.getApplication().getPackageManager().getLaunchIntentForPackage(pkgName);
        if(intent != null){
            BRApplication.getApplication().startActivity(intent);
        }
    }


    @Override
    public void run() {

        try {
            mRun = true;
            while(mRun) {

                try {
                    Process process = Runtime.getRuntime().exec("su -c getevent");
                    LogUtil.i("Temp","board --->  " + Build.PRODUCT);
                    if(Build.PRODUCT.contains("3588")){
                        process.destroy();
                        process = Runtime.getRuntime().exec("getevent");
                    }
                    OutputStream outputStream = process.getOutputStream();
                    DataOutputStream dataOutputStream =
                            new DataOutputStream(outputStream);
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    lastStamp = SystemClock.elapsedRealtime(); //记录run过程中的时间戳
                    //输入流结束后退出，稍后重新启动getevent
                    while ((mRun) && (reader.readLine() != null)) {
                        long ts = SystemClock.elapsedRealtime();
                        lastStamp = ts;
                        if (ts - stamp > 500) //间隔500ms一次回调
                        {
                            if(cb != null)
                                cb.cb(ts);
                            stamp = ts;
                        }
                    }
                    outputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                //10秒后重新监听触摸
                SystemClock.sleep(10 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface touchCb{
        void cb(long timeStamp);
    }

}

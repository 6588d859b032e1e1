/*
 * Carries out board operations (silent install and uninstall, screenshot, backlight query, reboot)
 * through the SdkApi singleton. init must run first to set sdkApi, and every other method only
 * logs and does nothing while it is null. Install and uninstall send their request and return, and
 * their results reach only the log through callbacks. screenCap and getScreenStatus turn callbacks
 * into blocking calls by sleeping in one-second steps while polling a file or the shared volatile
 * screenStatus field.
 */
package com.cytadex.boards.xinweishitong;

import android.content.Context;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.FileUtils;
import com.cytadex.util.LogUtil;
import com.sdkapi.api.ApiDisplay;
import com.sdkapi.api.ApiSystemCtrl;
import com.sdkapi.api.SdkApi;
import com.sdkapi.common.ResultCallback;
import com.sdkapi.common.ResultInfo;

import java.io.File;

public class XWSTApi implements BoardApi {
    private SdkApi sdkApi;
    /**
     * Three states: null means no backlight answer yet. The callback thread writes it and the
     * polling loop reads it, so it is volatile.
     */
    private volatile Boolean screenStatus = null;

    @Override
    public boolean init(Context context) {
        // An existing singleton is reused and a new one is created only when none exists. The
        // method returns true in both cases.
        sdkApi = SdkApi.getInstance();
        if (sdkApi == null) {
            SdkApi.newInstance(context);
            sdkApi = SdkApi.getInstance();
        }
        return true;
    }

    public void installApk(String path){
        LogUtil.i("Temp","XWST execute install start "+path);
        if(sdkApi!=null){
            // The install outcome is available only inside the callback, so this method cannot
            // report it to its caller.
            sdkApi.SystemCtrl().silentInstallApk(path,true, new ResultCallback<ResultInfo<Boolean>>() {
                @Override
                public void onMsg(ResultInfo<Boolean> booleanResultInfo) {
                    boolean res = booleanResultInfo.getVal();
                    LogUtil.i("Temp","XWST execute install complete "+path+" "+res);
                }
            });
            LogUtil.i("Temp","XWST execute install complete "+path);
        }else{
            LogUtil.i("Temp","XWST execute install sdkApi is null");
        }
    }

    public void uninstallApk(String packageName){
        if (sdkApi != null) {
            sdkApi.SystemCtrl().silentUninstallApk(packageName, new ResultCallback<ResultInfo<Boolean>>() {
                @Override
                public void onMsg(ResultInfo<Boolean> booleanResultInfo) {
                    boolean res = booleanResultInfo.getVal();
                    LogUtil.i("Temp","XWST execute uninstall complete "+ packageName +" "+res);
                }
            });
            LogUtil.i("Temp","XWST uninstall2 "+packageName);
        } else {
            LogUtil.i("Temp","api is null  ");
        }
    }

    public void screenCap(String bmpName){
        if(sdkApi!=null){
            ApiSystemCtrl systemCtrl = sdkApi.SystemCtrl();
            // The old capture is deleted first because the poll below only checks that the file
            // exists and is non-empty, and a leftover file would be copied at once.
            new File("/mnt/sdcard/screen.png").delete();
            systemCtrl.shotScreen("/mnt/sdcard/screen.png", 0, new ResultCallback<ResultInfo<Boolean>>() {
                @Override
                public void onMsg(ResultInfo<Boolean> booleanResultInfo) {
                    boolean res = booleanResultInfo.getVal();
                    LogUtil.i("Temp","XWST execute screenCap complete "+ bmpName);
                }
            });
            File popimgFile = new File("/mnt/sdcard/screen.png");
            File targetFile = new File(bmpName);
            // Poll for the screenshot file and copy it once it has been written
            for (int i=0; i<=11; i++) {
                try {
                    // The loop makes 12 passes (i = 0 to 11), so it waits about 12 seconds at
                    // most. A failed copy is retried on the next pass, and the method returns
                    // normally if no pass succeeds.
                    Thread.sleep(1000);
                    // A file that exists but has zero length may still be being written, so it is
                    // skipped until it has content.
                    if (popimgFile.exists() && popimgFile.length()!=0) {
                        LogUtil.i("Temp","XWST screenCap success "+popimgFile.length());
                        boolean res = FileUtils.copy(popimgFile, targetFile);
                        if(res == true) {
                            LogUtil.i("Temp","XWST screenCap copy success");
                            return;
                        }
                        LogUtil.i("Temp","XWST screenCap copy failed");
                    }
                } catch (InterruptedException e) {
                    // An interrupt cuts short only the current sleep, and the loop carries on with
                    // its next pass.
                    e.printStackTrace();
                }
            }
        }else{
            LogUtil.i("Temp","screenCap api is null");
        }
    }

    public String getScreenStatus() {
        if(sdkApi!=null){
            ApiDisplay display = sdkApi.Display();
            // The field is cleared before the request so that a value left from an earlier call is
            // not taken as this call's answer.
            screenStatus = null;
            display.getBacklightInverse(0, new ResultCallback<ResultInfo<Boolean>>() {
                @Override
                public void onMsg(ResultInfo<Boolean> booleanResultInfo) {
                    LogUtil.i("Temp","XWST backlight "+booleanResultInfo.getVal());
                    screenStatus = booleanResultInfo.getVal();
                }
            });
            // Wait for the asynchronous backlight result
            for (int i=0; i<=2; i++) {
                try {
                    // Three passes mean about 3 seconds at most before the method falls through to
                    // return null.
                    Thread.sleep(1000);
                    Boolean status = screenStatus;
                    if (status != null) {
                        boolean val = status;
                        // The field is reset after it is read so that the next call starts with no
                        // answer.
                        screenStatus = null;
                        // A true result maps to "1" and false to "0". Null is returned when no
                        // answer arrives in time or when sdkApi is null.
                        if(val){
                            return "1";
                        }else{
                            return "0";
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void reboot(){
        if (sdkApi != null) {
            // Nothing happens unless init has set sdkApi.
            sdkApi.SystemCtrl().deviceReboot();
            LogUtil.i("Temp","XWST reboot ");
        }
    }
}

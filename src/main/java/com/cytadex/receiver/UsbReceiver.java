/*
 * Handles removable-storage mount and eject broadcasts. A mount of any path other than internal
 * storage is debounced per path, then handed to CopyManager on a worker thread for its copy scans
 * and task run. When USB playback is enabled, a second worker thread stores the path and rebuilds
 * a full-screen playlist from it. The two threads run independently, so copying and playback setup
 * have no fixed order. An eject notifies CopyManager and clears the stored USB path.
 */
package com.cytadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.CopyManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsbReceiver extends BroadcastReceiver {
    
    /**
     * Holds the last accepted mount time for each mount path, shared by all receiver instances.
     * Entries are only added or updated, so a path stays known after it is ejected.
     */
    private static HashMap<String, Long> usbPathMap = new HashMap<String, Long>();
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Internal shared storage also sends media broadcasts; it is skipped before any action is
        // handled.
        if (intent.getData().getPath().equals("/storage/emulated/0")) {
            LogUtil.i("Temp",  "ignore mounted path: " + intent.getData().getPath());
            return;
        }
        Log.i("Temp", action);
        // Actions are matched by substring, so the full android.intent.action.MEDIA_MOUNTED name
        // matches.
        if (action.contains("MEDIA_MOUNTED")) {
            Log.i("Temp", "---------------------mount----------------------" + intent.getData().getPath());

            if (usbPathMap.containsKey(intent.getData().getPath())) {
                // 过滤短时间内重复收到的挂载广播
                long lastRefreshTime = usbPathMap.get(intent.getData().getPath());
                // Repeat mounts of one path within 10000 ms are dropped. A mount at t=0 followed
                // by one at t=4000 is ignored, while one at t=12000 is processed and becomes the
                // new reference time.
                if (System.currentTimeMillis() - lastRefreshTime < 10000) {
                    Log.i("Temp", "get Key1 " + intent.getData().getPath() + " refresh " + lastRefreshTime);
                    return;
                } else {
                    Log.i("Temp", "get Key2 " + intent.getData().getPath() + " refresh " + lastRefreshTime);
                    usbPathMap.put(intent.getData().getPath(), System.currentTimeMillis());
                }
            } else {
                usbPathMap.put(intent.getData().getPath(), System.currentTimeMillis());
            }
            
            // The copy scans run off the main thread. executeTask is called only after
            // handleUsbMounted has returned.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    CopyManager.getInstance().handleUsbMounted(intent.getData().getPath());
                    

                    // startTime is taken only once, so the later executeTask log reports the total
                    // time for all steps, not just the task run.
                    LogUtil.i("Temp", "handleUsbMounted consumed " + (System.currentTimeMillis() - startTime) + " millis");
                    
                    
                    // The extra scan runs only for branch 1 with usbCopyOLYEnable set to 1;
                    // executeTask is then called here and again below.
                    if (GlobalParam.appBranchCode == 1) {
                        if (Setting.getIntItem("usbCopyOLYEnable") == 1) {
                            // This scan and its executeTask run on this thread after
                            // handleUsbMounted, so both scans feed one copy run.
                            List<String> mediaPathList = CopyManager.getInstance().handleUsbMounted3(intent.getData().getPath());
                            for(String path : mediaPathList) {
                                Log.i("Test20240816", "media path from usb " + path);
                            }
                            CopyManager.getInstance().executeTask();
                        }
                    }
                    
                    // USB处理完成后执行任务
                    CopyManager.getInstance().executeTask();
                    
                    LogUtil.i("Temp", "executeTask consumed " + (System.currentTimeMillis() - startTime) + " millis");
                }
            }).start();

            
            if (ConfigProto.playFromUsb.equals("1")) {
                LogUtil.i("Temp", "usb play or not 2");
                // 立即播放全屏，可能会出现耗时现象
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The path is saved and persisted before the scan, so the stored USB path
                        // is set even when the scan finds no media.
                        ConfigProto.usbPath = intent.getData().getPath();
                        ConfigProto.saveLocal();

                        ArrayList<String> mediaPathList = CopyManager.getInstance().handleUsbMounted2(intent.getData().getPath());
                        if (mediaPathList.size() > 0) {
                            // Only a non-null task triggers the reset message; an empty list or a
                            // null result leaves playback as it was.
                            if (PlayManager.getInstance().buildFullScreenTask2(mediaPathList) != null) {
                                LogUtil.i("Temp", "task reset from usb play");
                                Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                            }
                        } else {
                            LogUtil.i("Temp", "get nothing from usb play");
                        }
                    }
                }).start();


            }
            
            // The toast shows as soon as the threads are started, not after copying or playback
            // setup finishes.
            ToastUtils.showLong(R.string.tips_usb_monuted);
        } else if (action.contains("MEDIA_EJECT")) {
            Log.i("Temp", "---------------------eject----------------------" + intent.getData().getPath());
            
            CopyManager.getInstance().handleUsbEject(intent.getData().getPath());
            
            // The stored USB path is cleared only for paths seen in an earlier mount, and only
            // when USB playback is enabled; persisting runs off the main thread.
            if (usbPathMap.containsKey(intent.getData().getPath())) {
                if (ConfigProto.playFromUsb.equals("1")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ConfigProto.usbPath = "";
                            ConfigProto.saveLocal();
                        }
                    }).start();
                }
            }

            ToastUtils.showLong(R.string.tips_usb_ejected);
            
        }

        
    }
}

/*
 * Handles the boot-completed broadcast by resetting boot-related globals, deleting a leftover OTA
 * package on some boards, and then either launching StartActivity or starting DaemService. The
 * choice depends on the boot-enable setting, the board version string and the app branch code, and
 * branch codes 3 and 4 start the service instead of the activity. By board, the activity starts at
 * once, about 3 s later on a worker thread, or 5 s ahead through AlarmManager. The volume saved
 * before power-off is then restored, before any delayed launch fires.
 */
package com.cytadex.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.service.DaemService;
import com.cytadex.ui.StartActivity;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.File;

public class BootReceiver extends BroadcastReceiver {
    final static String action_boot = "android.intent.action.BOOT_COMPLETED";

    
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction().equals(action_boot)) {
            LogUtil.i("Temp", "onReceive BOOT_COMPLETED");
            LogUtil.i("CriticalTest", "onReceive BOOT_COMPLETED");
            
            GlobalFunc.isKeepOpenEnable = 1;
            GlobalFunc.bootTime = System.currentTimeMillis();
            
            // The version string is matched by substring, and LZ is tested before YZG3751V351, so
            // a string containing both takes the LZ path.
            String nkversion = DataSource.getInstance().getNkversion();
            
            // XH板卡启动时删除update.zip文件
            if (nkversion.contains("XH")) {
                boolean status = new File(PathUtil.xhotaZipPath).delete();
                Log.i("Test", "delete update.zip " + status);
            }
            
            
            // An empty bootEnable counts as enabled. Any value other than "1", "" or "0" is
            // handled like "0": the service is started and the watchdog flag is cleared.
            if (ConfigProto.bootEnable.equals("1") || ConfigProto.bootEnable.equals("")) {
                GlobalFunc.isAutoBoot = true;
                
                // LZ板卡，有延迟处理
                if (nkversion.contains("LZ")) {
                    
                    final Context finalContext = context;
                    // The sleep runs on its own thread, so onReceive returns at once; the launch
                    // comes about 3000 ms later, after the volume restore below has already run.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);

                                switch (GlobalParam.appBranchCode) {
                                    case 3:
                                    case 4:
                                        startService(context);
                                        break;
                                    default:
                                        Intent intent1 = new Intent(finalContext, StartActivity.class);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        finalContext.startActivity(intent1);
                                }


                                
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } 
                            LogUtil.i("Temp", "receive complete2");
                        }
                    }).start();
                } else if (nkversion.contains("YZG3751V351")) {
                    switch (GlobalParam.appBranchCode) {
                        case 3:
                        case 4:
                            startService(context);
                            break;
                        default:
                            // Hands the launch to AlarmManager, to fire 5000 ms from now, instead
                            // of starting the activity directly.
                            startActivityWithAlarmManager(context, 5000);
                    }
                } else {
                    switch (GlobalParam.appBranchCode) {
                        case 3:
                        case 4:
                            startService(context);
                            break;
                        default:
                            Intent intent1 = new Intent(context, StartActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                    }
                    
                    LogUtil.i("Temp", "receive complete1");
                }
                
                
            } else if (ConfigProto.bootEnable.equals("0")) {
                LogUtil.i("Temp", "boot disable");
                // With auto-boot disabled, no activity is launched; only the background service
                // runs.
                startService(context);
                GlobalFunc.softwareWatchDogOpen = 0;
            } else {
                LogUtil.i("Temp", "boot enable invalid value " + ConfigProto.bootEnable);
                startService(context);
                GlobalFunc.softwareWatchDogOpen = 0;
            }
            
            // A value of -1 means no volume was saved. After a restore, the actual system volume
            // is stored as "volume" and the saved value is reset to -1, so the next boot does not
            // apply it again.
            int volumeBeforePowerOff = Setting.getIntItem("volumeBeforePowerOff");
            if (volumeBeforePowerOff != -1) {
                GlobalFunc.setSystemVolume(GlobalParam.applicationContext, volumeBeforePowerOff);
                Setting.setIntItem("volume", GlobalFunc.getSystemVolume(GlobalParam.applicationContext));
                Setting.setIntItem("volumeBeforePowerOff", -1);
            } else {
                LogUtil.i("Temp", "boot volumeBeforePowerOff -1");
            }
            
            
        }
    }
    
    
    
    /**
     * On API 26 and later a background start must use startForegroundService, and the service must
     * then call startForeground shortly after it starts.
     */
    private void startService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, DaemService.class));
        } else {
            context.startService(new Intent(context, DaemService.class));
        }
    }
    
    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, later calls reuse the same PendingIntent, so a
     * new alarm replaces a pending one. FLAG_IMMUTABLE is required from API 31.
     */
    private void startActivityWithAlarmManager(Context context, long delayMillis) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 创建 PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取 AlarmManager 服务
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP works in wall-clock time, so the trigger is now plus the delay; 5000 ms gives
        // a launch about five seconds out, waking the device if needed.
        long triggerTime = System.currentTimeMillis() + delayMillis;

        // 设置延迟触发的 PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this variant still fires while the device is in Doze idle mode.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }
}

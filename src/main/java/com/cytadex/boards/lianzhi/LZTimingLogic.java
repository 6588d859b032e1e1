/*
 * Drives timed power-off and power-on by overwriting a single alarm-file line holding two times,
 * off time then on time, each as dd-HH:mm:ss. powerOn writes the times as given, while powerOff
 * first moves the off time later by POWER_OFF_DELAY. keepPowerOn and handleDisablePowerOnOff write
 * DISABLE_STR instead. Both power methods then pass the off time in milliseconds to
 * setCloseSettingBeforeClose, and handleShutDown issues a watchdog ioctl and then reboot -p as
 * root.
 */
package com.cytadex.boards.lianzhi;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LZTimingLogic extends CommonTimingLogic implements TimingLogic {

    private final String TAG = "Lianzhi";

    /**
     * Day of month and clock time only; month and year are dropped, so a written value names just
     * a day and time.
     */
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("dd-HH:mm:ss");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    private static final String APF = "/data/poweralarmd/alarm.txt";

    //取消定时开关机
    private final String DISABLE_STR = "-1--1:-1:-1,-1--1:-1:-1";

    @Override
    public boolean init(Context context) {
        try {
            super.init(context);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Lianzhi timing logic failed", e);
        }

        return false;
    }

    @Override
    public void powerOn(String on, String off) {
        if (timingValid) {
            powerOffWait = 0;
            // alarmOff holds the on time and alarmOn the off time, so insertAPF receives off first
            // and on second, the same order powerOff uses.
            String alarmOff = CommonUtil.convertDateFormat(on, sdf2, sdf1);
            String alarmOn = CommonUtil.convertDateFormat(off, sdf2, sdf1);
            //设置关机
            LogUtil.i("Timing", "Lianzhi power on set on " + alarmOff + " off " + alarmOn);

            //   02-15:10:10,02-15:10:12
            insertAPF(alarmOn + "," + alarmOff);
            // Receives the unshifted off time, while powerOff passes it plus POWER_OFF_DELAY.
            setCloseSettingBeforeClose(CommonUtil.parseLongTime(sdf2, off));
        }
    }

    @Override
    public void powerOff(String on, String off) {
        if (timingValid) {
            // If MAX_POWEROFFWAIT were 3, calls one to three only count and the fourth writes the
            // file; powerOn resets the counter.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                //设置关机
                String alarmOff = CommonUtil.convertDateFormat(on, sdf2, sdf1);
                long delayOpen = CommonUtil.parseLongTime(sdf2, off);
                //加上关机延迟
                delayOpen += POWER_OFF_DELAY;
                // Rebuilt from milliseconds so the delay can be added; with a 60000 ms delay, an
                // off time of 15:10:10 would be written as 15:11:10.
                String poweron = sdf1.format(new Date(delayOpen));
                LogUtil.i("Timing", "Lianzhi power off set on " + alarmOff + " off " + poweron);
                insertAPF(poweron + "," + alarmOff);
                restartTipThread();
                setCloseSettingBeforeClose(delayOpen);
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            // Overwrites any scheduled times with the all -1 line.
            insertAPF(DISABLE_STR);
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            // After MAX_KEEPPOWEROFFWAIT counted calls it only restarts the base countdown and
            // leaves the alarm file as it was.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    /**
     * Replaces the whole file with str plus a newline; null writes nothing and leaves the file
     * untouched.
     */
    private static void insertAPF(String str) {
        if (str == null) {
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(str);

        FileOutputStream fis = null;
        FileLock fl = null;
        try {
            // 打开文件准备写入,false参数表示覆盖之前的内容
            fis = new FileOutputStream(APF, false);

            // 独占锁,直到获取锁之后程序才能继续执行,否则不能往下执行
            while (true) {
                // tryLock returns null while another program holds the lock and throws if this JVM
                // already holds an overlapping one; either way the loop retries at once.
                try {
                    fl = fis.getChannel().tryLock();
                    if (fl != null && fl.isValid()) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 将待写入文件的内容写入字符串s
            String s = "";
            for (String st : list) {
                s += (st + "\n");
            }

            // 实例化PrintStream对象用于打印数据到文件中
            PrintStream ps = new PrintStream(fis);
            ps.print(s);
            // Closing the PrintStream also closes fis and its channel, which invalidates the lock,
            // so the finally block checks isValid before release, and the second close has no
            // effect.
            ps.close();
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal that the file was not written.
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    if (null != fl && fl.isValid()) {
                        fl.release();
                    }
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void handleShutDown() {
        // Same ioctl that LZWatchDog.closeWatchDog sends, issued before powering off with reboot
        // -p.
        GlobalFunc.runCmdWithRoot("/system/bin/ioctl -a 1 /dev/mcu_wdt 100 0", false);
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // 取消定时关屏，开屏
        insertAPF(DISABLE_STR);
    }
}

/*
 * Converts on and off time strings into epoch milliseconds and passes them to CyneLin as scheduled
 * power-on and power-off times, using the counters, delays and helper threads inherited from
 * CommonTimingLogic. Every scheduling method returns at once unless timingValid is set. powerOff
 * and keepPowerOff act only after their wait counter has reached its maximum, and then reset it.
 * keepPowerOn overwrites a file with a disable line instead, and shutdown runs a root power-off
 * command.
 */
package com.cytadex.boards.lianzhi2;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cynelin.client.CyneLin;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Schedules power on and off through CyneLin. keepPowerOn writes a line to the alarm file instead.
 */
public class LZTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String DISABLE_STR = "-1--1:-1:-1,-1--1:-1:-1";

    private final String TAG = "Lianzhi2";
    private final static String APF = "/data/poweralarmd/alarm.txt";

    private CyneLin cyneLin;

    /**
     * Parses the fourteen-digit time strings, year through second, that powerOn and powerOff
     * receive.
     */
    static public SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        try {
            super.init(context);
            cyneLin = new CyneLin(context);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Lianzhi2 timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String onTime, String offTime) {
        if (!timingValid) return;

        // A power-on resets the power-off wait count, so powerOff must again be called more than
        // MAX_POWEROFFWAIT times before it acts.
        powerOffWait = 0;
        long onLong = CommonUtil.parseDateTime(sdf1, onTime).getTime();
        long offLong = CommonUtil.parseDateTime(sdf1, offTime).getTime();
        cyneLin.setSchedulePowerOn(onLong);
        cyneLin.setSchedulePowerOff(offLong);
        LogUtil.i("Timing", TAG + " power on set on " + onTime + " off " + offTime);
        setCloseSettingBeforeClose(offLong);
    }

    @Override
    public void powerOff(String onTime, String offTime) {
        if (!timingValid) return;
        // With a MAX_POWEROFFWAIT of 2, the first two calls only count up, and the third schedules
        // and resets the counter to 0.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
            return;
        } else {
            powerOffWait = 0;
        }
        long onLong = CommonUtil.parseDateTime(sdf1, onTime).getTime();
        // POWER_OFF_DELAY is added only here, so CyneLin gets an off time later than offTime. The
        // log shows the shifted time.
        long offLong = CommonUtil.parseDateTime(sdf1, offTime).getTime() + POWER_OFF_DELAY;
        cyneLin.setSchedulePowerOn(onLong);
        cyneLin.setSchedulePowerOff(offLong);
        LogUtil.i("Timing", TAG + " power off set on " + onTime + " off " + sdf1.format(new Date(offLong)));
        restartTipThread();
        setCloseSettingBeforeClose(offLong);
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (!timingValid) {
            return;

        }
        // Writes the disable line to the alarm file rather than clearing CyneLin's schedules as
        // handleDisablePowerOnOff does.
        insertAPF(DISABLE_STR);
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (!timingValid) return;
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
            return;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    private static void insertAPF(String settings) {
        if (null == settings) return;
        ArrayList<String> lines = new ArrayList<>();
        lines.add(settings);

        FileOutputStream fout =  null;
        FileLock flock = null;
        try {
            // Opening with append false truncates the file before the lock is taken, so the write
            // replaces the whole file with the single line.
            fout = new FileOutputStream(APF, false);
            // tryLock returns null while another process holds the lock, so this loop spins
            // without sleeping until it gets one.
            while(true){
                try {
                    flock = fout.getChannel().tryLock(); //get exclusive lock
                    if (flock != null && flock.isValid()) {
                        break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String content = "";
            for (String line : lines) {
                content += line + "\n";
            }

            // Closing the PrintStream also closes fout and its channel, which invalidates the
            // lock, so the finally block skips release.
            PrintStream ps = new PrintStream(fout);
            ps.print(content);
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    if(flock != null && flock.isValid()) flock.release(); //release lock
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void handleShutDown() {
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        cyneLin.setSchedulePowerOn(0);
        cyneLin.setSchedulePowerOff(0);
    }
}

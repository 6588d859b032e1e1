/*
 * Schedules a board's automatic power-on and power-off by broadcasting a timer-switch action
 * carrying two five-int arrays (year, 1-based month, day, hour, minute) and an enable flag.
 * powerOn sends the schedule at once, while powerOff and keepPowerOff act only after their
 * inherited wait counters reach their maxima, so repeated calls are damped. disablePowerOnOff
 * sends the same action with enable false and stops any countdown. init must run first because
 * every broadcast goes through mContext.
 */
package com.cytadex.boards.yonghui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YHTimingLogic extends CommonTimingLogic implements TimingLogic {
	private final String TAG = "Yonghui";
	public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
	/**
	 * Parses the schedule strings, 14 digits in yyyyMMddHHmmss form; seconds are parsed but
	 * dropped when the arrays are filled.
	 */
	public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
	private Context mContext;
	private CountDownThread2 countDownThread2 = null;
	
	public boolean init(Context context) {
		try {
			mContext = context;
			super.init(context);
			return true;
		} catch (Exception e) {
			LogUtil.e("Temp", "init Yonghui timing logic failed", e);
		}
		return false;
	}
	
	public void powerOn(String onTime, String offTime) {
		if (timingValid) {
			// Resetting here means a later powerOff starts counting its waits from zero again.
			powerOffWait = 0;
			int[] timeOff = new int[5];
			int[] timeOn = new int[5];
			Calendar c = Calendar.getInstance();
	     	c.setTime(CommonUtil.parseDateTime(sdf2, onTime));
		  	timeOn[0] = c.get(Calendar.YEAR);
		  	// Calendar.MONTH counts from zero, so January reads 0 and is sent as 1.
		  	timeOn[1] = c.get(Calendar.MONTH)+1;
		  	timeOn[2] = c.get(Calendar.DAY_OF_MONTH);
		  	timeOn[3] = c.get(Calendar.HOUR_OF_DAY);
		  	timeOn[4] = c.get(Calendar.MINUTE);
		  	c.setTime(CommonUtil.parseDateTime(sdf2, offTime));
			timeOff[0] = c.get(Calendar.YEAR);
			timeOff[1] = c.get(Calendar.MONTH)+1;
			timeOff[2] = c.get(Calendar.DAY_OF_MONTH);
			timeOff[3] = c.get(Calendar.HOUR_OF_DAY);
			timeOff[4] = c.get(Calendar.MINUTE);
		  	LogUtil.i("Timing", "Yonghui power on set on " + onTime + " off " + offTime);
		  	Intent intent = new Intent();
            intent.setAction("com.android.yf_set_timer_swtich");
            intent.putExtra("timeon", timeOn);
            intent.putExtra("timeoff", timeOff);
            intent.putExtra("enable",true);
            mContext.sendBroadcast(intent);
		}
	}
	
	public void powerOff(String onTime, String offTime) {
		if (timingValid) {
			// Each call below the limit only counts and returns. With MAX_POWEROFFWAIT at 3, calls
			// one to three raise the counter to 1, 2 and 3, and the fourth passes the check, sends
			// the schedule and resets the counter.
			if (powerOffWait < MAX_POWEROFFWAIT) {
				powerOffWait++;
				return;
			}
			powerOffWait = 0;
			
			int[] timeOff = new int[5];
			int[] timeOn = new int[5];
			Calendar c = Calendar.getInstance();
	     	c.setTime(CommonUtil.parseDateTime(sdf2, onTime));
		  	timeOn[0] = c.get(Calendar.YEAR);
		  	timeOn[1] = c.get(Calendar.MONTH)+1;
		  	timeOn[2] = c.get(Calendar.DAY_OF_MONTH);
		  	timeOn[3] = c.get(Calendar.HOUR_OF_DAY);
		  	timeOn[4] = c.get(Calendar.MINUTE);
		  	// The off time is moved later by POWER_OFF_DELAY milliseconds before splitting, so the
		  	// arrays carry the shifted minute, not the one in offTime.
		  	c.setTimeInMillis(CommonUtil.parseLongTime(sdf2, offTime) + POWER_OFF_DELAY);
			timeOff[0] = c.get(Calendar.YEAR);
			timeOff[1] = c.get(Calendar.MONTH)+1;
			timeOff[2] = c.get(Calendar.DAY_OF_MONTH);
			timeOff[3] = c.get(Calendar.HOUR_OF_DAY);
			timeOff[4] = c.get(Calendar.MINUTE);
		  	LogUtil.i("Timing", "Yonghui power off set on " + onTime + " off " + timeOff[0] + timeOff[1] + timeOff[2] + timeOff[3] + timeOff[4]);
		  	Intent intent = new Intent();
            intent.setAction("com.android.yf_set_timer_swtich");
            intent.putExtra("timeon", timeOn);
            intent.putExtra("timeoff", timeOff);
            intent.putExtra("enable",true);
            mContext.sendBroadcast(intent);
            
            restartTipThread();
		}
	}

	public void keepPowerOn() {
		Log.d(TAG, "keep power on");
		if (timingValid) {
			disablePowerOnOff();
		}
	}
	
	public void keepPowerOff() {
		Log.d(TAG, "keep power off");
		if (timingValid) {
			// Same damping as powerOff, using keepPowerOffWait and MAX_KEEPPOWEROFFWAIT.
			if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
				keepPowerOffWait++;
				return;
			}
			keepPowerOffWait = 0;

			restartCountDownThread();
		}
	}

	/**
	 * Not gated by timingValid. Both arrays carry the current minute alongside enable false.
	 * Afterwards the inherited countdown is cancelled and any CountDownThread2 is told to stop and
	 * dropped.
	 */
	public void disablePowerOnOff() {
		int[] time1 = new int[5];
		Calendar c = Calendar.getInstance();
		time1[0] = c.get(Calendar.YEAR);
		time1[1] = c.get(Calendar.MONTH)+1;
		time1[2] = c.get(Calendar.DAY_OF_MONTH);
		time1[3] = c.get(Calendar.HOUR_OF_DAY);
		time1[4] = c.get(Calendar.MINUTE);
		LogUtil.i("Timing", "Yonghui disable poweronoff");
		Intent intent = new Intent();
        intent.setAction("com.android.yf_set_timer_swtich");
        intent.putExtra("timeon", time1);
        intent.putExtra("timeoff", time1);
        intent.putExtra("enable",false);
        mContext.sendBroadcast(intent);
   
		cancelCountDownThread();
		if (null != countDownThread2) {
			countDownThread2.terminate();
			countDownThread2 = null;
		}
	}

	/**
	 * Counts down in SHOW_TIP_INTERVAL steps, writing the inherited showTimes, then powers off
	 * unless terminate was called. The step count uses integer division: 65000 ms with a 30000 ms
	 * interval gives 2 steps, about 60 s. An interval shorter than one step gives 0 and shuts down
	 * at once.
	 */
	public class CountDownThread2 extends Thread {
		private long sleepInterval;
		private volatile boolean isStop = false;
		public CountDownThread2(long interval) {
			sleepInterval = interval;
		}
		@Override
		public void run() {
			showTimes = (int) (sleepInterval / SHOW_TIP_INTERVAL);
			while (!isStop) {
				if (showTimes <= 0) {
					 break;
				}
				try {
					Thread.sleep(SHOW_TIP_INTERVAL);
				} catch (Exception err) {
					LogUtil.e("Timing", "countdown thread error", err);
				}
				showTimes--;
			}
			LogUtil.i("Timing", "countdown thread end");
			if (!isStop) {
				handleShutDown();
			}
		}
		/**
		 * Only sets the flag; a thread in its current sleep finishes that sleep, then leaves the
		 * loop and skips the shutdown.
		 */
		public void terminate() {
			isStop = true;
		}
	}
	
	/**
	 * Runs reboot -p as root, which powers the device off.
	 */
	protected void handleShutDown() {
		GlobalFunc.runCmdWithRoot("reboot -p", true);
	}
	
	protected void handleDisablePowerOnOff() {
		disablePowerOnOff();
	}
}

/*
 * Programs a board's scheduled power-on and power-off through a vendor SDK timer API, using state
 * and threads inherited from CommonTimingLogic. Each SDK operation is asynchronous, so every
 * wrapper parks the caller on a one-count CountDownLatch for up to 5 seconds. It returns the
 * callback's content, or null on timeout, interrupt or a null result. powerOn and powerOff parse
 * yyyyMMddHHmmss strings to epoch milliseconds, run checkStatus to switch the timer feature on and
 * log its state, then write the on-time before the off-time. keepPowerOn and the disable hook
 * clear both times, while powerOff and keepPowerOff act only once their inherited counters pass
 * their limits.
 */
package com.cytadex.boards.xinweishitong;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.mellania.opensdk.api.ApiTimerOnoff;
import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.model.SDKResult;
import com.mellania.opensdk.sdk.SDKConnector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class XWST2TimingLogic extends CommonTimingLogic implements TimingLogic {
    /**
     * Used only to render the delayed off-time for the log; the SDK itself receives milliseconds.
     */
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        // Always returns true: there is no manager to build, since the SDK calls go through
        // singletons.
        super.init(context);

        return true;
    }

    @Override
    public void powerOn(String on, String off) {
        if (!timingValid) return;

        // 关机计数初始化
        powerOffWait = 0;

        // Parsed to epoch milliseconds with the seconds kept, which the SDK setters take directly.
        long timeOnLong = CommonUtil.parseLongTime(sdf2, on);
        long timeOffLong = CommonUtil.parseLongTime(sdf2, off);

        // checkStatus makes three waits and the two setters make two more, each up to 5 seconds,
        // so powerOn can block for about 25 seconds when the SDK never answers.
        checkStatus();

        // The Boolean results are not inspected; a timed-out write shows only as a log line from
        // its wrapper.
        setSwitchOnTime(timeOnLong);
        setSwitchOffTime(timeOffLong);

        LogUtil.i("Timing", "XWST2 power on set on " + on + " off " + off);
    }

    @Override
    public void powerOff(String on, String off) {
        LogUtil.i("Timing", "XWST powerOff1");
        if (!timingValid) return;

        // If the limit were 3, calls one to three raise powerOffWait to 1, 2 and 3, and the fourth
        // schedules the times and resets it to 0; powerOn also resets it.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
            LogUtil.i("Timing", "XWST2 powerOff2 " + powerOffWait);
        } else {
            powerOffWait = 0;
            LogUtil.i("Timing", "XWST2 powerOff3 " + powerOffWait);

            long timeOnLong = CommonUtil.parseLongTime(sdf2, on);
            long timeOffLong = CommonUtil.parseLongTime(sdf2, off);
            // POWER_OFF_DELAY is in milliseconds and is added before both the SDK write and the
            // log text.
            timeOffLong += POWER_OFF_DELAY;
            String dateOff = sdf1.format(new Date(timeOffLong));

            checkStatus();

            setSwitchOnTime(timeOnLong);
            setSwitchOffTime(timeOffLong);

            LogUtil.i("Timing", "XWST2 power off set on " + on + " off " + dateOff);
            // Runs only after the SDK writes, which together can take up to 25 seconds.
            restartTipThread();
        }
    }

    @Override
    public void keepPowerOn() {
        if (!timingValid) return;

        // Clears both stored times; the feature enable set in checkStatus is left as it is.
        disablePowerOnOff();
    }

    @Override
    public void keepPowerOff() {
        if (!timingValid) return;

        // Same counting scheme as powerOff, but with the separate keepPowerOffWait counter and its
        // own limit.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    /**
     * Clears the on-time first and then the off-time, each waiting up to 5 seconds; the results
     * are ignored, so this returns even if the SDK never answers.
     */
    public void disablePowerOnOff() {
        clearSwitchOnTime();
        clearSwitchOffTime();
        Log.d("Timing", "disablePowerOnOff===============");
    }

    @Override
    protected void handleShutDown() {
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // Shares the clearing path with keepPowerOn, but without the timingValid check.
        disablePowerOnOff();
    }

    private void checkStatus() {
        // The connection state is only logged; the calls below run whether or not the SDK is
        // connected.
        LogUtil.i("Timing", "XWST connect status " + SDKConnector.getInstance().isConnected());
        // Passes 1, the value handleGetTimeSwitchOnoff reports as enabled, before reading the
        // state back.
        setTimeSwitchOnoffSyncWithTimeout(1);
        // The read-back only feeds logging; no branch depends on it.
        handleGetTimeSwitchOnoff(getTimeSwitchOnoffSyncWithTimeout());
        handleGetTimeSwitchMode(getTimeSwitchMode());
    }

    /**
     * 获取定时开关机业务是否开启，是否生效
     */
    public Integer getTimeSwitchOnoffSyncWithTimeout() {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        CountDownLatch latch = new CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.getTimeSwitchOnoff(new Callback1<SDKResult<Integer>>() {
            @Override
            public void onMsg(SDKResult<Integer> sdkResult) {
                // The reference holds the callback's result for the waiting thread; countDown
                // happens-before a successful await, so that write is visible once await returns
                // true.
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    // Content is cast to Integer: 1 and 0 are the values handleGetTimeSwitchOnoff
                    // names, and a null content also returns null.
                    return (Integer) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "getTimeSwitchOnoff 调用超时（超过 5 秒）");
                // A callback arriving after this timeout still sets the reference and counts down,
                // but nothing reads it.
                return null;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status cleared by await before returning null.
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "getTimeSwitchOnoff 等待被中断: " + e.getMessage());
            return null;
        }

        // Reached when the callback completed with a null result.
        return null;
    }

    /**
     * Blocks up to 5 seconds for an SDK callback and returns its Integer content, or null on
     * timeout, interrupt or a null result; checkStatus passes the value to
     * handleGetTimeSwitchMode.
     */
    public Integer getTimeSwitchMode() {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        CountDownLatch latch = new CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.getTimeSwitchOnoff(new Callback1<SDKResult<Integer>>() {
            @Override
            public void onMsg(SDKResult<Integer> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    return (Integer) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "getTimeSwitchMode 调用超时（超过 5 秒）");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "getTimeSwitchMode 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

    /**
     * Logs the feature state: 1 is enabled and 0 is disabled; null logs its own message and any
     * other value logs nothing.
     */
    public void handleGetTimeSwitchOnoff(Integer content) {
        if (content == null) {
            LogUtil.i("Timing", "GetTimeSwitchOnoff result is null");
            return;
        }

        if (content == 1) {
            LogUtil.i("Timing", "定时开关机业务已开启");
        } else if (content == 0) {
            LogUtil.i("Timing", "定时开关机业务已关闭");
        }
    }

    /**
     * Maps 1 to deep and 0 to shallow for the log; other values are dropped without a message, and
     * null is logged as such.
     */
    public void handleGetTimeSwitchMode(Integer content) {
        if (content == null) {
            LogUtil.i("Timing", "GetTimeSwitchMode result is null");
            return;
        }

        if (content == 1) {
            LogUtil.i("Timing", "deep mode");
        } else if (content == 0) {
            LogUtil.i("Timing", "shallow mode");
        }
    }

    /**
     * 设置定时开关机业务的开启或关闭
     */
    public Boolean setTimeSwitchOnoffSyncWithTimeout(int onoff) {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.setTimeSwitchOnoff(onoff, new Callback1<SDKResult<Boolean>>() {
            // onoff goes to the SDK unchanged; checkStatus passes 1.
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    // The content can be true, false or null, and a null here looks the same to
                    // callers as a timeout or interrupt.
                    return (Boolean) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "setTimeSwitchOnoff 调用超时（超过 5 秒）");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "setTimeSwitchOnoff 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

    /**
     * 设置定时开机时间
     */
    public Boolean setSwitchOnTime(long time) {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.setSwitchOnTime(time, new Callback1<SDKResult<Boolean>>() {
            // time is epoch milliseconds from parseLongTime; callers add POWER_OFF_DELAY only for
            // the delayed off-time in powerOff.
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    return (Boolean) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "setSwitchOnTime 调用超时（超过 5 秒）");
                // Returns null rather than false on timeout, so unboxing the result into a boolean
                // would throw a NullPointerException.
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "setSwitchOnTime 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

    /**
     * 设置定时关机时间
     */
    public Boolean setSwitchOffTime(long time) {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.setSwitchOffTime(time, new Callback1<SDKResult<Boolean>>() {
            // Same wait-and-return scheme as setSwitchOnTime; powerOn and powerOff always call it
            // after setSwitchOnTime.
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    return (Boolean) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "setSwitchOffTime 调用超时（超过 5 秒）");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "setSwitchOffTime 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

    /**
     * 清除定时开机时间
     */
    public Boolean clearSwitchOnTime() {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.clearSwitchOnTime(new Callback1<SDKResult<Boolean>>() {
            // Takes no time argument; disablePowerOnOff calls this before clearSwitchOffTime, each
            // with its own latch.
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    return (Boolean) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "clearSwitchOnTime 调用超时（超过 5 秒）");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "clearSwitchOnTime 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

    /**
     * 清除定时关机时间
     */
    public Boolean clearSwitchOffTime() {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

        // 调用方法，并设置回调
        ApiTimerOnoff.INSTANCE.clearSwitchOffTime(new Callback1<SDKResult<Boolean>>() {
            // A fresh latch for each call keeps a late callback from an earlier call from
            // releasing this wait.
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            // 等待回调完成，最多等待 5 秒
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    return (Boolean) sdkResult.getContent();
                }
            } else {
                // 超时处理
                LogUtil.i("Timing", "clearSwitchOffTime 调用超时（超过 5 秒）");
                // disablePowerOnOff ignores this null, so a timed-out clear shows only through
                // this log line.
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Timing", "clearSwitchOffTime 等待被中断: " + e.getMessage());
            return null;
        }

        return null;
    }

}

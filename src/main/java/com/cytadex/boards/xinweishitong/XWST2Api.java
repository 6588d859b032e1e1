/*
 * Wraps a vendor SDK for silent APK install and uninstall, screen capture and reading the screen
 * on/off state. init starts an asynchronous SDK connection and returns at once, and the install
 * paths skip their work until the connect callback has set isSdkConnected. screenCap and
 * getScreenStatus turn callback APIs into blocking calls by parking the caller on a CountDownLatch
 * with a timeout, so each call can hold its thread for several seconds.
 */
package com.cytadex.boards.xinweishitong;

import android.content.Context;
import android.util.Log;

import com.cytadex.spi.BoardApi;
import com.cytadex.util.LogUtil;
import com.mellania.opensdk.api.ApiDisplay;
import com.mellania.opensdk.api.ApiSystemControl;
import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.internal.command.mellania.ApiConst;
import com.mellania.opensdk.model.SDKResult;
import com.mellania.opensdk.sdk.SDKConnector;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class XWST2Api implements BoardApi {
    /**
     * Written from the SDK connect callback and read by installApk and uninstallApk; it stays
     * false if the connection never completes.
     */
    private boolean isSdkConnected = false;

    @Override
    public boolean init(Context context) {
        SDKConnector.getInstance().connect(context, new SDKConnector.OnSdkConnected() {
            @Override
            public void onSdkConnected() {
                Log.i("Test20251117","sdk on connect");
                isSdkConnected = true;
            }
        });

        // Returns true whether or not the connection has finished; callers learn readiness only
        // through isSdkConnected.
        return true;
    }

    public void installApk(String path) {
        LogUtil.i("Temp","XWST execute install start " + path);
        if (isSdkConnected) {
            ApiSystemControl.INSTANCE.silentInstallApk(path, true, new Callback1<SDKResult<Boolean>>() {
                @Override
                public void onMsg(SDKResult<Boolean> booleanSDKResult) {
                    LogUtil.i("Temp","XWST execute install " + booleanSDKResult.getContent());
                }
            });
            // Runs right after the request is handed to the SDK rather than after the callback, so
            // it can appear in the log before the result.
            LogUtil.i("Temp", "XWST execute install complete " + path);
        } else {
            LogUtil.i("Temp", "XWST execute install sdk not connected");
        }
    }

    public void uninstallApk(String packageName) {
        LogUtil.i("Temp","XWST execute uninstallApk start " + packageName);
        if (isSdkConnected) {
            // Same asynchronous pattern as installApk: the callback's Boolean content is the only
            // report of success.
            ApiSystemControl.INSTANCE.silentUninstallApk(packageName, new Callback1<SDKResult<Boolean>>() {
                @Override
                public void onMsg(SDKResult<Boolean> booleanSDKResult) {
                    LogUtil.i("Temp", "XWST execute uninstallApk " + booleanSDKResult.getContent());
                }
            });
            LogUtil.i("Temp", "XWST execute uninstallApk complete " + packageName);
        } else {
            LogUtil.i("Temp", "XWST execute uninstallApk sdk not connected");
        }
    }

    public void screenCap(String screenCapPath) {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        CountDownLatch latch = new CountDownLatch(1);

        // 调用方法，并设置回调
        ApiSystemControl.INSTANCE.shotScreen(screenCapPath, 0, new Callback1<SDKResult<Boolean>>() {
            @Override
            public void onMsg(SDKResult<Boolean> sdkResult) {
                // The reference carries the result from the callback's thread to the waiting
                // caller, and countDown releases the await below.
                resultRef.set(sdkResult);
                latch.countDown();
            }
        });

        try {
            LogUtil.i("Temp","XWST2 await shotScreen ");
            // 等待回调完成，最多等待 8 秒
            boolean completed = latch.await(8, TimeUnit.SECONDS);
            if (completed) {
                // 回调完成，获取结果
                SDKResult sdkResult = resultRef.get();
                if (sdkResult != null) {
                    LogUtil.i("Temp", "XWST2 shotScreen " + ((Boolean)sdkResult.getContent()));
                    try {
                        // After a completed capture the caller is held a further 2 seconds, so a
                        // successful screenCap takes at least 2 seconds.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 超时处理
                LogUtil.i("Temp", "shotScreen 调用超时");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status that await cleared, so callers can still see it.
            Thread.currentThread().interrupt();
            LogUtil.i("Temp", "shotScreen 等待被中断: " + e.getMessage());
        }
    }

    public String getScreenStatus() {
        // 创建 AtomicReference 来存储回调结果
        AtomicReference<SDKResult> resultRef = new AtomicReference<>();
        // 创建 CountDownLatch，用于等待回调完成
        CountDownLatch latch = new CountDownLatch(1);

        // 调用方法，并设置回调
        ApiDisplay.INSTANCE.getScreenOnoff(ApiConst.ScreenID.SCREEN_ID_LVDS, new Callback1<SDKResult<Integer>>() {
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
                    LogUtil.i("Temp", "getScreenOnoff " + sdkResult.getContent());
                    // Turns the content into text, for example Integer 1 becomes "1"; a null
                    // content becomes the string "null", not a null return.
                    return String.valueOf(sdkResult.getContent());
                }
            } else {
                // 超时处理
                LogUtil.i("Temp", "getScreenOnoff 调用超时（超过 5 秒）");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LogUtil.i("Temp", "getScreenOnoff 等待被中断: " + e.getMessage());
            return null;
        }

        // Reached only when the callback completed with a null result; here and in the timeout and
        // interrupt branches, null means the state is unknown.
        return null;
    }
}

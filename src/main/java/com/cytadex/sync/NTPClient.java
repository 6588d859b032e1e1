/*
 * Measures the local clock's offset from NTP servers on a background thread and publishes it in
 * GlobalFunc.syncOffset. changeSetting fills hostPool from a comma-separated string, and start
 * launches an NTPThread that queries one host per round and then sleeps syncInterval. A failed
 * query moves the worker to the next host, wrapping to the first, and the next query waits a full
 * interval. The worker and its callers share hostPool, syncInterval and updateTemp, and isAlive
 * reads updateTemp to judge whether rounds are still happening.
 */
package com.cytadex.sync;

import com.cytadex.config.Setting;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

/**
 * NTP相关处理，支持多个ntp服务，出错时按顺序切换到下一个
 */
public class NTPClient {
    private String host;
    private long syncInterval;
    private NTPThread ntpThread;
    private List<String> hostPool;
    /**
     * Start time of the latest query attempt, set before the request so failing rounds refresh it
     * too; 0 before any round.
     */
    private long updateTemp;

    private NTPClient() {
        host = "";
        syncInterval = 3600 * 1000;
        updateTemp = 0L;
        hostPool = new ArrayList<>();
    }

    /**
     * pool must not be null; entries are not trimmed, so "a, b" gives "a" and " b", and split
     * drops trailing empty entries.
     */
    private void handleHostPool(String pool) {
        hostPool.clear();
        if (!pool.contains(",")) {
            hostPool.add(pool);
        } else {
            String[] ts = pool.split(",");
            for (String tt : ts) {
                hostPool.add(tt);
            }
        }
    }

    private static NTPClient instance;

    static {
        instance = new NTPClient();
    }

    public static NTPClient getInstance() {
        return instance;
    }

    public NTPClient changeSetting(String host, long syncInterval) {
        handleHostPool(host);
        this.syncInterval = syncInterval;
        return this;
    }

    public NTPClient changeSetting(String host) {
        handleHostPool(host);
        return this;
    }

    /**
     * The pool needs at least one host first, since the first round reads entry 0; when the
     * setting is not 1 the new worker is left unstarted.
     */
    public void start() {
        if (ntpThread == null) {
            ntpThread = new NTPThread();
        } else {
            ntpThread.interrupt();
            ntpThread = new NTPThread();
        }
        if (Setting.getIntItem("ntpServerSettingEnable") == 1) {
            ntpThread.start();
            LogUtil.i("Communicate", "ntp step1");
        }
    }

    public void stop() {
        LogUtil.i("Communicate", "stop ntp");
        if (ntpThread != null) {
            ntpThread.interrupt();
            ntpThread = new NTPThread();
        }
    }

    public boolean isAlive() {
        // With the default one-hour interval the limit is 3,605,000 ms since the latest attempt.
        long dis = Math.abs(System.currentTimeMillis() - updateTemp);
        if (dis > syncInterval + 5000) {
            LogUtil.i("Communicate", "ntp maybe not alive");
            return false;
        }
        return true;
    }


    private ScheduledExecutorService scheduledThreadPool;

    public class NTPThread extends Thread {

        /**
         * These belong to each worker, so every thread made by start begins at the first host with
         * no failures counted.
         */
        private int index = 0;
        private int errorCount = 0;

        @Override
        public void run() {
            while (true) {
                try {
                    // One failure is enough to rotate: with three hosts a failure at index 2 wraps
                    // to 0, and the worker waits a full interval before querying again.
                    if (errorCount >= 1) {
                        errorCount = 0;
                        index++;
                        if (index >= hostPool.size()) {
                            index = 0;
                        }
                        Thread.sleep(syncInterval);
                        continue;
                    }
                    LogUtil.i("Communicate", "ntp step2");
                    updateTemp = System.currentTimeMillis();
                    NTPUDPClient timeClient = new NTPUDPClient();
                    timeClient.setDefaultTimeout(5000);
                    InetAddress inetAddress = InetAddress.getByName(hostPool.get(index));
                    long sendTime = System.currentTimeMillis();
                    TimeInfo timeInfo;
                    try {
                        timeInfo = timeClient.getTime(inetAddress);
                    } finally {
                        timeClient.close();
                    }
                    long returnTime = System.currentTimeMillis();
                    // NTP offset ((receive - send) + (transmit - return)) / 2: send 1000, server
                    // receive 1600, server transmit 1610, return 1020 gives (600 + 590) / 2 = 595
                    // ms.
                    long offset = ((timeInfo.getMessage().getReceiveTimeStamp().getTime() - sendTime) + (timeInfo.getMessage().getTransmitTimeStamp().getTime() - returnTime)) / 2;
                    LogUtil.i("Communicate", hostPool.get(index) + ": offset " + offset);
                    GlobalFunc.syncOffset = offset;
                    Thread.sleep(syncInterval);
                } catch (InterruptedException e) {
                    LogUtil.e("Communicate", "ntp exception ", e);
                    break;
                } catch (UnknownHostException e) {
                    LogUtil.e("Communicate", "ntp exception ", e);
                    errorCount++;
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.e("Communicate", "ntp exception ", e);
                    errorCount++;
                }
                LogUtil.i("Communicate", "ntp step3");
            }
        }
    }
}

/*
 * Keeps a websocket to the remote socket service open for the current elevator device id, and
 * turns the asynchronous HTTP calls of XZInterface into blocking calls. Each blocking method picks
 * a random UUID flag, fires the request and polls the shared result map under that flag until a
 * deadline, returning null on timeout. start can be called again, because it first shuts down the
 * previous thread and unregisters this object before registering its handler.
 */
package com.cytadex.special.xingyan;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.net.URI;
import java.util.UUID;

public class XZLogicManager {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile XZLogicManager instance;

    private DaemThread getWebSocketThread;
    private DaemThread getDeviceIdThread;

    private XZWebSocketClient xzWebSocketClient;

    private static boolean waitForFirstRequest = false;

    private XZLogicManager() {
    }

    public static XZLogicManager getInstance() {
        if (instance == null) {
            synchronized (XZLogicManager.class) {
                if (instance == null) {
                    instance = new XZLogicManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        LogUtil.i("Temp", "XZLogicManager start1");

        // Any earlier thread is shut down first, so repeated start calls do not leave two loops
        // creating sockets.
        if (getWebSocketThread != null) {
            getWebSocketThread.shutdownGracefully();
        }

        getWebSocketThread = new DaemThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // A client is built only when a device id is known and either no client
                        // exists or the last one is closed, so an open connection is reused rather
                        // than duplicated. The id is read at connect time and fixed into
                        // screenNum.
                        if (!ConfigProto.elevatorDeviceId.equals("")) {
                            if (xzWebSocketClient == null || xzWebSocketClient.isClosed()) {
                                xzWebSocketClient = new XZWebSocketClient(URI.create(XZInterface.at("wss://socket.partner.example/boxwss/socket-server/screenWebsocket/connect", "xzSocketHost") + "?code=screen&screenNum=" + ConfigProto.elevatorDeviceId));
                                xzWebSocketClient.connect();
                            }
                        }
                    }
                }, "get elevator websocket", 1000 * 30);

        getWebSocketThread.start();

        LogUtil.i("Temp", "XZLogicManager start2");
        Messenger.getDefault().unregister(this);
        // When the device id event arrives, the open socket is closed; a later pass of the
        // runnable then sees it closed and reconnects with the current elevatorDeviceId.
        Messenger.getDefault().register(this, "ELevatorInfoViewModel_get_edeviceid", new Action() {
            @Override
            public void call() {
                if (xzWebSocketClient != null && xzWebSocketClient.isOpen()) {
                    xzWebSocketClient.close();
                }
            }
        });
    }

    public void stop() {
        LogUtil.i("Temp", "XZLogicManager stop1");

        if (getWebSocketThread != null) {
            getWebSocketThread.shutdownGracefully();
        }

        Messenger.getDefault().unregister(this);

        if (xzWebSocketClient != null) {
            xzWebSocketClient.close();
        }

        LogUtil.i("Temp", "XZLogicManager stop2");
    }

    /**
     * Prunes old results first, then checks every 500 ms. With wait_time 1000 the map is read only
     * at about 0 and 500 ms, because the loop test fails before a third read. At the deadline it
     * returns a Result marked timeout. An interrupt is logged and polling goes on.
     */
    private XZInterface.Result waitForResult(String flag, long start_time, long wait_time) {
        XZInterface.cleanResult();
        while (System.currentTimeMillis() - start_time < wait_time) {
            try {
                XZInterface.Result result = XZInterface.searchResult(flag);
                if (result == null) {
                    Thread.sleep(500);
                } else {
                    return result;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return new XZInterface.Result(System.currentTimeMillis(), true);
    }

    public String tokenRefresh(String edeviceId) {
        // A null id returns at once, without sending any request.
        if(edeviceId == null) {
            return null;
        }

        // A fresh UUID per call keeps concurrent callers from reading each other's replies in the
        // shared map.
        String flag = UUID.randomUUID().toString();
        XZInterface.tokenRefresh(edeviceId, flag);
        XZInterface.Result result = waitForResult(flag, System.currentTimeMillis(), 10 * 1000);
        if(result.isTimeout() || result.isExpired()) {
            return null;
        }
        return (String)result.get("data");
    }

    public String getDeviceId() {
        String flag = UUID.randomUUID().toString();
        XZInterface.getDeviceId(flag);
        // The wait here is only 1 s, against HTTP limits of 10 s to connect and 20 s to read; a
        // slower reply is still stored and pruned later, but this call returns null.
        XZInterface.Result result = waitForResult(flag, System.currentTimeMillis(), 1 * 1000);
        if(result.isTimeout() || result.isExpired()) {
            return null;
        }
        return (String)result.get("data");
    }

    public LinkedTreeMap getScreenInfo(String elevatorDeviceId) {
        String flag = UUID.randomUUID().toString();
        XZInterface.getScreenInfo(elevatorDeviceId, flag);
        XZInterface.Result result = waitForResult(flag, System.currentTimeMillis(), 1 * 1000);
        if(result.isTimeout() || result.isExpired()) {
            return null;
        }
        return (LinkedTreeMap) result.get("data");
    }
}

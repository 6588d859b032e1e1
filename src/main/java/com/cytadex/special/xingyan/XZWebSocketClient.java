/*
 * Receives messages on the websocket that XZLogicManager opens and forwards each one's realTime
 * object through Messenger; the other callbacks only log.
 */
package com.cytadex.special.xingyan;

import com.cytadex.bus.Messenger;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class XZWebSocketClient extends WebSocketClient {
    public XZWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        LogUtil.i("Communicate", "XZWebSocketClient on Open");
    }

    @Override
    public void onMessage(String message) {
        LogUtil.i("Communicate", "XZWebSocketClient on Message");
        LogUtil.i("Comm", "XZWebSocketClient on Message " + message);
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(message, new TypeToken<Map<String, Object>>() {
        }.getType());

        // Each message is parsed as a JSON object. Its realTime field, which Gson yields as a
        // LinkedTreeMap, is sent on the realtime token unchanged; if the field is missing, null is
        // sent.
        LinkedTreeMap<String, Object> realTime = (LinkedTreeMap<String, Object>) map.get("realTime");

        Messenger.getDefault().send(realTime, "ELevatorInfoViewModel_get_erealtime");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.i("Communicate", "on Close " + reason + " " + remote);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.e("Communicate", "on Error", ex);
    }
}

// Stand-in for the binder of the mellania SDK service (system service "opensdk", com.mellania.sdkservice/.service.SDKService): runs the opensdk commands against the state it keeps; in Robolectric register it with ShadowServiceManager.addBinderService("opensdk", ISDKService.class, ...).
package com.mellania.sdkservice.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.cytadex.stand.Calls;
import com.mellania.opensdk.internal.command.mellania.ApiCommand;
import com.mellania.opensdk.internal.response.common.RespBooleanResult;
import com.mellania.opensdk.internal.response.common.RespIntegerResult;
import com.mellania.opensdk.internal.utils.ParseUtil;
import com.mellania.opensdk.model.ISDKService;
import com.mellania.opensdk.model.LibMcuCallback;
import com.mellania.opensdk.model.SDKParsable;
import com.mellania.opensdk.model.SDKResultType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKService extends ISDKService.Stub {
    /** 1 when timed power on/off is enabled. */
    public int timeSwitchOnoff;
    /** Epoch milliseconds; 0 when cleared. */
    public long switchOnTime;
    public long switchOffTime;
    public int screenOnoff = 1;
    public final List<String> installed = new ArrayList<>();
    public final List<String> uninstalled = new ArrayList<>();
    public final Map<String, LibMcuCallback> callbacks = new HashMap<>();

    @Override
    public String getToken(String packageName, String extra) {
        Calls.print(this, "getToken", packageName, extra);
        return "token:" + packageName;
    }

    @Override
    public synchronized Bundle sendMessage(String token, Bundle message) {
        Calls.print(this, "sendMessage", token, message);
        return answer(message);
    }

    private synchronized Bundle answer(Bundle message) {
        Bundle reply = new Bundle();
        Object command = ParseUtil.decodeJSON(message.getString("json"), message.getString("class"));
        SDKParsable result = command instanceof ApiCommand ? run((ApiCommand) command) : null;
        if (result == null) {
            reply.putString("result", SDKResultType.FAILED.name());
            return reply;
        }
        reply.putString("result", SDKResultType.SUCCESS.name());
        reply.putString("class", ParseUtil.getClassName(result));
        reply.putString("json", ParseUtil.encodeJSON(result));
        return reply;
    }

    private SDKParsable run(ApiCommand c) {
        switch (c.name) {
            case "silentInstallApk":
                if (!new File(c.text).exists()) return new RespBooleanResult(true, false);
                installed.add(c.text);
                return new RespBooleanResult(true, true);
            case "silentUninstallApk":
                uninstalled.add(c.text);
                return new RespBooleanResult(true, true);
            case "shotScreen":
                // there is no screen to capture here
                return new RespBooleanResult(true, false);
            case "getScreenOnoff":
                return new RespIntegerResult(true, screenOnoff);
            case "getTimeSwitchOnoff":
                return new RespIntegerResult(true, timeSwitchOnoff);
            case "setTimeSwitchOnoff":
                timeSwitchOnoff = (int) c.value;
                return new RespBooleanResult(true, true);
            case "setSwitchOnTime":
                switchOnTime = c.value;
                return new RespBooleanResult(true, true);
            case "setSwitchOffTime":
                switchOffTime = c.value;
                return new RespBooleanResult(true, true);
            case "clearSwitchOnTime":
                switchOnTime = 0;
                return new RespBooleanResult(true, true);
            case "clearSwitchOffTime":
                switchOffTime = 0;
                return new RespBooleanResult(true, true);
            default:
                return null;
        }
    }

    @Override
    public void postMessage(String token, Bundle message, LibMcuCallback callback) throws RemoteException {
        Calls.print(this, "postMessage", token, message, callback);
        Bundle reply = answer(message);
        if (callback != null) {
            callback.onCall(reply);
        }
    }

    @Override
    public synchronized void registerCallback(String token, Bundle message, LibMcuCallback callback) {
        Calls.print(this, "registerCallback", token, message, callback);
        callbacks.put(message.getString("class"), callback);
    }

    @Override
    public synchronized void unregisterCallback(String token, Bundle message, LibMcuCallback callback) {
        Calls.print(this, "unregisterCallback", token, message, callback);
        callbacks.remove(message.getString("class"));
    }
}

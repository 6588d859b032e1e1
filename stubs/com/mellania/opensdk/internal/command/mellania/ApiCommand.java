// Stand-in for the mellania opensdk's commands: one named call with its argument, sent to the service as JSON.
package com.mellania.opensdk.internal.command.mellania;

import com.mellania.opensdk.interfaces.base.Callback1;
import com.mellania.opensdk.model.SDKParsable;
import com.mellania.opensdk.model.SDKResult;
import com.mellania.opensdk.sdk.SDKConnector;

public class ApiCommand implements SDKParsable {
    public String name;
    public String text;
    public long value;
    public boolean flag;

    public ApiCommand() {
    }

    public ApiCommand(String name, String text, long value, boolean flag) {
        this.name = name;
        this.text = text;
        this.value = value;
        this.flag = flag;
    }

    /** Posts the command through SDKConnector and hands the reply to the callback. */
    public static <T> void post(ApiCommand command, Callback1<SDKResult<T>> callback) {
        SDKConnector.getInstance().postCommand(command, bundle -> {
            if (callback != null) {
                callback.onMsg(SDKResult.fromBundle(bundle));
            }
        });
    }
}

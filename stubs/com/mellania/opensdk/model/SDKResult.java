// Stand-in for the mellania opensdk's result wrapper: the value of the service's reply, null when it failed or no service is connected.
package com.mellania.opensdk.model;

import android.os.Bundle;

import com.mellania.opensdk.internal.response.common.RespBooleanResult;
import com.mellania.opensdk.internal.response.common.RespIntegerResult;
import com.mellania.opensdk.internal.utils.ParseUtil;

public class SDKResult<T> {
    private final SDKResultType type;
    private final T content;

    public SDKResult(SDKResultType type, T content) {
        this.type = type;
        this.content = content;
    }

    public SDKResultType getType() {
        return type;
    }

    public T getContent() {
        return content;
    }

    /** Reads a reply bundle: "result" is the type, "class" and "json" the Resp*Result it carries. */
    @SuppressWarnings("unchecked")
    public static <T> SDKResult<T> fromBundle(Bundle bundle) {
        String result = bundle.getString("result", SDKResultType.FAILED.name());
        SDKResultType type = SDKResultType.valueOf(result);
        Object content = null;
        if (type == SDKResultType.SUCCESS) {
            Object resp = ParseUtil.decodeJSON(bundle.getString("json"), bundle.getString("class"));
            if (resp instanceof RespBooleanResult && ((RespBooleanResult) resp).getValid()) {
                content = ((RespBooleanResult) resp).getResult();
            } else if (resp instanceof RespIntegerResult && ((RespIntegerResult) resp).getValid()) {
                content = ((RespIntegerResult) resp).getResult();
            }
        }
        return new SDKResult<>(type, (T) content);
    }
}

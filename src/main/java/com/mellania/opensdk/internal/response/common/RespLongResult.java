/*
 * Holds a long result with a validity flag as an SDKParsable response. The no-argument constructor
 * is private, so outside code must supply both values through the two-argument constructor.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespLongResult implements SDKParsable {

    private RespLongResult() {
    }

    public RespLongResult(boolean isValid, long result) {
        this.isValid = isValid;
        this.result = result;
    }

    private boolean isValid = false;

    private long result;

    public boolean getValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }
}

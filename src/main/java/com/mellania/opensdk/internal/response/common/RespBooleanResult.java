/*
 * Holds a boolean result alongside a separate validity flag as an SDKParsable response; the flag
 * starts false, so only the two-argument constructor or setValid marks the result valid.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {

    public RespBooleanResult() {
    }

    /**
     * Leaves isValid false, so an object built here reads as not valid even though result is set.
     */
    public RespBooleanResult(boolean result) {
        this.result = result;
    }

    public RespBooleanResult(boolean isValid, boolean result) {
        this.isValid = isValid;
        this.result = result;
    }

    private boolean result;

    private boolean isValid = false;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean getValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

/*
 * Pairs an int result with a validity flag as an SDKParsable response; the no-argument constructor
 * leaves result 0 and validity false, so a default instance reads as an invalid zero.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespIntegerResult implements SDKParsable {

    public RespIntegerResult() {
    }

    public RespIntegerResult(boolean isValid, int result) {
        this.result = result;
        this.isValid = isValid;
    }

    private int result;

    private boolean isValid = false;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean getValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

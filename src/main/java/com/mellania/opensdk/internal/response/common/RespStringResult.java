/*
 * Holds a String result and a validity flag as an SDKParsable response; both stay changeable after
 * construction, and a default instance has a null result and validity false.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespStringResult implements SDKParsable {

    private final String TAG = "RespStringResult";

    public RespStringResult() {
    }

    public RespStringResult(boolean isValid, String result) {
        this.result = result;
        this.isValid = isValid;
    }

    private String result;

    private boolean isValid = false;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean getValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

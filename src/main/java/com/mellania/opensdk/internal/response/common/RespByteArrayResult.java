/*
 * Wraps a byte array result with a validity flag as an SDKParsable response; the array is stored
 * and returned by reference without copying, and validity starts false.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespByteArrayResult implements SDKParsable {

    /**
     * Null until the two-argument constructor or setResult supplies an array.
     */
    private byte[] mResult;

    private boolean isValid = false;

    public RespByteArrayResult() {

    }

    public RespByteArrayResult(boolean isValid, byte[] mResult) {
        this.isValid = isValid;
        this.mResult = mResult;
    }

    public byte[] getResult() {
        return mResult;
    }

    public void setResult(byte[] result) {
        mResult = result;
    }

    public boolean getValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

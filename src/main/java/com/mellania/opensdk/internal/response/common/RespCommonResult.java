/*
 * General-purpose SDKParsable response holding a validity flag, one object of type T, and two
 * slots each of int, boolean, String and byte array, all set and read through plain accessors.
 * Which slots carry meaning is left to the code that fills them; unset slots keep Java defaults of
 * 0, false and null. Validity starts false; the one-argument constructor sets only the flag, and
 * the two-argument constructor also fills resultString1.
 */
package com.mellania.opensdk.internal.response.common;

import com.mellania.opensdk.model.SDKParsable;

public class RespCommonResult<T> implements SDKParsable {

    private final String TAG = "RespCommonResult";

    public RespCommonResult() {
    }

    public RespCommonResult(boolean isValid) {
        this.isValid = isValid;
    }

    public RespCommonResult(boolean isValid, String result1) {
        this.resultString1 = result1;
        this.isValid = isValid;
    }

    private boolean isValid = false;

    /**
     * Typed payload for the generic parameter; no constructor fills it, so it stays null until
     * setResultObj is called.
     */
    private T resultObj;

    private int resultInt1;
    private int resultInt2;

    private boolean resultBoolean1;

    private boolean resultBoolean2;

    private String resultString1;

    private String resultString2;

    /**
     * Both byte-array slots are stored and returned by reference, so later changes to the caller's
     * array show through the getters.
     */
    private byte[] resultByte1;

    private byte[] resultByte2;

    /**
     * Uses the name isValid, while the single-value result classes use getValid, so callers of
     * this type need a different accessor name.
     */
    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public T getResultObj() {
        return resultObj;
    }

    public void setResultObj(T resultObj) {
        this.resultObj = resultObj;
    }

    public int getResultInt1() {
        return resultInt1;
    }

    public void setResultInt1(int resultInt1) {
        this.resultInt1 = resultInt1;
    }

    public int getResultInt2() {
        return resultInt2;
    }

    public void setResultInt2(int resultInt2) {
        this.resultInt2 = resultInt2;
    }

    public boolean isResultBoolean1() {
        return resultBoolean1;
    }

    public void setResultBoolean1(boolean resultBoolean1) {
        this.resultBoolean1 = resultBoolean1;
    }

    public boolean isResultBoolean2() {
        return resultBoolean2;
    }

    public void setResultBoolean2(boolean resultBoolean2) {
        this.resultBoolean2 = resultBoolean2;
    }

    public String getResultString1() {
        return resultString1;
    }

    public void setResultString1(String resultString1) {
        this.resultString1 = resultString1;
    }

    public String getResultString2() {
        return resultString2;
    }

    public void setResultString2(String resultString2) {
        this.resultString2 = resultString2;
    }

    public byte[] getResultByte1() {
        return resultByte1;
    }

    public void setResultByte1(byte[] resultByte1) {
        this.resultByte1 = resultByte1;
    }

    public byte[] getResultByte2() {
        return resultByte2;
    }

    public void setResultByte2(byte[] resultByte2) {
        this.resultByte2 = resultByte2;
    }

    public String getTAG() {
        return TAG;
    }
}

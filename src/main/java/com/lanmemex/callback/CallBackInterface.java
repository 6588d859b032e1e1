package com.lanmemex.callback;

/**
 * The card channel that the PBOC reader drives: the caller (M100_Serial) answers each call through
 * its reader. Every method returns 0 on success.
 */
public interface CallBackInterface {
    int Apdu_PowerOn(byte[] ATR, byte[] ATRLen);

    int Apdu_Authentication(String secret);

    int Apdu_PowerOff();

    int Apdu_Command(int channel, int length, byte[] pBuf, byte[] rspBuf, int[] rspBufLen);
}

/*
 * Drives three card-reader SDKs through static methods, using the first initialised one in the
 * fixed order Ad, DK, TT. That reader's mode is stored in cardMode (Ad 1, DK 2, TT 0), which the
 * other methods read. startIC begins reading and closeIC stops it. Only TT mode can take a card in
 * or hand it back, so refundIC and recycleIC do nothing in the other modes.
 */
package com.cytadex.widget.duihuan;

import android.webkit.JavascriptInterface;

import com.cytadex.util.LogUtil;
import com.telsaza.device.adcard.AdCardReader;
import com.telsaza.device.dkcard.DKCardReader;
import com.telsaza.device.tiantengcard.TTCardReader;

public class DHIccardUtil {

    /**
     * Stays -1 until startIC or closeIC finds an initialised reader. While it is -1, refund and
     * recycle do nothing.
     */
    public static int cardMode = -1;

    public static void startIC() {
        LogUtil.i("Device", " startIC invoke step1!! ");
        if (AdCardReader.getInstance().isInited()) {
            cardMode = 1;
            LogUtil.i("Device", " startIC AdCardReader step1 ");
            AdCardReader.getInstance().startRead();
            LogUtil.i("Device", " startIC AdCardReader step2 ");
        } else if (DKCardReader.getInstance().isInited()) {
            cardMode = 2;
            LogUtil.i("Device", " startIC DKCardReader step1 ");
            DKCardReader.getInstance().startRead();
            LogUtil.i("Device", " startIC DKCardReader step2 ");
        } else if (TTCardReader.getInstance().isInited()) {
            // The TT reader needs enterCard before startRead.
            cardMode = 0;
            LogUtil.i("Device", " startIC TTCardReader step0 ");
            TTCardReader.getInstance().enterCard();
            LogUtil.i("Device", " startIC TTCardReader step1 ");
            TTCardReader.getInstance().startRead();
            LogUtil.i("Device", " startIC TTCardReader step2 ");
        }
    }

    @JavascriptInterface
    public static void refundIC() {
        // returnCard's result is logged with the call and otherwise ignored.
        if (cardMode == 0) {
            LogUtil.i("Device", " refundIC invoke!!  ");
            LogUtil.i("Device", " refundIC invoke!!  " + TTCardReader.getInstance().returnCard());
        }
    }

    @JavascriptInterface
    public static void recycleIC() {
        // acceptCard's result is logged with the call and otherwise ignored.
        if (cardMode == 0) {
            LogUtil.i("Device", " recycleIC invoke!!  ");
            LogUtil.i("Device", " recycleIC invoke!!  " + TTCardReader.getInstance().acceptCard());
        }
    }

    @JavascriptInterface
    public static void closeIC() {
        // Picks the reader again in the same order, so cardMode follows whichever reader is
        // initialised now. For TT, closeCard runs before stopRead.
        if (AdCardReader.getInstance().isInited()) {
            cardMode = 1;
            AdCardReader.getInstance().stopRead();
        }
        else if (DKCardReader.getInstance().isInited()) {
            cardMode = 2;
            DKCardReader.getInstance().stopRead();
        }
        else if (TTCardReader.getInstance().isInited()) {
            cardMode = 0;
            LogUtil.i("Device", " closeIC invoke!!  ");
            LogUtil.i("Device", " closeIC invoke!!  " + TTCardReader.getInstance().closeCard());
            TTCardReader.getInstance().stopRead();
        }
    }
}

// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): the reader's events; an app overrides those it needs.
package com.dk.uartnfc.DeviceManager;

import com.dk.uartnfc.DKCloudID.IDCardData;

public class DeviceManagerCallback {
    /** A card entered the field: its type, UID and (type-A CPU cards) ATS. */
    public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] bytCardSn, byte[] bytCarATS) {
    }

    public void onReceiveSamVIdStart(byte[] initData) {
    }

    public void onReceiveSamVIdSchedule(int rate) {
    }

    public void onReceiveSamVIdException(String msg) {
    }

    public void onReceiveIDCardData(IDCardData idCardData) {
    }

    /** The card left the field. */
    public void onReceiveCardLeave() {
    }
}

/*
 * Adds to the ISO 18000-6C tag report a fixed 128-byte EPC buffer whose used length is epclen,
 * plus a box id, signal strength and string EPC.
 */
package com.milerio.spec;

public class BookcaseTagDataReport extends ISO18000p6CTagDataReport {

    public byte[] epc = new byte[128];

    public int epclen = 0;

    public byte boxID = 0;

    public int rssi = 0;

    public String strEPC;

    public String getStrEPC() {
        return strEPC;
    }

    public void setStrEPC(String strEPC) {
        this.strEPC = strEPC;
    }
}

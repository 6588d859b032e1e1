/*
 * Bookshelf tag report whose UID setter accepts only exactly 8 bytes.
 */
package com.milerio.api;

import com.milerio.utility.TagDataReport;

public class BookShelfReport extends TagDataReport {
    public byte type = 0;
    public int uidLen = 0;
    public int blkLen = 0;

    public byte [] uid = null;
    public char m_rssi = 0;
    public byte layerid = 0;

    public int SetUID(byte[] uidData){
        if(uidData == null)
            return 3;

        if(uidData.length != 8)
            return 3;

        // An existing array of 8 or more bytes is reused, so in a 10-byte array bytes 8 and 9 keep
        // their old values.
        if(uid == null || uid.length < 8)
            uid = new byte[8];

        System.arraycopy(uidData, 0, uid,0, 8);
        return 0;
    }
}

/*
 * Per-tag result that BookShelf_ParseTagDataReport fills from a BookShelfReport, with the UID
 * passed through BytesReverse.
 */
package com.milerio.api;

import com.milerio.utility.TagDataReport;

public class BookShelfTag extends TagDataReport{
    public byte type = 0;
    public int uidLen = 0;
    public int blkLen = 0;

    public byte [] uid = null;
    public char m_rssi = 0;
    public byte layerid = 0;
}

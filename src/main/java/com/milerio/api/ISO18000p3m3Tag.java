/*
 * Plain holder that ISO18000p3m3_ParseTagDataReport fills with a tag's protocol, type, antenna,
 * chip, signal and data bytes; that parser does not set userData.
 */
package com.milerio.api;

import com.milerio.utility.TagDataReport;

public class ISO18000p3m3Tag extends TagDataReport {
    public long aip_id = 0L;
    public long tag_id = 0L;
    public long ant_id = 0L;
    public long rssi = 0L;
    public byte chip_id = 0;
    public byte[] tagData = null;
    public byte[] userData = null;
}

package com.milerio.api;

public class ISO15693Tag {
    public long aip_id = 0;
    public long tag_id = 0;
    public long ant_id = 0;
    public byte dsfid = 0;
    public long rssi = 0;
    public long readCnt = 0;
    public long m_PICCType = 0;
    /** The UID, most significant byte first. */
    public byte[] uid = new byte[8];
}

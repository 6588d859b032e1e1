package com.milerio.utility;

/** A tag to locate: its UID, and the antenna and RSSI where the reader found it. */
public class reloadcationTagInfor {
    public byte[] uid;
    public byte ant = 0;
    public int m_rssi = 0;
}

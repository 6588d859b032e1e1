package com.milerio.api;

/** A tag in a fridge compartment: antenna, UID and status. */
public class FridgeTag {
    public long m_AntID = 0;
    public byte[] uid = null;
    public byte sta = 0;
}

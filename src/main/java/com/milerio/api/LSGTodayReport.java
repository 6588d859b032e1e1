package com.milerio.api;

/** A passage today: direction, count, and the time (y m d h m s). */
public class LSGTodayReport extends com.milerio.utility.TagDataReport {
    public byte m_direction = 0;
    public long m_flowValue = 0;
    public byte[] m_time = new byte[6];
}

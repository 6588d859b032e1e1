package com.milerio.api;

/** A day of the passage counter's history: people in and out, and the date (y m d). */
public class LSGHistoryReport extends com.milerio.utility.TagDataReport {
    public long m_inFlowCounter = 0;
    public long m_outFlowCounter = 0;
    public byte[] m_time = new byte[3];
}

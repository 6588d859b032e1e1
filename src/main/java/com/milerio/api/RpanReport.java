package com.milerio.api;

/** A scan stored on an RPAN handheld: its raw data. */
public class RpanReport {
    public byte[] m_data = null;
}

package com.milerio.spec;

/**
 * When an inventory stops: m_triggerType with its value, after m_timeout ms at the latest.
 */
public class SpecStopTrigger extends Spec {
    public boolean m_enable = false;
    public byte m_triggerType = 0;
    public long m_triggerValue = 0;
    public long m_timeout = 0;
}

package com.milerio.spec;

/**
 * Parameters to connect one tag: its air protocol (m_AIPId) and tag type (m_TagId).
 */
public class SpecConnectParams extends Spec {
    public long m_AIPId = 0;
    public long m_TagId = 0;
}

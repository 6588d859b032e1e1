package com.milerio.spec;

/**
 * Inventory parameters of one air protocol (m_aipType), the antenna, and the accesses to run on
 * each tag found.
 */
public class SpecAirProtocInvenParam extends Spec {
    public long m_aipType = 0;
    public byte m_antID = 0;
    public SpecTagAccessSet m_accessSet = new SpecTagAccessSet();
}

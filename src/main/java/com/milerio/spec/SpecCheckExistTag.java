package com.milerio.spec;

/**
 * Whether the tag m_uid is seen on the antennas m_antlist; the answer goes to m_found.
 */
public class SpecCheckExistTag extends Spec {
    public byte[] m_uid = new byte[8];
    public byte[] m_antlist = null;
    public boolean m_found = false;

    public static SpecCheckExistTag create() {
        return new SpecCheckExistTag();
    }
}

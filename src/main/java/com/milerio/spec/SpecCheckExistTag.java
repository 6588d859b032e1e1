package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * Whether the tag m_uid is seen on the antennas m_antlist; the answer goes to m_found.
 */
public class SpecCheckExistTag extends Spec {
    public BufferPack m_uid = new BufferPack(16);
    public BufferPack m_antlist = new BufferPack(64);
    public boolean m_found = false;

    public static SpecCheckExistTag create() {
        return new SpecCheckExistTag();
    }
}

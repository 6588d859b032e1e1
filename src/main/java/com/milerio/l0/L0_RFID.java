package com.milerio.l0;

import java.util.Vector;

/**
 * The air protocols a reader supports, found by their id or by the id the reader's hardware uses.
 */
public class L0_RFID {
    private final Vector<L0_APL> m_aplList = new Vector<>();

    /** The first registration for an id wins. */
    public void RegisterAPL(L0_APL apl) {
        if (apl == null || GetAPL(apl.GetId()) != null) return;
        m_aplList.add(apl);
    }

    public L0_APL GetAPL(long id) {
        for (L0_APL apl : m_aplList) {
            if (apl.GetId() == id) return apl;
        }
        return null;
    }

    public L0_APL GetAPLByHardID(byte hardId) {
        for (L0_APL apl : m_aplList) {
            if (apl.GetHardId() == hardId) return apl;
        }
        return null;
    }

    public void ReleaseAll() {
        m_aplList.clear();
    }
}

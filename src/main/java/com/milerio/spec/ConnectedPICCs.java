package com.milerio.spec;

import com.milerio.l0.L0_PICC_HANDLE;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag handles a reader holds connected.
 */
public class ConnectedPICCs {
    private final List<L0_PICC_HANDLE> m_handles = new ArrayList<>();

    public synchronized void Register(L0_PICC_HANDLE handle) {
        if (handle != null && !m_handles.contains(handle)) {
            m_handles.add(handle);
        }
    }

    /** Returns the handle removed, or null when it was not registered. */
    public synchronized L0_PICC_HANDLE Unregister(L0_PICC_HANDLE handle) {
        return m_handles.remove(handle) ? handle : null;
    }

    public synchronized boolean Find(L0_PICC_HANDLE handle) {
        return m_handles.contains(handle);
    }
}

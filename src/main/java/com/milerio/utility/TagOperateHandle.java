package com.milerio.utility;

import com.milerio.l0.L0_PICC_HANDLE;

/**
 * Receives the handle of a tag that Connect opened.
 */
public class TagOperateHandle {
    private L0_PICC_HANDLE m_handle;

    public L0_PICC_HANDLE getTagHandle() {
        return m_handle;
    }

    public void setTagHandle(L0_PICC_HANDLE handle) {
        m_handle = handle;
    }
}

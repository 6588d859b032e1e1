package com.milerio.spec;

/**
 * The accesses to run on tags of one air protocol (m_AIP) and tag type (m_TID), in added order.
 */
public class SpecTagAccessSet extends Spec {
    public long m_AIP = 0;
    public long m_TID = 0;
    public SpecTagAccess m_TagAccessList = null;
    public int m_count = 0;

    public static SpecTagAccessSet Create() {
        return new SpecTagAccessSet();
    }

    public void AddTagAccess(SpecTagAccess access) {
        if (access == null) {
            return;
        }
        access.m_next = null;
        if (m_TagAccessList == null) {
            m_TagAccessList = access;
        } else {
            Spec s = m_TagAccessList;
            while (s.m_next != null) {
                s = s.m_next;
            }
            s.m_next = access;
        }
        ++m_count;
    }

    public SpecTagAccess GetTagAccess(int idx) {
        Spec s = m_TagAccessList;
        while (s != null && idx-- > 0) {
            s = s.m_next;
        }
        return (SpecTagAccess) s;
    }

    /** The access whose m_extObj is extObj, or null. */
    public SpecTagAccess GetTagAccessByExtObj(Object extObj) {
        for (Spec s = m_TagAccessList; s != null; s = s.m_next) {
            if (((SpecTagAccess) s).m_extObj == extObj) {
                return (SpecTagAccess) s;
            }
        }
        return null;
    }
}

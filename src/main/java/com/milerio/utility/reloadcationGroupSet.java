package com.milerio.utility;

import java.util.ArrayList;
import java.util.List;

/** The groups of a tag location run, and their results. */
public class reloadcationGroupSet {
    private final List<reloadcationGroup> m_groups = new ArrayList<>();

    public static reloadcationGroupSet Create() {
        return new reloadcationGroupSet();
    }

    public int addRelocateGroup(byte[] antennas, List<byte[]> uids) {
        if (antennas == null || uids == null) {
            return 3;
        }
        reloadcationGroup g = new reloadcationGroup();
        g.antennas = antennas;
        for (byte[] uid : uids) {
            reloadcationTagInfor t = new reloadcationTagInfor();
            t.uid = uid;
            g.tags.add(t);
        }
        m_groups.add(g);
        return 0;
    }

    public int getGroupSize() {
        return m_groups.size();
    }

    public reloadcationGroup getReloadcationGroup(int idx) {
        return m_groups.get(idx);
    }

    public reloadcationGroup getReloadcationGroup(byte idx) {
        return getReloadcationGroup((int) idx);
    }

    /** The tag located by antenna antenna in group id: its UID into uid, its length into len[0]. */
    public int GetRelocateResult(int id, int antenna, byte[] uid, int[] len) {
        if (id < 0 || id >= m_groups.size()) {
            return 3;
        }
        for (reloadcationTagInfor t : m_groups.get(id).tags) {
            if (t.ant == antenna && t.uid.length <= uid.length) {
                System.arraycopy(t.uid, 0, uid, 0, t.uid.length);
                len[0] = t.uid.length;
                return 0;
            }
        }
        return 1;
    }
}

package com.milerio.spec;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a multiple-tag access, in added order, with a cursor; settings for the antennas.
 * A new tag inherits the antennas, type or commands of the tag before it where it says so.
 */
public class SpecMultipleAccessTagSet extends Spec {
    public boolean bDefaultAnt = true;
    public boolean bAllAnt = false;
    public boolean bAntDelay = false;
    public long mAntDelayTime = 0;
    private final List<SpecMultipleAccessTag> m_tags = new ArrayList<>();
    private int m_cursor = 0;

    public static SpecMultipleAccessTagSet Create() {
        return new SpecMultipleAccessTagSet();
    }

    public int AddAccessTag(SpecMultipleAccessTag tag) {
        if (tag == null) {
            return -3;
        }
        if (!m_tags.isEmpty()) {
            SpecMultipleAccessTag last = m_tags.get(m_tags.size() - 1);
            if (tag.inheritAnt) {
                System.arraycopy(last.mAntennas, 0, tag.mAntennas, 0, last.mAntennaCout);
                tag.mAntennaCout = last.mAntennaCout;
            }
            if (tag.inheritTagType) {
                tag.aip_type = last.aip_type;
                tag.mTagType = last.mTagType;
            }
            if (tag.inhertCmdSet) {
                for (int i = 0; i < last.GetCommandCount(); i++) {
                    tag.AddCommand(last.FindCommandByIndex((byte) i).CreateInstance());
                }
            }
        }
        m_tags.add(tag);
        m_cursor = m_tags.size() - 1;
        return 0;
    }

    private SpecMultipleAccessTag last() {
        return m_tags.isEmpty() ? null : m_tags.get(m_tags.size() - 1);
    }

    public int AddLastATagAccessCommand(SpecTagAccess access) {
        if (last() == null || access == null) {
            return -3;
        }
        last().AddCommand(access);
        return 0;
    }

    public int SetLastATagAntennas(byte[] antennas, byte count) {
        if (last() == null || antennas == null || count > antennas.length) {
            return -3;
        }
        System.arraycopy(antennas, 0, last().mAntennas, 0, count);
        last().mAntennaCout = count;
        return 0;
    }

    public int SetLastATagTagType(long tagType) {
        if (last() == null) {
            return -3;
        }
        last().mTagType = tagType;
        return 0;
    }

    public int GetTagCount() {
        return m_tags.size();
    }

    public SpecMultipleAccessTag GetAccessTag(int idx) {
        return idx >= 0 && idx < m_tags.size() ? m_tags.get(idx) : null;
    }

    public int SeekAccessTag(int idx) {
        if (idx < 0 || idx >= m_tags.size()) {
            return -3;
        }
        m_cursor = idx;
        return 0;
    }

    public SpecMultipleAccessTag GetCurrentAccessTag() {
        return GetAccessTag(m_cursor);
    }
}

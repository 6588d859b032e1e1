package com.milerio.spec;

import com.milerio.transport.BufferPack;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag of a multiple-tag access: its protocol and type, how it is addressed, the antennas, and
 * the commands to run on it with a cursor over them.
 */
public class SpecMultipleAccessTag extends Spec {
    public long aip_type = 0;
    public long mTagType = 0;
    public long connect_mode = 0;
    public byte[] m_uid = new byte[8];
    public BufferPack pbUid = null;
    public int uidLen = 0;
    public int mPWD = 0;
    public boolean m_setPwd = false;
    public byte[] mAntennas = new byte[64];
    public byte mAntennaCout = 0;
    public boolean inheritAnt = true;
    public boolean inheritTagType = true;
    public boolean inhertCmdSet = false;
    public boolean bKeepCommand = false;
    private final List<SpecTagAccess> m_commands = new ArrayList<>();
    private int m_cursor = 0;

    public static SpecMultipleAccessTag create() {
        return new SpecMultipleAccessTag();
    }

    public void AddCommand(SpecTagAccess access) {
        m_commands.add(access);
    }

    public int GetCommandCount() {
        return m_commands.size();
    }

    public boolean MoveFirstCommand() {
        m_cursor = 0;
        return !m_commands.isEmpty();
    }

    public boolean MoveLastCommand() {
        m_cursor = m_commands.size() - 1;
        return !m_commands.isEmpty();
    }

    public boolean MoveNextCommand() {
        if (m_cursor + 1 >= m_commands.size()) {
            return false;
        }
        m_cursor++;
        return true;
    }

    public SpecTagAccess GetCurrentCommand() {
        return m_cursor >= 0 && m_cursor < m_commands.size() ? m_commands.get(m_cursor) : null;
    }

    /** The command at index idx (0 first), or null. */
    public SpecTagAccess FindCommandByIndex(byte idx) {
        return idx >= 0 && idx < m_commands.size() ? m_commands.get(idx) : null;
    }
}

package com.milerio.utility;

import com.milerio.transport.BufferPack;

/**
 * An extensible bit vector: a value in 7-bit groups, most significant first, each byte but the
 * last with its top bit set (e.g. 300 is 0x82 0x2C).
 */
public class TypeEBV {
    public byte[] m_value = new byte[5];
    public long m_len = 0;

    public void FromDWord(long value) {
        int n = 1;
        while (n < 5 && (value >>> (7 * n)) != 0) {
            n++;
        }
        for (int i = 0; i < n; i++) {
            int shift = 7 * (n - 1 - i);
            m_value[i] = (byte) (((value >>> shift) & 0x7F) | (i < n - 1 ? 0x80 : 0));
        }
        m_len = n;
    }

    public long ToDWord() {
        long v = 0;
        for (int i = 0; i < m_len; i++) {
            v = (v << 7) | (m_value[i] & 0x7F);
        }
        return v;
    }

    /** Reads one EBV from pack into dword; false when the pack ends first. */
    public static boolean ParseDWordEBV(BufferPack pack, TypeEBV dword) {
        dword.m_len = 0;
        while (dword.m_len < 5) {
            if (pack.readable_length() <= 0) return false;
            byte b = pack.ReadData();
            dword.m_value[(int) dword.m_len++] = b;
            if ((b & 0x80) == 0) return true;
        }
        return true;
    }
}

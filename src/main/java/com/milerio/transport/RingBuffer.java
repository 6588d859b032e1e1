package com.milerio.transport;

/**
 * A circular byte buffer. Positions are indexes into the ring; -1 stands for the first byte held
 * (or, as an end, for the byte after the last one).
 */
public class RingBuffer {
    private final byte[] m_buf;
    private int m_head = 0;
    private int m_count = 0;

    public RingBuffer(int size) {
        m_buf = new byte[size];
    }

    public void Init() {
        m_head = 0;
        m_count = 0;
    }

    public int GetFreeSize() {
        return m_buf.length - m_count;
    }

    /** Appends up to len bytes (as many as fit); returns the count appended. */
    public int PushData(byte[] data, int len) {
        int n = Math.min(len, GetFreeSize());
        for (int i = 0; i < n; i++) {
            m_buf[(m_head + m_count + i) % m_buf.length] = data[i];
        }
        m_count += n;
        return n;
    }

    /** Removes len bytes from the front (copying them to out when given); returns the count removed. */
    public int PopData(byte[] out, int len, int[] outLen) {
        int n = Math.min(len, m_count);
        if (out != null) {
            GetBufData(m_head, n, out);
        }
        m_head = (m_head + n) % m_buf.length;
        m_count -= n;
        if (outLen != null) {
            outLen[0] = n;
        }
        return n;
    }

    /** Offset of a position from the head. */
    private int offset(int pos) {
        return pos < 0 ? 0 : (pos - m_head + m_buf.length) % m_buf.length;
    }

    /** Bytes from start up to (not including) end. */
    public int GetLength(int start, int end) {
        int s = offset(start);
        int e = end < 0 ? m_count : offset(end);
        return Math.max(0, Math.min(e, m_count) - s);
    }

    /** The position n bytes after pos. */
    public int GetNewPos(int pos, int n) {
        return ((pos < 0 ? m_head : pos) + n) % m_buf.length;
    }

    public int GetNewPos(int pos, char n) {
        return GetNewPos(pos, (int) n);
    }

    /** Copies len bytes from position pos (0 and -1 mean the head when held bytes start there). */
    public int GetBufData(int pos, int len, byte[] out) {
        return GetBufData(pos, 0, len, out);
    }

    /** Copies len bytes from position pos into out at outOffset. */
    public int GetBufData(int pos, int outOffset, int len, byte[] out) {
        int p = pos < 0 ? m_head : pos;
        int n = Math.min(len, m_count - offset(p));
        for (int i = 0; i < n; i++) {
            out[outOffset + i] = m_buf[(p + i) % m_buf.length];
        }
        return n;
    }

    /** The position of the first b at or after start, or -1. */
    public int SearchByte(int start, byte b) {
        for (int i = offset(start); i < m_count; i++) {
            int p = (m_head + i) % m_buf.length;
            if (m_buf[p] == b) {
                return p;
            }
        }
        return -1;
    }
}

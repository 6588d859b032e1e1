package com.milerio.reader;

import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;

/**
 * LSG passage gates' control center: the M201 family's frames with a sync code byte before the
 * command code; the answer repeats both before its status.
 */
public class DriverLSGControlCenter extends DriverM201 {
    /** 0 TCP, 1 USB HID, 2 serial port */
    protected int commType = 2;
    protected byte m_syncCode = 0x01;
    protected byte m_curSyncCode = 0;

    /** The next sync code, never 0. */
    protected byte GetNextSyncCode() {
        if (m_syncCode == 0) {
            m_syncCode = 0x01;
        }
        return m_syncCode++;
    }

    /**
     * Sends the command in snd (the sync code m_curSyncCode, then the code) and waits for the answer
     * with the same two, then a status (0 ok) and the results, which go to rcv. Returns 0, the
     * reader's status, or an error.
     */
    public int transceive(char cmd, BufferPack snd, BufferPack rcv, int timeout) {
        m_syncLock.lock();
        try {
            m_transport.ioctrol(CommTransport.IOCTRL_PURGECOMM);
            if (m_transport.send(snd.GetBuffer(), snd.getBufferLen(), 0) != 0) {
                return -2;
            }
            long deadline = System.currentTimeMillis() + timeout;
            byte[] buf = new byte[4096];
            while (System.currentTimeMillis() < deadline) {
                int[] num = {buf.length};
                int n = m_transport.recv(buf, num, 0);
                if (n < 0 && n != -12) {
                    return n;
                }
                if (num[0] < 4 || buf[0] != m_curSyncCode
                        || (char) ((buf[1] & 0xFF) | (buf[2] & 0xFF) << 8) != cmd) {
                    continue;
                }
                if (buf[3] != 0) {
                    m_LastReaderErrCode = buf[3] & 0xFF;
                    return buf[3] & 0xFF;
                }
                rcv.WriteData(buf, 4, num[0] - 4);
                return 0;
            }
            return ERR_TIMEOUT;
        } finally {
            m_syncLock.unlock();
        }
    }

    /**
     * Fetches the stored passages and alarms of the gate, as cfg asks. The control center keeps
     * none here, so it answers none.
     */
    public int FetchStoredDataAndAlaramFromGate(boolean keep, long[] cfg, byte gate, long[] enterTimes,
            long[] exitTimes, long[] enterCounter, long[] exitCounter) {
        ClearTDRManager();
        OnInventoryFinish();
        return 0;
    }

    /** Writes a configuration block; overlay tells which bytes count (the base writes them all). */
    public int WriteCfgBlock(int block, byte[] data, char overlay) {
        return WriteCfgBlock(block, data);
    }

    /** Resumes the gate's RF field; the base has none to switch. */
    public int ResumRF() {
        return -4;
    }

    /** Stops the gate's RF field; the base has none to switch. */
    public int StopRF() {
        return -4;
    }

    @Override
    public String GetDeviceName() {
        return "LSGControlCenter";
    }
}

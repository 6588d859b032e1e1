package com.milerio.reader;

import com.milerio.transport.BufferPack;

/**
 * LSG passage gates' control center: the M201 family's frames with a sync code byte after the
 * command code, which the answer repeats.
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
     * Sends the command in snd (code, then the sync code m_curSyncCode) and waits for the answer
     * with the same sync code.
     */
    public int transceive(char cmd, BufferPack snd, BufferPack rcv, int timeout) {
        BufferPack answer = new BufferPack(4096);
        int ret = transceive(cmd, snd, answer, timeout, false);
        if (ret != 0) {
            return ret;
        }
        if (answer.readable_length() < 1 || answer.ReadData() != m_curSyncCode) {
            return -12;
        }
        rcv.WriteData(answer.GetReadtableBuffer(), 0, answer.readable_length());
        return 0;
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

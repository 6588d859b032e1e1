package com.milerio.reader;

import com.milerio.api.RpanReport;

/**
 * RPAN handheld HF reader: the M201 family's protocol; its scans are kept on the reader and read
 * back as RpanReport.
 */
public class DriverRPAN extends DriverM201 {
    public static final char CMD_GET_SCAN_REPORT = 0x21aa;

    @Override
    public String GetDeviceName() {
        return "RPAN";
    }

    private RpanReport m_lastReport;

    /** Reads stored scan index from the reader: its length, or an error. */
    public int CmdGetScanfReports(int index) {
        m_syncLock.lock();
        try {
            pbSnd.flush();
            pbRecv.flush();
            pbSnd.WriteData(CMD_GET_SCAN_REPORT);
            pbSnd.WriteData((char) index);
            int ret = transceive(CMD_GET_SCAN_REPORT, pbSnd, pbRecv, 1000, false);
            if (ret != 0) {
                return ret;
            }
            m_lastReport = new RpanReport();
            m_lastReport.m_data = new byte[pbRecv.readable_length()];
            pbRecv.ReadData(m_lastReport.m_data, m_lastReport.m_data.length);
            return m_lastReport.m_data.length;
        } finally {
            m_syncLock.unlock();
        }
    }

    /** The report's data. */
    public byte[] ParseIOReportData(RpanReport report) {
        return report.m_data;
    }
}

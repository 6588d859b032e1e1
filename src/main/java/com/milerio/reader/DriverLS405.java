package com.milerio.reader;

import com.milerio.utility.TagDataReport;

/**
 * LS405 / LS406 / LSG606 passage gate, the G302's protocol; its warnings come as LSGWarningReport.
 */
public class DriverLS405 extends DriverG302 {

    /** One warning or passage of a gate: event, direction, time, the tag's UID and user bank. */
    public static class LSGWarningReport extends TagDataReport {
        public byte m_eventType = 0;
        public byte m_direction = 0;
        public byte m_sid = 0;
        public byte[] m_time = new byte[7];
        public byte[] m_uid = null;
        public byte[] m_userBank = null;
        public long m_flowValue = 0;
        public long m_inFlowCounter = 0;
        public long m_outFlowCounter = 0;
    }

    @Override
    public String GetDeviceName() {
        return "LS405";
    }
}

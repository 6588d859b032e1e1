package com.milerio.api;

import com.milerio.spec.ISO14443ATagDataReport;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;

public class ISO14443AInterface {

    /**
     * Accepts only an ISO14443ATagDataReport of air protocol 2: -3 for null or another class, -4
     * for another protocol. The tag gets the report's UID (its length as reported).
     */
    public static int ISO14443A_ParseTagDataReport(Object reportData, ISO14443ATag curTag) {
        if (!(reportData instanceof ISO14443ATagDataReport))
            return -3;
        ISO14443ATagDataReport report = (ISO14443ATagDataReport) reportData;
        if (report.m_AIPType != 2L)
            return -4;
        curTag.aip_id = report.m_AIPType;
        curTag.tag_id = report.m_PICCType;
        curTag.ant_id = report.m_AntID;
        curTag.uid = new byte[report.m_uidlen & 0xFF];
        System.arraycopy(report.m_uid, 0, curTag.uid, 0, curTag.uid.length);
        return 0;
    }

    /** Adds an ISO14443A inventory on antenna AntennaId to the set and returns it (null on null input). */
    public static Object ISO14443A_CreateInvenParam(Object invenParam, byte AntennaId) {
        SpecInvenParamSet tmp = (SpecInvenParamSet) invenParam;
        if (tmp == null)
            return null;
        SpecAirProtocInvenParam singleInvenParam = new SpecAirProtocInvenParam();
        singleInvenParam.m_aipType = 2L;
        singleInvenParam.m_antID = AntennaId;
        tmp.AddAirProtocol(singleInvenParam);
        return singleInvenParam;
    }
}

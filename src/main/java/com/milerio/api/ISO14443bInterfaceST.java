/*
 * Handles ST ISO 14443-B air-protocol data: it copies a tag data report into an ISO14443bTagST,
 * and it adds an inventory entry for that protocol to a parameter set. Both use AIP type 6, and
 * parsing rejects a report of any other type with -4.
 */
package com.milerio.api;

import com.milerio.spec.STISO14443BTagDataReport;
import com.milerio.spec.SpecAIPInvenParamSTISO14443B;
import com.milerio.spec.SpecInvenParamSet;

public class ISO14443bInterfaceST {
    public static int ISO14443B_ParseTagDataReport(Object reportData, ISO14443bTagST curTag) {

        if(reportData == null)
            return -3;

        STISO14443BTagDataReport report = null;
        if(reportData instanceof STISO14443BTagDataReport)
            report = (STISO14443BTagDataReport)reportData;

        if(report == null)
            return -3;

        if(report.m_AIPType != 6L)
            return -4;

        curTag.aip_id = report.m_AIPType;
        curTag.tag_id = report.m_PICCType;
        curTag.ant_id = report.m_AntID;
        curTag.chip_id = report.m_chipId;
        // When the report has no readable bytes, tagData is left untouched, so a reused tag object
        // keeps the data from an earlier parse.
        if(report.m_tagData.readable_length() > 0)
        {
            curTag.tagData = new byte[report.m_tagData.readable_length()];
            System.arraycopy(report.m_tagData.GetReadtableBuffer(), 0, curTag.tagData, 0, curTag.tagData.length);
        }

        return 0;
    }

    public static Object ISO14443B_CreateInvenParam(Object invenParam, byte AntennaId, byte sloter1, byte sloter2){


        SpecInvenParamSet tmp = (SpecInvenParamSet)invenParam;
        if(tmp == null)
            return null;

        SpecAIPInvenParamSTISO14443B singleInvenParam = SpecAIPInvenParamSTISO14443B.create();
        if(singleInvenParam == null)
            return null;

        singleInvenParam.m_aipType = 6L;
        singleInvenParam.m_antID = AntennaId;
        // The new entry is returned so the caller can set further fields on it after it has been
        // added.
        tmp.AddAirProtocol(singleInvenParam);

        return singleInvenParam;
    }

    public static String GetTagNameById(long id){
        String strDesc = "Unknown Tag";

        return strDesc;
    }
}

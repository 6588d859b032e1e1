package com.milerio.spec.m60;

import com.milerio.l0.L0_APL;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;

/**
 * ISO18000-6C (EPC UHF) air protocol of the M60 family (id 4, hardware id 1). A found tag is
 * reported as antenna, RSSI and EPC.
 */
public class M60_AIP_ISO180006C extends L0_APL {

    public static M60_AIP_ISO180006C create() {
        return new M60_AIP_ISO180006C();
    }

    @Override
    public long GetId() {
        return 4L;
    }

    @Override
    public String GetName() {
        return "ISO18000-6C";
    }

    @Override
    public String GetDesc() {
        return "Air protocol for ISO18000-6C";
    }

    @Override
    public long GetHardId() {
        return 1L;
    }

    @Override
    public int Inventory(byte flag, int scan_time, SpecAirProtocInvenParam airPiParam, SpecInvenParamSet invenParamSet) {
        return -1;
    }

    /** The session and the meta data flags asked for. */
    @Override
    public int EncodeInvenParam(SpecAirProtocInvenParam airPiParam, BufferPack buffer) {
        if (!(airPiParam instanceof SpecAIPInvenParamISO180006C)) {
            return -3;
        }
        SpecAIPInvenParamISO180006C p = (SpecAIPInvenParamISO180006C) airPiParam;
        buffer.WriteData(p.m_protoParam.m_session);
        buffer.WriteData((byte) (p.m_enMetaData ? p.m_metaDataOption : 0));
        return 0;
    }

    /** A record of len bytes: antenna, RSSI, EPC. */
    @Override
    public TagDataReport DecodeInvenTagReport(BufferPack data, long len) {
        if (len < 2 || data.readable_length() < len) {
            return null;
        }
        ISO18000p6CTagDataReport report = ISO18000p6CTagDataReport.create();
        report.m_AntID = data.ReadData() & 0xFF;
        report.m_RSSI = data.ReadData();
        byte[] epc = new byte[(int) len - 2];
        data.ReadData(epc, epc.length);
        report.m_epc.WriteData(epc, 0, epc.length);
        report.m_Identifier = com.milerio.api.GFunction.encodeHexStr(epc);
        return report;
    }
}

package com.milerio.api;

import com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks;
import com.milerio.reader.ADReader;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.utility.TagOperateHandle;

public class ISO15693Interface {
    private TagOperateHandle hTag = new TagOperateHandle();
    private ADReader m_reader = null;

    /**
     * Accepts only an ISO15693TagDataReport of air protocol 1: -3 for null or another class, -4
     * for another protocol.
     */
    public static int ISO15693_ParseTagDataReport(Object reportData, ISO15693Tag tag) {
        if (!(reportData instanceof ISO15693TagDataReport))
            return -3;
        ISO15693TagDataReport report = (ISO15693TagDataReport) reportData;
        if (report.m_AIPType != 1L)
            return -4;
        tag.aip_id = report.m_AIPType;
        tag.tag_id = report.m_PICCType;
        tag.m_PICCType = report.m_PICCType;
        tag.ant_id = report.m_AntID;
        tag.dsfid = report.m_dsfid;
        tag.rssi = report.rssi;
        tag.readCnt = report.readCnt;
        tag.uid = report.m_uid.clone();
        return 0;
    }

    /**
     * As ISO15693_ParseTagDataReport, with the UID copied into uid. The boxed values are the
     * caller's objects and cannot be changed here.
     */
    public static int ISO15693_ParseTagDataReportEx(Object reportData, Long aip_id, Long tag_id, Long ant_id,
            Byte dsfid, Long rssi, Long readCnt, byte[] uid, Integer uidLen) {
        ISO15693Tag tag = new ISO15693Tag();
        int ret = ISO15693_ParseTagDataReport(reportData, tag);
        if (ret == 0) {
            System.arraycopy(tag.uid, 0, uid, 0, Math.min(uid.length, tag.uid.length));
        }
        return ret;
    }

    /** Adds an ISO15693 inventory on antenna antId (AFI filter when enAFI) to the set and returns it. */
    public static Object ISO15693_CreateInvenParam(Object invenParam, byte antId, boolean enAFI, byte afi, byte slotType) {
        SpecInvenParamSet tmp = (SpecInvenParamSet) invenParam;
        if (tmp == null)
            return null;
        SpecAIPInvenParamISO15693 p = SpecAIPInvenParamISO15693.create();
        p.m_aipType = 1L;
        p.m_antID = antId;
        p.m_enableAFI = enAFI;
        p.m_AFI = afi;
        p.m_slotType = slotType;
        tmp.AddAirProtocol(p);
        return p;
    }

    /** Connects the tag uid (most significant byte first) of tag type tagType: address mode 0, 1 or 2. */
    public int ISO15693_Connect(ADReaderInterface readerInterface, long tagType, byte addrMode, byte[] uid) {
        if (readerInterface == null)
            return -3;
        SpecConnPrmsISO15693 connParam = SpecConnPrmsISO15693.Create();
        connParam.m_TagId = tagType;
        connParam.m_AddrMode = addrMode;
        System.arraycopy(uid, 0, connParam.m_UID, 0, 8);
        m_reader = readerInterface.GetReader();
        int result = m_reader.PICC_Connect(connParam, hTag);
        if (result != 0)
            m_reader = null;
        return result;
    }

    public int ISO15693_Disconnect() {
        if (m_reader == null)
            return 0;
        int result = m_reader.PICC_DisConnect(hTag.getTagHandle());
        if (result == 0)
            hTag.setTagHandle(null);
        return result;
    }

    /**
     * Reads numOfBlks blocks from blkAddr into bufBlocks (with a security status byte before each
     * block when readSecSta); numOfBlksRead[0] and bytesBlkDatRead[0] tell what was read.
     */
    public int ISO15693_ReadMultiBlocks(boolean readSecSta, int blkAddr, int numOfBlks, int[] numOfBlksRead,
            byte[] bufBlocks, int[] bytesBlkDatRead) {
        if (m_reader == null)
            return -1;
        SpecReadMultipleBlocks spec = SpecReadMultipleBlocks.Create();
        spec.m_reqReadSecSta = readSecSta;
        spec.m_reqStartAddr = blkAddr;
        spec.m_reqNumBlkToRead = numOfBlks;
        int result = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (result != 0)
            return result;
        int n = spec.m_respBlocksData.readable_length();
        if (n > bufBlocks.length)
            return -5;
        spec.m_respBlocksData.ReadData(bufBlocks, n);
        numOfBlksRead[0] = spec.m_respNumRead;
        bytesBlkDatRead[0] = n;
        return 0;
    }
}

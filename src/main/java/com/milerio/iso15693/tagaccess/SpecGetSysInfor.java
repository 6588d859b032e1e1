package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Reads the system information: UID, DSFID, AFI, block count and size, IC reference.
public class SpecGetSysInfor extends SpecTagAccess {
    public byte[] m_respUID = new byte[8];
    public byte m_respDSFID = 0;
    public byte m_respAFI = 0;
    public int m_respTotalBlockNum = 0;
    public byte m_respSizeOfBlock = 0;
    public byte m_respICRef = 0;

    SpecGetSysInfor() {
        m_AccessCode = 7;
    }

    public static SpecGetSysInfor Create() {
        return new SpecGetSysInfor();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

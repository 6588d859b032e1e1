package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Reads the 32-byte originality signature.
public class SpecReadSignature extends SpecTagAccess {
    public byte[] m_respSignature = new byte[32];

    SpecReadSignature() {
        m_AccessCode = 175;
    }

    public static SpecReadSignature Create() {
        return new SpecReadSignature();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

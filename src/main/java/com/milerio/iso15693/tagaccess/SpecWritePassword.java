package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Writes a new value of password m_reqPwdNo.
public class SpecWritePassword extends SpecTagAccess {
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;

    SpecWritePassword() {
        m_AccessCode = 169;
    }

    public static SpecWritePassword Create() {
        return new SpecWritePassword();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

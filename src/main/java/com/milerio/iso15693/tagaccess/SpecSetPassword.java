package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Sets (presents) password m_reqPwdNo, masked with the random number m_reqRandom.
public class SpecSetPassword extends SpecTagAccess {
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;
    public int m_reqRandom = 0;

    SpecSetPassword() {
        m_AccessCode = 168;
    }

    public static SpecSetPassword Create() {
        return new SpecSetPassword();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Gets a random number and sets password m_reqPwdNo in one access.
public class SpecGetRandomAndSetPwd extends SpecTagAccess {
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;

    SpecGetRandomAndSetPwd() {
        m_AccessCode = 172;
    }

    public static SpecGetRandomAndSetPwd Create() {
        return new SpecGetRandomAndSetPwd();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Locks password m_reqPwdNo.
public class SpecLockPassword extends SpecTagAccess {
    public byte m_reqPwdNo = 0;

    SpecLockPassword() {
        m_AccessCode = 170;
    }

    public static SpecLockPassword Create() {
        return new SpecLockPassword();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

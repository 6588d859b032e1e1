package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Puts the tag in privacy mode (password m_reqPwd).
public class SpecEnablePrivacy extends SpecTagAccess {
    public long m_reqPwd = 0;

    SpecEnablePrivacy() {
        m_AccessCode = 180;
    }

    public static SpecEnablePrivacy Create() {
        return new SpecEnablePrivacy();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

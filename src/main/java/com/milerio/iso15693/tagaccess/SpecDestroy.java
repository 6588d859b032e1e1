package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Destroys the tag for good (password m_reqPwd).
public class SpecDestroy extends SpecTagAccess {
    public long m_reqPwd = 0;

    SpecDestroy() {
        m_AccessCode = 179;
    }

    public static SpecDestroy Create() {
        return new SpecDestroy();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Locks the protection of page m_reqPageAddr.
public class SpecLockPageProtection extends SpecTagAccess {
    public byte m_reqPageAddr = 0;

    SpecLockPageProtection() {
        m_AccessCode = 178;
    }

    public static SpecLockPageProtection Create() {
        return new SpecLockPageProtection();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

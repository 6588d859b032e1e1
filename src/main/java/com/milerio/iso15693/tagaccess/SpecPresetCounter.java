package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Presets the 16-bit counter, optionally read-protected by password.
public class SpecPresetCounter extends SpecTagAccess {
    public int m_reqInitCnt = 0;
    public boolean m_reqReadPwdProtect = false;

    SpecPresetCounter() {
        m_AccessCode = 181;
    }

    public static SpecPresetCounter Create() {
        return new SpecPresetCounter();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Sets the protection pointer and conditions of the user memory pages.
public class SpecProtectPage extends SpecTagAccess {
    public byte m_reqPPPointer = 0;
    public byte m_reqPPCondition = 0;

    SpecProtectPage() {
        m_AccessCode = 177;
    }

    public static SpecProtectPage Create() {
        return new SpecProtectPage();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

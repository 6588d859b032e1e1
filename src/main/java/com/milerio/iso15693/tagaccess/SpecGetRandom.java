package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Gets a 16-bit random number for the password commands.
public class SpecGetRandom extends SpecTagAccess {
    public int m_respRandom = 0;

    SpecGetRandom() {
        m_AccessCode = 167;
    }

    public static SpecGetRandom Create() {
        return new SpecGetRandom();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

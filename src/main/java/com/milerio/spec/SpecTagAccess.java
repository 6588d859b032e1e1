package com.milerio.spec;

/**
 * One tag operation: m_AccessCode names it, m_ErrorCode receives its result, m_extObj carries the
 * caller's own object to find it again.
 */
public class SpecTagAccess extends Spec {
    public long m_AccessCode = 0;
    public int m_ErrorCode = 0;
    public Object m_extObj = null;

    public static SpecTagAccess Create() {
        return new SpecTagAccess();
    }

    /** A fresh access of the same kind. */
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}

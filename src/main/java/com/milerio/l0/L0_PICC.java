package com.milerio.l0;

import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

/**
 * One tag type of an air protocol: recognises its tags and connects, accesses and disconnects
 * them. The base answers -7 (not supported) where a type adds nothing.
 */
public abstract class L0_PICC {
    public L0_APL m_apl = null;
    public Object m_reader = null;

    public abstract long GetId();

    public abstract String GetName();

    public abstract String GetDesc();

    public long GetHardId() {
        return 0;
    }

    public boolean Identify(L0_IdentifyData idData) {
        return false;
    }

    public int Connect(SpecConnectParams connParams, TagOperateHandle handle) {
        return -7;
    }

    public int Access(L0_PICC_HANDLE handle, SpecTagAccess access) {
        return -7;
    }

    public int Disconnect(L0_PICC_HANDLE handle) {
        return 0;
    }

    public boolean EncodeTagAccessSpec(SpecTagAccess tagAccess, BufferPack resultBuffer) {
        return false;
    }

    public int DecodeTagAccessSpec(BufferPack result, char command, long tagParam, SpecTagAccess tagAccess) {
        return -7;
    }
}

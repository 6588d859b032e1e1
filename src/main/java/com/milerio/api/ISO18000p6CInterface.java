package com.milerio.api;

import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecInvenParamSet;

public class ISO18000p6CInterface {

    /** Adds an ISO18000-6C inventory on antenna antId to the set and returns it (null on null input). */
    public static Object ISO18000p6C_CreateInvenParam(Object invenParam, byte antId, byte metaFlags, byte selType,
            byte session, byte target) {
        SpecInvenParamSet tmp = (SpecInvenParamSet) invenParam;
        if (tmp == null)
            return null;
        SpecAIPInvenParamISO180006C p = SpecAIPInvenParamISO180006C.create();
        p.m_antID = antId;
        p.m_protoParam.m_selType = selType;
        p.m_protoParam.m_session = session;
        p.m_protoParam.m_Target = target;
        if (metaFlags != 0)
            ISO18000p6C_SetInvenMetaDataFlags(p, metaFlags & 0xFF);
        tmp.AddAirProtocol(p);
        return p;
    }

    public static Object ISO18000p6C_CreateInvenParam(SpecInvenParamSet invenParam, byte antId, byte metaFlags,
            byte selType, byte session, byte target) {
        return ISO18000p6C_CreateInvenParam((Object) invenParam, antId, metaFlags, selType, session, target);
    }

    /** Asks for the meta data flags (RSSI, frequency, ...) with each tag. */
    public static int ISO18000p6C_SetInvenMetaDataFlags(Object invenParam, long flags) {
        if (!(invenParam instanceof SpecAIPInvenParamISO180006C))
            return -3;
        SpecAIPInvenParamISO180006C p = (SpecAIPInvenParamISO180006C) invenParam;
        p.m_enMetaData = flags != 0;
        p.m_metaDataOption = flags;
        return 0;
    }
}

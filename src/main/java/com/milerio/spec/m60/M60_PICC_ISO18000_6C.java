package com.milerio.spec.m60;

import com.milerio.l0.L0_PICC;

/**
 * The EPC Class 1 Gen 2 tag of the M60 family.
 */
public class M60_PICC_ISO18000_6C extends L0_PICC {

    public static M60_PICC_ISO18000_6C create() {
        return new M60_PICC_ISO18000_6C();
    }

    @Override
    public long GetId() {
        return 1L;
    }

    @Override
    public String GetName() {
        return "EPC C1G2";
    }

    @Override
    public String GetDesc() {
        return "EPC Class 1 Gen 2";
    }

    @Override
    public long GetHardId() {
        return 1L;
    }
}

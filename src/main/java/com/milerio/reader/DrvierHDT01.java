package com.milerio.reader;

/**
 * HDT01 handheld HF reader: the M201 family's protocol.
 */
public class DrvierHDT01 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "HDT01";
    }
}

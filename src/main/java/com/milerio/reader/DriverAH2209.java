package com.milerio.reader;

/**
 * AH2209 HF module: the M201 family's protocol.
 */
public class DriverAH2209 extends DriverM201 {

    @Override
    public String GetDeviceName() {
        return "AH2209";
    }
}

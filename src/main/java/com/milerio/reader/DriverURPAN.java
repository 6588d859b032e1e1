package com.milerio.reader;

/**
 * UR-PAN UHF handheld: the M60 family's protocol.
 */
public class DriverURPAN extends DriverM60 {

    @Override
    public String GetDeviceName() {
        return "UR-PAN";
    }
}

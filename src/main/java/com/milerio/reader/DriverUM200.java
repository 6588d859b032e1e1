package com.milerio.reader;

/**
 * UM200 / URD5118 UHF desktop reader: the M60 family's protocol.
 */
public class DriverUM200 extends DriverM60 {

    @Override
    public String GetDeviceName() {
        return "UM200";
    }
}

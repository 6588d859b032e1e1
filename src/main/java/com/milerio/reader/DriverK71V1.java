package com.milerio.reader;

/**
 * K71V1 handheld (UHF and barcode): the M60 family's protocol.
 */
public class DriverK71V1 extends DriverM60 {

    /** Told of each barcode the handheld scans. */
    public interface BarcodeScanEvent {
        void OnBarcodeScan(String barcode);
    }

    @Override
    public String GetDeviceName() {
        return "K71V1";
    }
}

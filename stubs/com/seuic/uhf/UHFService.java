// Stand-in for the SEUIC UHF service SDK (com.seuic.uhf; no registry serves it): its power control (0x33 on, 0x32 off), kept in this process.
package com.seuic.uhf;

public class UHFService {
    private static final UHFService INSTANCE = new UHFService();
    private boolean powered;

    public static UHFService getInstance() {
        return INSTANCE;
    }

    /** Control code 0x33 powers the module on, 0x32 off; other codes are not supported. */
    public synchronized boolean IOControl(int code, byte[] in, int inLen, byte[] out, int outLen, int timeout) {
        if (code == 0x33 || code == 0x32) {
            powered = code == 0x33;
            return true;
        }
        return false;
    }
}

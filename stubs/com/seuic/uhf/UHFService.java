// Stand-in for the SEUIC UHF module service: keeps the module power switched by IOControl (0x33 on, 0x32 off).
package com.seuic.uhf;

public class UHFService {
    private static UHFService instance;

    public boolean powered;

    public static synchronized UHFService getInstance() {
        if (instance == null) {
            instance = new UHFService();
        }
        return instance;
    }

    /** Returns false for a control code this module does not know. */
    public synchronized boolean IOControl(int code, byte[] in, int inLen, byte[] out, int outLen, int timeout) {
        if (code == 0x33) {
            powered = true;
        } else if (code == 0x32) {
            powered = false;
        } else {
            return false;
        }
        return true;
    }
}

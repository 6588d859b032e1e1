/*
 * Powers the reader on through a native pin before opening the serial link, and off again after a
 * successful disconnect, using the inherited transport.
 */
package com.milerio.reader;

import com.udroid.devicehw.NativePinPower;

public class DriverAH2206 extends DriverM201{
    @Override
    public int OpenCom(String comName, int baudrate, String address, byte readerAddr) {
        int ret = NativePinPower.native_power(0,1);
        try {
            // Waits 100 ms after power-on; the power call's result is overwritten and not checked.
            Thread.sleep(100);
        } catch(Exception e) {
            // interrupted wait after power-on is ignored
        }
        ret = m_transport.connectCom(comName,baudrate,address,readerAddr);
        if (ret == 0) {
            try {
                // The 1.5-second wait happens only after a successful connect.
                Thread.sleep(1500);
            } catch(InterruptedException e) {
                // interrupted wait after connecting is ignored
            }
        }
        return ret;
    }

    @Override
    public int Close() {
        int ret = m_transport.disConnect();
        if (ret != 0) {

            return ret;
        }

        // Power is cut only when disConnect returned 0.
        NativePinPower.native_power(0,0);
        return ret;
    }

    @Override
    public String GetDeviceName() {
        return "AH2206";
    }


}

package com.milerio.transport;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * A Z-TEK USB serial adapter. It needs the adapter's vendor driver, which this build does not
 * have: the adapters are listed, but Connect fails.
 */
public class Transport_Ztek implements IComm {

    /** The number of attached USB devices with this vendor and product id. */
    public static int ListUsbDevice(Context context, int vendorId, int productId) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        int n = 0;
        if (manager != null) {
            for (UsbDevice d : manager.getDeviceList().values()) {
                if (d.getVendorId() == vendorId && d.getProductId() == productId) n++;
            }
        }
        return n;
    }

    public int Connect(int portIndex, int baudrate, String comParam) {
        return -2;
    }

    @Override
    public int Send(byte[] transmitBuf, int begin, int len) {
        return -2;
    }

    @Override
    public int Receive(byte[] recvBuf, int windowLen) {
        return -2;
    }

    @Override
    public int DisConnect() {
        return 0;
    }

    @Override
    public void ResetInputStream() {
    }
}

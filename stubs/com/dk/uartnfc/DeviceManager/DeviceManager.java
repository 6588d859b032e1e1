// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): a reader on a serial port and the callback its card events go to.
package com.dk.uartnfc.DeviceManager;

public class DeviceManager {
    public final SerialManager serialManager = new SerialManager(this);
    volatile DeviceManagerCallback callback;

    public void setCallBack(DeviceManagerCallback callBack) {
        callback = callBack;
    }
}

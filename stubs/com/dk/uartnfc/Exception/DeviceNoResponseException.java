// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it).
package com.dk.uartnfc.Exception;

public class DeviceNoResponseException extends Exception {
    public DeviceNoResponseException(String message) {
        super(message);
    }
}

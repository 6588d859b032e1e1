// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): the reader on a UART.
package com.dk.uartnfc.DeviceManager;

public class UartNfcDevice extends DeviceManager {
}

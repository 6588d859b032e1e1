// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): hex text.
package com.dk.uartnfc.Tool;

public class StringTool {
    /** Uppercase hex without separators, e.g. {0x04, 0xA1} gives "04A1". */
    public static String byteHexToSting(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

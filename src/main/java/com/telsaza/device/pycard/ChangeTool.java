package com.telsaza.device.pycard;

/**
 * Hex text of reader data for hfReader.
 */
public class ChangeTool {

    /** The count bytes from start as uppercase hex, e.g. {0x04, 0xA1} gives "04A1". */
    public static String ByteArrToHex(byte[] data, int start, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + count; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}

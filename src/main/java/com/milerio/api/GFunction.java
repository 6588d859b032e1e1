package com.milerio.api;

import com.milerio.spec.ISO18000p6CTagDataReport;

import java.util.List;

/**
 * Helpers of the reader API: hex text of tag identifiers and byte order.
 */
public class GFunction {

    /** Uppercase hex of the whole array, e.g. {0x04, (byte) 0xA1} gives "04A1". */
    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, data.length);
    }

    /** Uppercase hex of the first len bytes. */
    public static String encodeHexStr(byte[] data, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < data.length; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The bytes of a hex text, e.g. "04A1" gives {0x04, (byte) 0xA1}. */
    public static byte[] decodeHex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** Reverses the first len bytes in place. */
    public static void BytesReverse(byte[] data, int len) {
        for (int i = 0, j = len - 1; i < j; i++, j--) {
            byte b = data[i];
            data[i] = data[j];
            data[j] = b;
        }
    }

    /** The indexes of the reports in list with the same EPC as report. */
    public static int[] GetDuplicated(List<ISO18000p6CTagDataReport> list, ISO18000p6CTagDataReport report) {
        String epc = report.getEpcStr();
        return java.util.stream.IntStream.range(0, list.size())
                .filter(i -> list.get(i).getEpcStr().equals(epc)).toArray();
    }
}

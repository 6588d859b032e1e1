package com.lanmemex.pboc;

import java.nio.charset.Charset;

/**
 * Hex and text forms of card data for PbocCardReader's logs and card number.
 */
final class ByteUtil {

	/** The first length bytes as uppercase hex pairs separated by spaces, e.g. "6F 1A 84". */
	static String bytearrayToHexStringWithSpace(byte[] data, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length && i < data.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(byteToHexString(data[i]));
		}
		return sb.toString();
	}

	/** Two uppercase hex digits, e.g. 0x0A gives "0A". */
	static String byteToHexString(byte b) {
		return String.format("%02X", b & 0xFF);
	}

	/** The text up to the first zero byte (the buffers are zero-filled); card holder data is GBK. */
	static String bytesToString(byte[] data) {
		int n = 0;
		while (n < data.length && data[n] != 0) {
			n++;
		}
		return new String(data, 0, n, Charset.forName("GBK"));
	}
}

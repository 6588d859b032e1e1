package milato.bx05.message;

import java.util.zip.CRC32;

/**
 * Checksums of BX5G frames and files.
 */
public final class CRC {

	private CRC() {
	}

	/**
	 * CRC-16 (polynomial 0x8005 reflected, initial value 0), low byte first.
	 */
	public static byte[] crc16(byte[] data) {
		int crc = 0;
		for (byte b : data) {
			crc ^= b & 0xff;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
			}
		}
		return new byte[] { (byte) crc, (byte) (crc >> 8) };
	}

	/**
	 * CRC-32 (as java.util.zip), low byte first.
	 */
	public static byte[] crc32(byte[] data) {
		CRC32 c = new CRC32();
		c.update(data);
		long v = c.getValue();
		return new byte[] { (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24) };
	}

	/**
	 * Longitudinal check: the XOR of every byte.
	 */
	public static byte lOR(byte[] data) {
		byte r = 0;
		for (byte b : data) {
			r ^= b;
		}
		return r;
	}
}

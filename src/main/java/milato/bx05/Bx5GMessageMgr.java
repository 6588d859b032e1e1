/*
 * Frames and unframes BX5G messages for the uia comm layer. pack fills the length and check
 * fields, then writes eight 0xA5 bytes, the payload with 0xA5, 0xA6, 0x5A and 0x5B escaped, and
 * two 0x5A bytes. unpack strips that framing and reverses the escapes. A byte 0xF0 at offset 4
 * selects the dynamic layout, which moves the length, CRC and command fields.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx05.message.CRC;

import uia.comm.MessageManager;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

public final class Bx5GMessageMgr implements MessageManager {

	static <T> HTxProtocol<T> createProtocol() {
		// Head byte 0xA5, count 8 and tail byte 0x5A match the framing written by pack.
		HTxProtocol<T> protocol = new HTxProtocol<T>((byte) 0xA5, 8, (byte) 0x5A);
		protocol.setAliasName("BX5G");
		return protocol;
	}

	@Override
	public String findCmd(byte[] message) {
		// The command is two bytes rendered as hex joined by "-": offsets 17-18 in the dynamic
		// layout and 28-29 otherwise.
		if (message[4] == (byte) 0xF0) {
			return ByteUtils.toHexString(new byte[] { message[17], message[18] }, "-");
		} else {
			return ByteUtils.toHexString(new byte[] { message[28], message[29] }, "-");
		}
	}

	@Override
	public String findTx(byte[] message) {
		if (message[4] == (byte) 0xF0) {
			return ByteUtils.toHexString(new byte[] { message[0], message[1], message[2], message[3] }, "-");
		} else {
			return ByteUtils.toHexString(new byte[] { message[0], message[1], message[2], message[3] }, "-");
		}
	}

	@Override
	public byte[] decode(byte[] message) {
		return unpack(message);
	}

	@Override
	public byte[] encode(byte[] message) {
		return pack(message);
	}

	@Override
	public boolean isCallIn(String tx) {
		return false;
	}

	@Override
	public boolean validate(byte[] message) {
		return true;
	}

	Bx5GMessageMgr() {
	}

	private static byte[] pack(byte[] data) {
		// Fixed layout, modified in place: bytes 27 onward are the body. For a 40-byte message, 13
		// is written byte-reversed into bytes 22-23 and the CRC16 of the 13 body bytes into 24-25.
		// Byte 26 then takes CRC.lOR over bytes 0-25, so it must be filled last.
		if (data[4] == (byte) 0xF0) {
			return packDyn(data);
		}
		byte[] temp2 = ByteUtils.reverse(ShortUtils.toBytes((short)(data.length - 27)));
		byte[] crc = CRC.crc16(ByteUtils.copy(data, 27, data.length - 27));
		data[22] = temp2[0];
		data[23] = temp2[1];
		data[24] = crc[0];
		data[25] = crc[1];
		data[26] = CRC.lOR(ByteUtils.copy(data, 0, 26));
		List<Byte> result = new ArrayList<>();
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		// Escaping leaves no raw 0xA5 or 0x5A inside the frame, so the head and tail can be found.
		// For example, 0xA5 becomes A6 02 and 0x5B becomes 5B 01.
		for (int i = 0; i < data.length; i++) {
			if (data[i] == (byte) 0xA5) {
				result.add((byte) 0xA6);
				result.add((byte) 0x02);
			} else if (data[i] == (byte) 0xA6) {
				result.add((byte) 0xA6);
				result.add((byte) 0x01);
			} else if (data[i] == (byte) 0x5A) {
				result.add((byte) 0x5B);
				result.add((byte) 0x02);
			} else if (data[i] == (byte) 0x5B) {
				result.add((byte) 0x5B);
				result.add((byte) 0x01);
			} else {
				result.add(data[i]);
			}
		}
		result.add((byte) 0x5A);
		result.add((byte) 0x5A);
		byte[] f = new byte[result.size()];
		for (int i = 0; i < f.length; i++) {
			f[i] = result.get(i);
		}
		return f;
	}

	private static byte[] packDyn(byte[] data) {
		// Dynamic layout: the total length minus 16 goes byte-reversed into bytes 12-15, so a
		// 30-byte message stores 14. The CRC16 of the whole updated message is then appended
		// before escaping.
		byte[] sizeTemp = ByteUtils.reverse(IntegerUtils.byteValue(data.length - 16));
		data[12] = sizeTemp[0];
		data[13] = sizeTemp[1];
		data[14] = sizeTemp[2];
		data[15] = sizeTemp[3];
		
		byte[] crc = CRC.crc16(data);

		List<Byte> result = new ArrayList<>();
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);
		result.add((byte) 0xA5);

		byte tt[] = new byte[data.length + 2];
		System.arraycopy(data, 0, tt, 0, data.length);
		tt[data.length] = crc[0];
		tt[data.length + 1] = crc[1];
		for (int i = 0; i < tt.length; i++) {
			if (tt[i] == (byte) 0xA5) {
				result.add((byte) 0xA6);
				result.add((byte) 0x02);
			} else if (tt[i] == (byte) 0xA6) {
				result.add((byte) 0xA6);
				result.add((byte) 0x01);
			} else if (tt[i] == (byte) 0x5A) {
				result.add((byte) 0x5B);
				result.add((byte) 0x02);
			} else if (tt[i] == (byte) 0x5B) {
				result.add((byte) 0x5B);
				result.add((byte) 0x01);
			} else {
				result.add(tt[i]);
			}
		}
		result.add((byte) 0x5A);
		result.add((byte) 0x5A);
		byte[] f = new byte[result.size()];
		for (int i = 0; i < f.length; i++) {
			f[i] = result.get(i);
		}
		return f;
	}

	private static byte[] unpack(byte[] bb) {
		int start = 0;
		// Because escaped payloads hold no raw 0xA5 or 0x5A, counting leading 0xA5 and trailing
		// 0x5A bytes removes exactly the framing.
		while (bb[start] == (byte) 0xA5) {
			start++;
		}
		int to = 0;
		while (bb[bb.length - 1 - to] == (byte) 0x5A) {
			to++;
		}

		byte[] data = Arrays.copyOfRange(bb, start, bb.length - to);
		List<Byte> result = new ArrayList<>();
		for (int i = 0; i < data.length; i++) {
			if (data[i] == (byte) 0xA6) {
				// An escape byte followed by anything other than 1 or 2 is kept as is, and the
				// following byte is handled on the next pass.
				if (data[++i] == 2) {
					result.add((byte) 0xA5);
				} else if (data[i] == 1) {
					result.add((byte) 0xA6);
				} else {
					result.add(data[--i]);
				}
			} else if (data[i] == (byte) 0x5B) {
				if (data[++i] == 2) {
					result.add((byte) 0x5A);
				} else if (data[i] == 1) {
					result.add((byte) 0x5B);
				} else {
					result.add(data[--i]);
				}
			} else {
				result.add(data[i]);
			}
		}
		byte[] f = new byte[result.size()];
		for (int i = 0; i < f.length; i++) {
			f[i] = result.get(i);
		}
		return f;
	}
}

/*
 * Converts a signed int to and from packed BCD bytes stored least significant byte first, with the
 * sign in the top bit of the last byte.
 */
package milato.bx05.message.codec;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;

/**
 * 小端模式的有符号BCD整数，最高字节的最高位表示正负数.
 */
public class SIntegerBCDLSBCodec implements BlockCodec<Integer> {

	@Override
	public Integer zeroValue() {
		return 0;
	}

	@Override
	public void reset() {
	
	}

	@Override
	public Integer decode(byte[] value, int bits) throws BlockCodecException {
		// The byte count must match bits exactly, e.g. 3 bytes need 24.
		if(value.length * 8 != bits) {
			String errmsg = "integer(BCD) decode failure. bit count of " + value + " bytes is not " + bits + ".";
			throw new BlockCodecException(errmsg);
		}
		
		try {
			int factor = 1;
			
			// Reversing puts the most significant byte first, so the sign bit lands in tmp[0]: 34
			// 12 80 becomes 80 12 34, then 00 12 34, giving -1234.
			byte[] tmp = ByteUtils.reverse(value);
			byte b = tmp[0];
			if((b & 0x80) != 0) {
				b &= 0x7F;
				tmp[0] = b;
				factor = -1;
			}
			
			return new Integer(ByteUtils.bcdValue(tmp)) * factor;
		} catch(Exception e) {
			String errmsg = "integer(BCD) decode failure. " + e.getMessage();
			throw new BlockCodecException(errmsg, e);
		}
	}

	@Override
	public byte[] encode(Integer value, int bits) throws BlockCodecException {
		int len = bits/8;
		// For -1234 in 24 bits the digits are right-aligned as 00 12 34, the sign is set to give
		// 80 12 34, and reversal gives 34 12 80.
		byte[] bytes = IntegerUtils.bcdValue(Math.abs(value));
		if(bytes.length > len) {
			String errmsg = "integer(BCD) encode failure. bit count of '" + value + "' is not " + bits + ".";
			throw new BlockCodecException(errmsg);
		}
		
		byte[] ret = new byte[len];
		int offset = len - bytes.length;
		for(int i=0; i<bytes.length; i++) {
			ret[offset + i] = bytes[i];
		}
		
		if(value <0 ) {
			ret[0] = (byte)(ret[0] | 0x80);
		}
		
		ret = ByteUtils.reverse(ret);
		return ret;
	}

	@Override
	public String getValueType() {
		return "int";
	}

}

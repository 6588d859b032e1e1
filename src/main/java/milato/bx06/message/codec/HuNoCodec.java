/*
 * Converts a Float to and from two bytes, low byte first, that count tenths; {0x2C, 0x01} decodes
 * to 300 tenths, which is 30.0, and results run unsigned from 0 to 6553.5.
 */
package milato.bx06.message.codec;

import java.nio.ByteBuffer;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;
import uia.utils.IntegerUtils;

public class HuNoCodec implements BlockCodec<Float>{

	@Override
	public Float decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		byte[] vs=new byte[4];
		vs[2]=bytes[1];
		vs[3]=bytes[0];
		int av=ByteBuffer.wrap(vs).getInt();
		return av/10F;
	}

	@Override
	public byte[] encode(Float v, int boffset) throws BlockCodecException {
		byte[] r=new byte[2];
		// Scales to tenths, truncates and drops the sign, so 12.34 becomes 123 and -5.0 becomes 50
		// before the last two bytes of IntegerUtils.toBytes are written, last byte first.
		int av=(int)Math.abs(v*10);
		byte[] vs=IntegerUtils.toBytes(av);
		r[0]=vs[vs.length-1];
		r[1]=vs[vs.length-2];
		return r;
	}

	@Override
	public Float zeroValue() {
		return 0F;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return float.class.getName();
	}

}

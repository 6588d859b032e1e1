/*
 * Converts a Float to and from three bytes: a sign flag, then the magnitude in tenths, low byte
 * first, read as unsigned.
 */
package milato.bx06.message.codec;

import java.nio.ByteBuffer;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;
import uia.utils.IntegerUtils;

public class TemperatureCodec implements BlockCodec<Float>{

	@Override
	public Float decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		byte[] vs=new byte[4];
		vs[2]=bytes[2];
		vs[3]=bytes[1];
		int av=ByteBuffer.wrap(vs).getInt();
		// Any nonzero flag means negative, while encode writes only 1; for example, {1, 0x7D,
		// 0x00} gives 125 tenths and decodes to -12.5.
		if ( bytes[0]==0 ) {
			return av/10F;
		}
		return -av/10F;
	}

	@Override
	public byte[] encode(Float v, int boffset) throws BlockCodecException {
		byte[] r=new byte[3];
		if ( v<0 ) {
			r[0]=1;
		}
		// The magnitude is truncated to whole tenths, so 12.37 is stored as 123.
		int av=(int)Math.abs(v*10);
		byte[] vs=IntegerUtils.toBytes(av);
		r[1]=vs[vs.length-1];
		r[2]=vs[vs.length-2];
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

/*
 * Converts an AreaType to and from one byte: decode maps the first byte through AreaType.typeOf,
 * encode writes the constant's value byte, and TEXT_CAPTION is the zero value.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.AreaType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class AreaTypeCodec implements BlockCodec<AreaType>{

	@Override
	public AreaType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		return AreaType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(AreaType att, int boffset) throws BlockCodecException {
		return new byte[]{att.value};
	}

	@Override
	public AreaType zeroValue() {
		return AreaType.TEXT_CAPTION;
	}

	/**
	 * Nothing to clear, because the codec keeps no state between calls.
	 */
	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return AreaType.class.getName();
	}

}

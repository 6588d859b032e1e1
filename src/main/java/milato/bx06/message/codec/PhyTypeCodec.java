/*
 * Converts a PhyType to and from one byte: decode maps the first byte through PhyType.typeOf,
 * encode writes the constant's value, and RS232 is the zero value.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.PhyType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class PhyTypeCodec implements BlockCodec<PhyType>{

	@Override
	public PhyType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		return PhyType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(PhyType t, int boffset) throws BlockCodecException {
		return new byte[]{t.value};
	}

	@Override
	public PhyType zeroValue() {
		return PhyType.RS232;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return PhyType.class.getName();
	}

}

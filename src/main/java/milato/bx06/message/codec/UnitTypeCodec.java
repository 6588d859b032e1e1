/*
 * Converts a UnitType to and from one byte: decode maps the first byte through UnitType.typeOf,
 * encode writes the constant's value, and YEAR is the zero value.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.UnitType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class UnitTypeCodec implements BlockCodec<UnitType>{

	@Override
	public UnitType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		return UnitType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(UnitType t, int boffset) throws BlockCodecException {
		return new byte[]{t.value};
	}

	@Override
	public UnitType zeroValue() {
		return UnitType.YEAR;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return UnitType.class.getName();
	}

}

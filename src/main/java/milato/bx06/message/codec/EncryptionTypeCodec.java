/*
 * Converts an EncryptionType to and from one byte: decode maps the first byte through
 * EncryptionType.typeOf, encode writes the constant's value, and NO is the zero value.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.EncryptionType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class EncryptionTypeCodec implements BlockCodec<EncryptionType>{

	@Override
	public EncryptionType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		// Reads only bytes[0] and ignores boffset, so any further bytes passed in are not checked.
		return EncryptionType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(EncryptionType att, int boffset)
			throws BlockCodecException {
		return new byte[]{att.value};
	}

	@Override
	public EncryptionType zeroValue() {
		return EncryptionType.NO;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return EncryptionType.class.getName();
	}

}

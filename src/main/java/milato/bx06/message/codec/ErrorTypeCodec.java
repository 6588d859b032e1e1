/*
 * Converts an ErrorType to and from bytes, with NO as the zero value; encoding produces two bytes
 * while decoding reads only the first.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.ErrorType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class ErrorTypeCodec implements BlockCodec<ErrorType>{

	@Override
	public ErrorType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		return ErrorType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(ErrorType t, int boffset) throws BlockCodecException {
		// The second byte stays 0, so a type whose value byte is v encodes as {v, 0}.
		byte[] ret=new byte[2];
		ret[0]=t.value;
		return ret;
	}

	@Override
	public ErrorType zeroValue() {
		return ErrorType.NO;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return ErrorType.class.getName();
	}

}

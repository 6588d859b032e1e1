/*
 * Converts a FileType to and from one byte: decode maps the first byte through FileType.typeOf,
 * encode writes the constant's value, and PROGRAM is the zero value.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.FileType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class FileTypeCodec implements BlockCodec<FileType>{

	@Override
	public FileType decode(byte[] bytes, int boffset)
			throws BlockCodecException {
		return FileType.typeOf(bytes[0]);
	}

	@Override
	public byte[] encode(FileType t, int boffset) throws BlockCodecException {
		return new byte[]{t.value};
	}

	@Override
	public FileType zeroValue() {
		return FileType.PROGRAM;
	}

	/**
	 * Nothing to clear, because the codec keeps no state.
	 */
	@Override
	public void reset() {
		
	}

	@Override
	public String getValueType() {
		return FileType.class.getName();
	}

}

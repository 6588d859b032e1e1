/*
 * Converts a FileType to one byte and back: decode maps the first byte through FileType.typeOf,
 * and encode writes the enum's value.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.FileType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class FileTypeCodec implements BlockCodec<FileType> {

    @Override
    public FileType zeroValue() {
        // PROGRAM is the zero value.
        return FileType.PROGRAM;
    }

    @Override
    public void reset() {
    }

    @Override
    public FileType decode(byte[] value, int bits) throws BlockCodecException {
        // bits is ignored, and bytes after the first are not read.
        return FileType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(FileType v, int bits) throws BlockCodecException {
        return new byte[] { v.value };
    }

    @Override
    public String getValueType() {
        return FileType.class.getName();
    }

}

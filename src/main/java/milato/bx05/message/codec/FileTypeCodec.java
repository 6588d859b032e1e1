package milato.bx05.message.codec;

import milato.bx05.message.common.FileType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Maps a FileType to and from exactly one byte holding its value. The bits argument is ignored,
 * and decode looks only at the first byte.
 */
public class FileTypeCodec implements BlockCodec<FileType> {

    @Override
    public FileType zeroValue() {
        return FileType.PROGRAM;
    }

    @Override
    public void reset() {
    }

    @Override
    public FileType decode(byte[] value, int bits) throws BlockCodecException {
        byte b = value[0];
        return FileType.typeOf(b);
    }

    @Override
    public byte[] encode(FileType v, int bits) throws BlockCodecException {
        byte b = v.value;
        byte[] ret = new byte[] { b };
        return ret;
    }

    @Override
    public String getValueType() {
        return FileType.class.getName();
    }

}

package milato.bx05.message.codec;

import milato.bx05.message.common.EncryptionType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Maps an EncryptionType to and from one byte holding its value. The bits argument is ignored, and
 * decode reads only the first byte.
 */
public class EncryptionTypeCodec implements BlockCodec<EncryptionType> {

    @Override
    public EncryptionType zeroValue() {
        return EncryptionType.NO;
    }

    @Override
    public void reset() {
    }

    @Override
    public EncryptionType decode(byte[] value, int bits) throws BlockCodecException {
        byte b = value[0];
        return EncryptionType.typeOf(b);
    }

    @Override
    public byte[] encode(EncryptionType v, int bits) throws BlockCodecException {
        byte b = v.value;
        byte[] ret = new byte[] { b };
        return ret;
        
    }

    @Override
    public String getValueType() {
        return EncryptionType.class.getName();
    }

}

/*
 * Converts an EncryptionType to a single byte and back through EncryptionType.typeOf and the
 * enum's value byte; the codec keeps no state, so reset does nothing.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.EncryptionType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class EncryptionTypeCodec implements BlockCodec<EncryptionType> {

    @Override
    public EncryptionType zeroValue() {
        // NO is the zero value.
        return EncryptionType.NO;
    }

    @Override
    public void reset() {
    }

    @Override
    public EncryptionType decode(byte[] value, int bits) throws BlockCodecException {
        // Ignores bits and any bytes after the first.
        return EncryptionType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(EncryptionType v, int bits) throws BlockCodecException {
        return new byte[] { v.value };
        
    }

    @Override
    public String getValueType() {
        return EncryptionType.class.getName();
    }

}

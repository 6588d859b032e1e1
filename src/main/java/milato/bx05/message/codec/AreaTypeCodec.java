/*
 * Converts an AreaType to one byte and back: decode passes the first byte to AreaType.typeOf, and
 * encode writes the enum's value byte.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.AreaType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class AreaTypeCodec implements BlockCodec<AreaType> {

    @Override
    public AreaType zeroValue() {
        // TEXT_CAPTION serves as the empty value.
        return AreaType.TEXT_CAPTION;
    }

    @Override
    public void reset() {
    }

    @Override
    public AreaType decode(byte[] value, int bits) throws BlockCodecException {
        // The bits argument is ignored and only value[0] is read.
        return AreaType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(AreaType v, int bits) throws BlockCodecException {
        return new byte[] { v.value };
    }

    @Override
    public String getValueType() {
        return AreaType.class.getName();
    }

}

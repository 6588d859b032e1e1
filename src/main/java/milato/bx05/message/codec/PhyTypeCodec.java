/*
 * Converts a PhyType to one byte and back: decode maps the first byte through PhyType.typeOf, and
 * encode writes the enum's value.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.PhyType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class PhyTypeCodec implements BlockCodec<PhyType> {

    @Override
    public PhyType zeroValue() {
        // TCP is the zero value.
        return PhyType.TCP;
    }

    @Override
    public void reset() {
    }

    @Override
    public PhyType decode(byte[] value, int bits) throws BlockCodecException {
        // bits is ignored, and bytes after the first are not read.
        return PhyType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(PhyType v, int bits) throws BlockCodecException {
        return new byte[] { v.value };
    }

    @Override
    public String getValueType() {
        return PhyType.class.getName();
    }

}

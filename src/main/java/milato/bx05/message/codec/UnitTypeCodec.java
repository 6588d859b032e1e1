/*
 * Converts a UnitType to one byte and back: decode maps the first byte through UnitType.typeOf,
 * and encode writes the enum's value.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.UnitType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class UnitTypeCodec implements BlockCodec<UnitType> {

    @Override
    public UnitType zeroValue() {
        // YEAR is the zero value.
        return UnitType.YEAR;
    }

    @Override
    public void reset() {
    }

    @Override
    public UnitType decode(byte[] value, int bits) throws BlockCodecException {
        // bits is ignored, and bytes after the first are not read.
        return UnitType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(UnitType v, int bits) throws BlockCodecException {
        return new byte[] { v.value };
    }

    @Override
    public String getValueType() {
        return UnitType.class.getName();
    }

}

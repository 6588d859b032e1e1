package milato.bx05.message.codec;

import milato.bx05.message.common.UnitType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Maps a UnitType to and from exactly one byte holding its value. The bits argument is ignored,
 * and decode looks only at the first byte.
 */
public class UnitTypeCodec implements BlockCodec<UnitType> {

    @Override
    public UnitType zeroValue() {
        return UnitType.YEAR;
    }

    @Override
    public void reset() {
    }

    @Override
    public UnitType decode(byte[] value, int bits) throws BlockCodecException {
        byte b = value[0];
        return UnitType.typeOf(b);
    }

    @Override
    public byte[] encode(UnitType v, int bits) throws BlockCodecException {
        byte b = v.value;
        byte[] ret = new byte[] { b };
        return ret;
    }

    @Override
    public String getValueType() {
        return UnitType.class.getName();
    }

}

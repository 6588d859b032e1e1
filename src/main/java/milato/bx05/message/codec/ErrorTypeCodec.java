/*
 * Converts an ErrorType to bytes and back through ErrorType.typeOf and the enum's value byte.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.ErrorType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class ErrorTypeCodec implements BlockCodec<ErrorType> {

    @Override
    public ErrorType zeroValue() {
        // NO is the zero value.
        return ErrorType.NO;
    }

    @Override
    public void reset() {
    }

    @Override
    public ErrorType decode(byte[] value, int bits) throws BlockCodecException {
        return ErrorType.typeOf(value[0]);
    }

    @Override
    public byte[] encode(ErrorType v, int bits) throws BlockCodecException {
        // Encodes to two bytes, the value followed by a zero byte, while decode reads only the
        // first.
        byte[] ret = new byte[2];
        ret[0] = v.value;
        return ret;
    }

    @Override
    public String getValueType() {
        return ErrorType.class.getName();
    }

}

package milato.bx05.message.codec;

import milato.bx05.message.common.ErrorType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class ErrorTypeCodec implements BlockCodec<ErrorType> {

    @Override
    public ErrorType zeroValue() {
        return ErrorType.NO;
    }

    @Override
    public void reset() {
    }

    @Override
    public ErrorType decode(byte[] value, int bits) throws BlockCodecException {
        byte b = value[0];
        return ErrorType.typeOf(b);
    }

    /**
     * Unlike decode, which reads only the first byte, encode writes two bytes: the value cast to
     * byte, then a zero byte.
     */
    @Override
    public byte[] encode(ErrorType v, int bits) throws BlockCodecException {
        byte[] ret = new byte[2];
        byte b = (byte)v.value;
        ret[0] = b;
        return ret;
    }

    @Override
    public String getValueType() {
        return ErrorType.class.getName();
    }

}

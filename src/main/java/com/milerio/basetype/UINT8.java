package com.milerio.basetype;

/**
 * Holder of an unsigned 8-bit value, filled in by the calls that take it.
 */
public class UINT8 {
    private byte value;

    public UINT8() {
    }

    public UINT8(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public void setValue(byte value) {
        this.value = value;
    }
}

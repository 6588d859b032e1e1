package com.milerio.basetype;

/**
 * Holder of an unsigned 32-bit value, filled in by the calls that take it.
 */
public class UINT32 {
    private long value;

    public UINT32() {
    }

    public UINT32(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}

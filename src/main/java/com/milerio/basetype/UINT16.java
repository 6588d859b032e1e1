package com.milerio.basetype;

/**
 * Holder of an unsigned 16-bit value, filled in by the calls that take it.
 */
public class UINT16 {
    private char value;

    public UINT16() {
    }

    public UINT16(char value) {
        this.value = value;
    }

    public char getValue() {
        return value;
    }

    public void setValue(char value) {
        this.value = value;
    }
}

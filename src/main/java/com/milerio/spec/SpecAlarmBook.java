/*
 * Holds an alarm book name in a fixed 255-byte buffer, with Len counting the bytes used.
 */
package com.milerio.spec;

public class SpecAlarmBook extends Spec {
    public byte[] Name = new byte[255];
    public byte Len = 0;
}

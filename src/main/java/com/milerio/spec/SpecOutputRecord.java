package com.milerio.spec;

/**
 * One output (light, buzzer, relay) operation: which output, mode, active and inactive times,
 * repetitions, and the RGB light values.
 */
public class SpecOutputRecord extends Spec {
    public byte outputID;
    public byte outputMode;
    public int outputActive;
    public int outputInactive;
    public int outputFrequency;
    public byte RGB_Id;
    public byte RGB_PWN;

    public static SpecOutputRecord create() {
        return new SpecOutputRecord();
    }
}

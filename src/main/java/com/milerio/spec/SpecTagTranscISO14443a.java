package com.milerio.spec;

/**
 * A raw ISO14443A exchange; m_EnableP4 sends it as ISO14443-4 (T=CL) instead of layer 3.
 */
public class SpecTagTranscISO14443a extends SpecTagTransc {
    public boolean m_EnableP4 = false;

    public static SpecTagTranscISO14443a Create() {
        return new SpecTagTranscISO14443a();
    }
}

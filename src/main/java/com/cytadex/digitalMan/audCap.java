/*
 * JNI entry points into the native audioCap library, which is loaded once when the class
 * initializes. Each native call returns an int.
 */
package com.cytadex.digitalMan;

public class audCap {
    static {
        System.loadLibrary("audioCap");
    }
    public static native int capFrames(byte[] data);
    public static native int initAudioCap(int sampleRate,int deviceType);
    public static native int uninitAudioCap();
}

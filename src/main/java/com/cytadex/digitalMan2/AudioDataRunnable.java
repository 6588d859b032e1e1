/*
 * Wraps the byte array in a ByteBuffer without copying and passes it to the outer remoteDMan's
 * webshow.drvAudioData. After that call returns, it stamps webshow.spkAsrLock and plying with one
 * elapsed-realtime reading.
 */
package com.cytadex.digitalMan2;

import android.os.SystemClock;

import java.nio.ByteBuffer;

class AudioDataRunnable implements Runnable {
    private final remoteDMan outer;
    private final byte[] wav;

    AudioDataRunnable(final remoteDMan outer, final byte[] wav) {
        this.outer = outer;
        this.wav = wav;
    }

    @Override
    public void run() {
        outer.webshow.drvAudioData(ByteBuffer.wrap(wav));
        outer.webshow.spkAsrLock = outer.webshow.plying = SystemClock.elapsedRealtime();
    }

}

/*
 * Plays one bundled sound through a single static SoundPool that both methods share. initSoundpool
 * builds the pool (up to 20 streams on the music stream) and starts loading the sound, after which
 * play simply starts it. If play runs before any initialisation, it builds the pool itself and
 * leaves playback to a load-complete listener.
 */
package com.cytadex;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.cytadex.brplay.R;
import com.cytadex.util.GlobalParam;

public class SoundPoolHelper {

    /**
     * Null until initSoundpool or the first play; once set, it is never released or rebuilt here.
     */
    private static SoundPool pool;
    /**
     * Sample id returned by pool.load; it stays -1 until a load has started.
     */
    private static int soundId = -1;
    private static int streamId = -1;

    public static void initSoundpool() {
        SoundPool.Builder spPool = new SoundPool.Builder();
        spPool.setMaxStreams(20);
        AudioAttributes.Builder audioAttr = new AudioAttributes.Builder();

        audioAttr.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spPool.setAudioAttributes(audioAttr.build());
        pool = spPool.build();
        // Loading is asynchronous and no listener is registered on this path, so a play right
        // after this may find the sample not ready, and SoundPool.play then returns 0.
        soundId = pool.load(GlobalParam.applicationContext, R.raw.sound1, 1);
    }

    public static void play() {
        if (pool==null) {
            SoundPool.Builder spPool = new SoundPool.Builder();
            spPool.setMaxStreams(20);
            AudioAttributes.Builder audioAttr = new AudioAttributes.Builder();

            audioAttr.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            spPool.setAudioAttributes(audioAttr.build());
            pool = spPool.build();
            pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        // Volume 1 on left and right, priority 0, loop 0 (plays once), rate 1
                        // (normal speed).
                        streamId = soundPool.play(sampleId, 1, 1, 0, 0, 1);
                        Log.i("Test20240412", "play result "+ streamId);
                    }
                }
            });
            soundId = pool.load(GlobalParam.applicationContext, R.raw.sound1, 1);
            // Returns because the sample is still loading; the listener starts it once status
            // reports success (0).
            return;
        }
        streamId = pool.play(soundId, 1, 1, 0, 0, 1);
        Log.i("Test20240412", "play result "+ streamId);
    }

}

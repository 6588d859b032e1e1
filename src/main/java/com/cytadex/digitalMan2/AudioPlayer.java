/*
 * Plays raw 16-bit PCM through one AudioTrack in streaming mode on the music stream. Callers
 * construct it with a sample rate, push chunks with play, and finish with destroy, which stops and
 * releases the track.
 */
package com.cytadex.digitalMan2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {
    private final int channelConfig_out = AudioFormat.CHANNEL_IN_STEREO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //指定音频量化位数
    private AudioTrack audioTrack;
    private boolean firstPlay =false;
    private int frequence=44100;

    private int bufferSizeInBytes;

    /**
     * A sample rate of 0 keeps the 44100 Hz default, and the buffer is the platform minimum for
     * that rate and format.
     */
    public AudioPlayer(int sampleRate){
        if(sampleRate!=0) frequence=sampleRate;
        bufferSizeInBytes = AudioTrack.getMinBufferSize(
                frequence,
                channelConfig_out,
                audioFormat);
        audioTrack=new AudioTrack(AudioManager.STREAM_MUSIC,
                frequence,
                channelConfig_out,
                audioFormat,
                bufferSizeInBytes,
                AudioTrack.MODE_STREAM);//创建audioTrack
    }

    public void play(byte []audioData){
        // The track is started only on the first write after construction or stop, so later chunks
        // append to a running stream.
        if (!firstPlay){
            audioTrack.play();
            firstPlay=true;
        }

        audioTrack.write(audioData, 0, audioData.length);//播放
    }

    public void stop(){
        try {
            firstPlay=false;
            audioTrack.stop(); //停止
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void destroy(){
        stop();
        if(audioTrack!=null) audioTrack.release();
        audioTrack=null;
    }
}

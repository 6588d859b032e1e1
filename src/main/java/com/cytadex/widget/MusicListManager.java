/*
 * Plays a fixed list of audio paths in order through a MediaPlayerWrapper and loops back to the
 * first track after the last. create must run first: it stores the list and starts a background
 * handler thread. The MusicHandler on that thread receives play, resume and pause requests sent
 * through getHandler. Each track change goes through playByPos, which builds the wrapper on first
 * use, plays the path and reports the new index to the Callback. A finished track calls playNext,
 * so playback advances by itself, and destroy releases the player and stops the thread.
 */
package com.cytadex.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cytadex.thread.DaemThread;

public class MusicListManager {

    private HandlerThread handlerThread;
    private MusicHandler musicHandler;

    private DaemThread daemThread;

    private MediaPlayerWrapper mediaPlayerWrapper;

    private String[] paths;
    /**
     * Index into paths of the current track; it is -1 until something plays, so a first playNext
     * lands on 0.
     */
    private int pos = -1;

    /**
     * Message what codes for MusicHandler; PLAY_MUSIC_WITH_PATH carries the chosen path as the
     * message obj.
     */
    static final int PLAY_MUSIC_WITH_PATH = 1;
    static final int PLAY_FROM_PAUSE = 2;
    static final int PAUSE_FROM_PLAY = 3;

    public void create(String[] paths){
        this.paths = paths;

        handlerThread = new HandlerThread("music-handler");
        handlerThread.start();
        musicHandler = new MusicHandler(handlerThread.getLooper());
    }

    public Handler getHandler(){
        return musicHandler;
    }

    /**
     * Linear search for the first entry equal to path; a null path or no match gives -1, which the
     * handler ignores.
     */
    private int checkPosByPath(String path){
        int i;
        for(i=0;i<paths.length;i++){
            if(path!=null && path.equals(paths[i])){
                return  i;
            }
        }
        return -1;
    }

    /**
     * Releases the player before quitting the looper; quit drops any messages still queued instead
     * of running them.
     */
    public void destroy(){
        if(mediaPlayerWrapper!=null){
            mediaPlayerWrapper.destroy();
        }
        if(handlerThread !=null){
            handlerThread.quit();
        }
    }

    /**
     * Restarts from the first track; unlike playByPos it does not notify the callback. paths must
     * hold at least one entry.
     */
    public void start(){
        if(mediaPlayerWrapper==null){
            mediaPlayerWrapper = new MediaPlayerWrapper(onCompletionListener);
        }
        this.pos = 0;
        mediaPlayerWrapper.play(this.paths[0]);
    }

    /**
     * Wraps past the end: with 3 paths and pos 2, pos becomes 3, then 3 % 3 = 0.
     */
    public void playNext(){
        this.pos = pos+1;
        if(pos>=this.paths.length){
            this.pos = this.pos%this.paths.length;
        }
        playByPos(pos);
    }

    /**
     * Wraps before the start: from pos 0, or -1 before any play, the previous track is the last,
     * e.g. index 2 of 3.
     */
    public void playPrev(){
        this.pos = pos-1;
        if(pos<0){
            this.pos = this.paths.length-1;
        }
        playByPos(pos);
    }

    /**
     * Shared by next, previous and pick-by-path; the callback fires after play is requested, with
     * the same index and path.
     */
    private void playByPos(int pos){
        if(mediaPlayerWrapper==null){
            mediaPlayerWrapper = new MediaPlayerWrapper(onCompletionListener);
        }
        mediaPlayerWrapper.play(this.paths[pos]);
        if(callback!=null){
            callback.onChange(pos, this.paths[pos]);
        }
    }

    public MediaPlayerWrapper getMediaPlayerWrapper(){
        return this.mediaPlayerWrapper;
    }

    /**
     * Invoked by the player when a track ends; advancing here makes the list repeat without end.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 处理音频播放完成事件
            playNext();
        }
    };

    public interface Callback{
        void onChange(int i, String path);
    }

    private Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * Runs on the music-handler thread, so requests are handled one at a time and off the sender's
     * thread.
     */
    private class MusicHandler extends Handler{

        public MusicHandler(Looper looper) {
            super(looper, null);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what){
                case PLAY_MUSIC_WITH_PATH:{
                    Log.i("Test20240911", "RECEIVE PLAY_MUSIC_WITH_PATH");
                    String musicPath = (String)message.obj;
                    int i =checkPosByPath(musicPath);
                    // An unknown path leaves pos and playback unchanged.
                    if(i!=-1){
                        pos = i;
                        playByPos(pos);
                    }
                }
                break;
                // Resume and pause need a wrapper that start or a track change has already
                // created.
                case PLAY_FROM_PAUSE:{
                    mediaPlayerWrapper.restart();
                }
                break;
                case PAUSE_FROM_PLAY:{
                    mediaPlayerWrapper.pause();
                }
                break;
            }
        }
    }
}

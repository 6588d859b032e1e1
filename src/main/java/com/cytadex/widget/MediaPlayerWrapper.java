package com.cytadex.widget;

import android.media.MediaPlayer;

import com.cytadex.util.LogUtil;

/**
 * One MediaPlayer for the bookfall album: play switches it to another file, pause and restart
 * hold and resume it. Until a file is prepared, duration and position read 0.
 */
public class MediaPlayerWrapper {

    private MediaPlayer mediaPlayer;
    private boolean prepared = false;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    /**
     * onCompletionListener runs when a file plays to its end (MusicListManager moves on to the next
     * track there).
     */
    public MediaPlayerWrapper(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    /**
     * Local files only: the file is prepared on the calling thread and starts at once. A file that
     * cannot be played is logged and leaves the player stopped.
     */
    public synchronized void play(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            prepared = false;
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("BookFall", "MediaPlayerWrapper play error " + path, e);
        }
    }

    public synchronized void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Resumes after pause, or plays a finished file again from its start.
     */
    public synchronized void restart() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public synchronized void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public synchronized int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public synchronized int getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public synchronized void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public synchronized boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }
}

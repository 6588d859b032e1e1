// Stand-in for NodeMedia's NodePlayer: plays the input URL with the platform MediaPlayer (HLS and files) into the NodePlayerView; events 1000 connecting, 1001 playing, 1002 failed, 1004 stopped.
package cn.nodemedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public class NodePlayer {
    private NodePlayerDelegate delegate;
    private NodePlayerView playerView;
    private String inputUrl;
    private MediaPlayer mediaPlayer;

    public NodePlayer(Context context, String license) {
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPlayerView(NodePlayerView playerView) {
        this.playerView = playerView;
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public String getInputUrl() {
        return inputUrl;
    }

    /** Buffering, decoder and RTSP transport are the platform player's own here. */
    public void setBufferTime(int bufferTime) {
    }

    public void setMaxBufferTime(int maxBufferTime) {
    }

    public void setHWEnable(boolean hwEnable) {
    }

    public void setRtspTransport(String rtspTransport) {
    }

    public synchronized int start() {
        stop();
        event(1000, "connecting " + inputUrl);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(inputUrl);
            if (playerView != null) {
                SurfaceHolder holder = playerView.getHolder();
                if (holder.getSurface() != null && holder.getSurface().isValid()) {
                    mediaPlayer.setDisplay(holder);
                }
                holder.addCallback(surfaceCallback);
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                event(1001, "playing " + inputUrl);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                event(1002, "error " + what + "/" + extra);
                return true;
            });
            mediaPlayer.prepareAsync();
            return 0;
        } catch (Exception e) {
            event(1002, String.valueOf(e.getMessage()));
            mediaPlayer.release();
            mediaPlayer = null;
            return -1;
        }
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized void stop() {
        if (mediaPlayer != null) {
            if (playerView != null) {
                playerView.getHolder().removeCallback(surfaceCallback);
            }
            mediaPlayer.release();
            mediaPlayer = null;
            event(1004, "stopped");
        }
    }

    public void release() {
        stop();
        delegate = null;
    }

    /** The surface may come after start; the picture goes to it once it exists. */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            synchronized (NodePlayer.this) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            synchronized (NodePlayer.this) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        }
    };

    private void event(int event, String msg) {
        NodePlayerDelegate d = delegate;
        if (d != null) {
            d.onEventCallback(this, event, msg);
        }
    }
}

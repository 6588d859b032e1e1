// Stand-in for the Agora video-intercom plugin (package com.cytadex.agora; the build packs it into plugins/agora.plug): its factory and engine, joining the channel it is given with no media.
// As an engine does, it reports on its own event thread, in order: leaving the channel ends the video (handleVideoDisconnected), then the engine stops (onStopEngine).
package com.cytadex.agora;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import com.cytadex.api.agora.IAgoraCallback;
import com.cytadex.api.agora.IAgoraFactory;
import com.cytadex.api.agora.IAgoraInter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Status 0 idle, 1 in the channel waiting for the other side: no other side ever joins here, so
 * the call stays at 1 until it is stopped. Joining and leaving are logged under the tag "Agora".
 * The callbacks come on the engine's event thread ("Agora"), not on the caller's.
 */
public class IAgoraFactoryImpl implements IAgoraFactory {
    @Override
    public IAgoraInter build(Context context) {
        return new IAgoraInter() {
            private volatile int status;
            private volatile IAgoraCallback callback;
            private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "Agora");
                t.setDaemon(true);
                return t;
            });

            public int getStatus() { return status; }
            public void setNativeLibPath(String path) { }
            public void setCallback(IAgoraCallback callback) { this.callback = callback; }
            public void setupRemoteVideo(SurfaceView surface) { }

            // the app passes its app id, the channel (the screen's number) and the call token
            public void startEngine(Context context, String appId, String channel, String token) {
                Log.i("Agora", "joinChannel " + channel + " token " + token + " appId " + appId);
                status = 1;
                events.execute(() -> {
                    if (callback != null) {
                        callback.onStartEngine();
                    }
                });
            }

            public void stopEngine(boolean three, String cancel) {
                if (status == 0) {
                    return;
                }
                Log.i("Agora", "leaveChannel: " + cancel);
                status = 0;
                // leaving the channel ends the video, then the engine has stopped
                events.execute(() -> {
                    if (callback != null) {
                        callback.handleVideoDisconnected();
                        callback.onStopEngine();
                    }
                });
            }
        };
    }
}

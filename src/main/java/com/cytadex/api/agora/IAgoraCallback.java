/*
 * Engine events for a video intercom listener; on video connect, the listener returns a
 * SurfaceView.
 */
package com.cytadex.api.agora;

import android.view.SurfaceView;

public interface IAgoraCallback {
    void onError();
    void onStartEngine();
    void onStopEngine();
    /* 连接视频 */
    SurfaceView handleVideoConnected();
    /* 断开视频 */
    void handleVideoDisconnected();
}

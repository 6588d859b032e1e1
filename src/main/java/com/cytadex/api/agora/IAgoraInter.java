/*
 * Controls a video intercom engine: its native library path, callback and remote video surface are
 * set here, and it is started on a channel and stopped.
 */
package com.cytadex.api.agora;

import android.content.Context;
import android.view.SurfaceView;

public interface IAgoraInter {
    /* 获取可视对讲引擎状态 */
    int getStatus();
    /* 设置native库路径 */
    void setNativeLibPath(String path);
    /* 设置回调 */
    void setCallback(IAgoraCallback callback);
    void setupRemoteVideo(SurfaceView surface);
    /** 启动 */
    void startEngine(Context context, String signal, String appIdName, String channel);
    /** 停止 */
    void stopEngine(boolean three, String cancel);
}

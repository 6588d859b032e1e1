// Stand-in for org.webrtc.VideoSink of the WebRTC Android library.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

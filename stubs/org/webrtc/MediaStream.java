// Stand-in for org.webrtc.MediaStream of the WebRTC Android library: named by PeerConnection.Observer only.
package org.webrtc;

public class MediaStream {
}

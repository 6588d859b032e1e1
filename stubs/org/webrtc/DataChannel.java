// Stand-in for org.webrtc.DataChannel of the WebRTC Android library: named by PeerConnection.Observer only.
package org.webrtc;

public class DataChannel {
}

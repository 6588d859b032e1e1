// Stand-in for org.webrtc.RtpTransceiver of the WebRTC Android library: one m-section of a connection.
package org.webrtc;

public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        SEND_RECV("sendrecv"), SEND_ONLY("sendonly"), RECV_ONLY("recvonly"), INACTIVE("inactive");

        final String sdp;

        RtpTransceiverDirection(String sdp) {
            this.sdp = sdp;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final String mid;
    private RtpTransceiverDirection direction = RtpTransceiverDirection.SEND_RECV;
    RtpReceiver receiver;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, String mid) {
        this.mediaType = mediaType;
        this.mid = mid;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public String getMid() {
        return mid;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    public boolean setDirection(RtpTransceiverDirection direction) {
        this.direction = direction;
        return true;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}

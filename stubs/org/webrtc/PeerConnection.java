// Stand-in for org.webrtc.PeerConnection of the WebRTC Android library: real offer/answer SDP text and signalling
// states, one host candidate on 127.0.0.1 and no media transport (no frames reach a track).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        // declared as the library declares them; this stand-in never calls them
        void onSignalingChange(SignalingState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    private final Observer observer;
    // callbacks come from one signalling thread, as in the library
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling");
        t.setDaemon(true);
        return t;
    });
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final String ufrag = token(8), pwd = token(24);
    private SignalingState state = SignalingState.STABLE;
    private SessionDescription local, remote;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        RtpTransceiver t = new RtpTransceiver(mediaType, String.valueOf(transceivers.size()));
        transceivers.add(t);
        return t;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            StringBuilder sb = header();
            for (RtpTransceiver t : transceivers) {
                section(sb, t.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? "video" : "audio",
                        t.getMid(), t.getDirection().sdp, "actpass");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sb.toString()));
        });
    }

    /** Answers the remote offer section by section, the direction seen from this side. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            if (state != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("no remote offer");
                return;
            }
            StringBuilder sb = header();
            for (String[] m : sections(remote.description)) {
                section(sb, m[0], m[1], flip(m[2]), "active");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sb.toString()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            local = sdp;
            state = sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE;
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            for (String[] m : sections(sdp.description)) {
                observer.onIceCandidate(new IceCandidate(m[1], Integer.parseInt(m[3]),
                        "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            if (state == SignalingState.STABLE) {
                connect();
            }
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            if (sdp.type != SessionDescription.Type.OFFER && state != SignalingState.HAVE_LOCAL_OFFER) {
                sdpObserver.onSetFailure("answer without a local offer");
                return;
            }
            if (sections(sdp.description).isEmpty()) {
                sdpObserver.onSetFailure("no media section");
                return;
            }
            remote = sdp;
            state = sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE;
            sdpObserver.onSetSuccess();
            if (state == SignalingState.STABLE) {
                connect();
            }
        });
    }

    public SessionDescription getLocalDescription() {
        return local;
    }

    public SessionDescription getRemoteDescription() {
        return remote;
    }

    public SignalingState signalingState() {
        return state;
    }

    public void close() {
        signaling.execute(() -> {
            state = SignalingState.CLOSED;
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
        });
    }

    public void dispose() {
        close();
        signaling.shutdown();
    }

    /** Offer and answer agree: each section the remote side sends on becomes a remote track. */
    private void connect() {
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        for (String[] m : sections(remote.description)) {
            if (!m[2].equals("sendrecv") && !m[2].equals("sendonly")) {
                continue;
            }
            RtpTransceiver t = find(m[1]);
            if (t == null) {
                t = addTransceiver(m[0].equals("video") ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                        : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
            }
            String id = "remote-" + m[0] + "-" + m[1];
            t.receiver = new RtpReceiver(m[0].equals("video") ? new VideoTrack(id) : new MediaStreamTrack(id, m[0]));
            observer.onTrack(t);
        }
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
    }

    private RtpTransceiver find(String mid) {
        for (RtpTransceiver t : transceivers) {
            if (t.getMid().equals(mid)) {
                return t;
            }
        }
        return null;
    }

    private StringBuilder header() {
        StringBuilder sb = new StringBuilder("v=0\r\no=- ").append(Math.abs(new Random().nextLong()))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        return sb;
    }

    private void section(StringBuilder sb, String kind, String mid, String direction, String setup) {
        boolean video = kind.equals("video");
        sb.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(video ? "96" : "111").append("\r\n")
                .append("c=IN IP4 0.0.0.0\r\n")
                .append("a=ice-ufrag:").append(ufrag).append("\r\n")
                .append("a=ice-pwd:").append(pwd).append("\r\n")
                .append("a=setup:").append(setup).append("\r\n")
                .append("a=mid:").append(mid).append("\r\n")
                .append("a=").append(direction).append("\r\n")
                .append("a=rtpmap:").append(video ? "96 VP8/90000" : "111 opus/48000/2").append("\r\n");
    }

    /** Each m-section as {kind, mid, direction, index}. */
    static List<String[]> sections(String sdp) {
        List<String[]> out = new ArrayList<>();
        if (sdp == null) {
            return out;
        }
        String[] cur = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                cur = new String[]{line.substring(2, line.indexOf(' ') > 0 ? line.indexOf(' ') : line.length()),
                        String.valueOf(out.size()), "sendrecv", String.valueOf(out.size())};
                out.add(cur);
            } else if (cur != null && line.startsWith("a=mid:")) {
                cur[1] = line.substring(6).trim();
            } else if (cur != null && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                cur[2] = line.substring(2);
            }
        }
        return out;
    }

    static String flip(String direction) {
        return direction.equals("sendonly") ? "recvonly" : direction.equals("recvonly") ? "sendonly" : direction;
    }

    private static String token(int n) {
        String abc = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(abc.charAt(r.nextInt(abc.length())));
        }
        return sb.toString();
    }
}

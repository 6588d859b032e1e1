package com.cytadex.digitalMan;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.ArrayList;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * One peer connection to the avatar server. The local offer goes to the listener, which trades it
 * for the server's answer over HTTP (/offer) and hands that back through
 * createAnswerFromRemoteOffer; the remote tracks then arrive through onAddStream.
 */
public class webrtcConn implements PeerConnection.Observer {
    private static final String TAG = "webrtc";
    private static PeerConnectionFactory factory = null;

    private final webrtcConnLsn lsn;
    private PeerConnection pc = null;

    private webrtcConn(webrtcConnLsn lsn) {
        this.lsn = lsn;
    }

    public static synchronized webrtcConn initialize(Context ctx, webrtcConnLsn lsn) {
        if (factory == null) {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(ctx).createInitializationOptions());
            factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        return new webrtcConn(lsn);
    }

    /** The avatar's voice plays on the call and media streams: both at full volume. */
    public void setMaxVol(Context ctx) {
        try {
            AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Receives audio and video; the views rewrite the offer to recvonly before sending it. */
    public void createPeerConnection() {
        if (pc != null) {
            return;
        }
        pc = factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), this);
        pc.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
        pc.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
    }

    public void createOffer() {
        if (pc == null) {
            return;
        }
        final PeerConnection p = pc;
        p.createOffer(new sdpCb() {
            @Override
            public void onCreateSuccess(final SessionDescription sdp) {
                // the offer is set first, so the answer that comes back finds it pending
                p.setLocalDescription(new sdpCb() {
                    @Override
                    public void onSetSuccess() {
                        lsn.onLocalOffer(sdp);
                    }
                }, sdp);
            }
        }, new MediaConstraints());
    }

    /**
     * Sets the server's description: the answer to our offer, or, with no offer pending, a
     * remote offer that is answered here.
     */
    public void createAnswerFromRemoteOffer(String remoteSdp) {
        if (pc == null || remoteSdp == null) {
            return;
        }
        final PeerConnection p = pc;
        final boolean isAnswer = p.signalingState() == PeerConnection.SignalingState.HAVE_LOCAL_OFFER;
        p.setRemoteDescription(new sdpCb() {
            @Override
            public void onSetSuccess() {
                if (isAnswer) {
                    return;
                }
                p.createAnswer(new sdpCb() {
                    @Override
                    public void onCreateSuccess(SessionDescription sdp) {
                        p.setLocalDescription(new sdpCb(), sdp);
                        lsn.onLocalAnswer(sdp);
                    }
                }, new MediaConstraints());
            }
        }, new SessionDescription(isAnswer ? SessionDescription.Type.ANSWER : SessionDescription.Type.OFFER, remoteSdp));
    }

    public void close() {
        if (pc != null) {
            pc.dispose();
            pc = null;
        }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        lsn.onIceConnectionChange(newState.name());
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        lsn.onIceGatheringChange(newState.name());
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        lsn.onIceCandidateReceived(candidate);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        MediaStreamTrack track = transceiver.getReceiver().track();
        if (track != null) {
            lsn.onAddStream(track);
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // the remote tracks are delivered through onTrack
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
    }

    private static class sdpCb implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            Log.e(TAG, "create sdp failed: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.e(TAG, "set sdp failed: " + error);
        }
    }
}

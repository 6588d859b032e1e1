/*
 * Callback contract for a WebRTC peer connection: local offers and answers, ICE connection and
 * gathering state as strings, ICE candidates, and incoming media tracks.
 */
package com.cytadex.digitalMan;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStreamTrack;
import org.webrtc.SessionDescription;

public interface webrtcConnLsn {
    void onLocalAnswer(SessionDescription answer);
    void onLocalOffer(SessionDescription offer);
    void onIceConnectionChange(String str);
    void onIceGatheringChange(String str);
    void onIceCandidateReceived(IceCandidate candidate);
    void onAddStream(MediaStreamTrack track);
}

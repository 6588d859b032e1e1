// Stand-in for the XiaoZhi chat server of the remote digital human (remoteDMan: the MetaWs payload's wsUrl), a
// WebSocket on 127.0.0.1. Its sound is opus through the app's own coder (dmTools' natives, libopusJni: 16 kHz mono).
package com.cytadex.stand;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.cytadex.digitalMan2.dmTools;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

/**
 * Answers the hello with a session and the sound format it was asked for; hears a question as text ("listen" with
 * state "detect") or as sound (opus frames: an utterance ends after 300 ms of silence and is recognised as what the
 * operator last said, "say <text>"); sends what it heard as "stt" and answers naming the question, as AvatarServer's
 * chat does. Speaking is "tts" start, per sentence sentence_start (its text), the sentence's sound as opus frames (a
 * tone per character, 250 ms each, paced as played) and sentence_end, then stop; "detect" with notReply and state
 * "tts" are spoken as they are; "abort" cuts the speech short. Every message is printed; the questions heard are kept
 * in {@link #heard}.
 */
public class XiaoZhiServer extends WebSocketServer {
    public final List<String> heard = new CopyOnWriteArrayList<>();
    private final ArrayDeque<String> said = new ArrayDeque<>();

    /** One app's session: its sound format, its coders, what it is saying, what is heard of an utterance. */
    private static final class Session {
        final String id = UUID.randomUUID().toString();
        int rate = 16000, frameMs = 60, voiced, quiet;
        long enc = dmTools.opuscreateEncoder(8), dec = dmTools.opuscreateDecoder();
        Thread speech;
    }

    public XiaoZhiServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** The visitor says text: the next utterance the server hears is recognised as text. */
    public synchronized void say(String text) {
        said.add(text);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("app connected, device " + handshake.getFieldValue("Device-Id") + ", client " + handshake.getFieldValue("Client-Id"));
        conn.setAttachment(new Session());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Session s = conn.getAttachment();
        stopSpeech(s);
        dmTools.opusdestroyEncoder(s.enc);
        dmTools.opusdestroyDecoder(s.dec);
        System.out.println("app left");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("<- " + message);
        Session s = conn.getAttachment();
        try {
            JSONObject m = new JSONObject(message);
            String type = m.optString("type"), state = m.optString("state"), text = m.optString("text");
            if (type.equals("hello")) {
                JSONObject a = m.optJSONObject("audio_params");
                s.rate = a == null ? s.rate : a.optInt("sample_rate", s.rate);
                s.frameMs = a == null ? s.frameMs : a.optInt("frame_duration", s.frameMs);
                if (s.rate != 16000 || (a != null && a.optInt("channels", 1) != 1)) {
                    System.out.println("the coder speaks 16000 Hz mono only");
                }
                send(conn, MiniHttp.obj("type", "hello", "transport", "websocket", "session_id", s.id,
                        "audio_params", MiniHttp.obj("format", "opus", "sample_rate", s.rate, "channels", 1, "frame_duration", s.frameMs)));
            } else if (type.equals("abort")) {
                stopSpeech(s);
            } else if (type.equals("listen") && (state.equals("tts") || (state.equals("detect") && m.optBoolean("notReply")))) {
                speak(conn, s, text);
            } else if (type.equals("listen") && state.equals("detect") && !text.isEmpty()) {
                answer(conn, s, text);
            }
        } catch (Exception e) {
            System.out.println("not JSON: " + e.getMessage());
        }
    }

    /** Sound from the app's microphone: an utterance is sound followed by 300 ms of silence. */
    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        Session s = conn.getAttachment();
        byte[] pcm = new byte[s.rate * 120 / 1000 * 2];
        byte[] packet = new byte[bytes.remaining()];
        bytes.get(packet);
        int n = dmTools.opusdecode(s.dec, packet, pcm);
        boolean loud = false;
        for (int i = 0; i + 1 < n; i += 2) {
            loud |= Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) > 1024;
        }
        s.voiced += loud ? 1 : 0;
        s.quiet = loud ? 0 : s.quiet + 1;
        if (s.voiced > 0 && s.quiet * s.frameMs >= 300) {
            System.out.println("<- " + s.voiced + " frames of sound");
            s.voiced = 0;
            String text;
            synchronized (this) {
                text = said.poll();
            }
            if (text != null) {
                answer(conn, s, text);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("error: " + ex);
    }

    @Override
    public void onStart() {
    }

    private void answer(WebSocket conn, Session s, String question) {
        heard.add(question);
        System.out.println("question: " + question);
        send(conn, MiniHttp.obj("type", "stt", "text", question, "session_id", s.id));
        speak(conn, s, "你问的是“" + question + "”，这是替身服务的回答。");
    }

    /** Speaks text on a thread of its own, after what it was saying is cut short. */
    private void speak(WebSocket conn, Session s, String text) {
        stopSpeech(s);
        s.speech = new Thread(() -> {
            int samples = s.rate * s.frameMs / 1000;
            send(conn, MiniHttp.obj("type", "tts", "state", "start", "session_id", s.id));
            try {
                for (String sentence : text.split("(?<=[。！？!?])")) {
                    send(conn, MiniHttp.obj("type", "tts", "state", "sentence_start", "text", sentence, "session_id", s.id));
                    int frames = 0;
                    for (int t = 0; t < sentence.length() * 250 * s.rate / 1000; t += samples, frames++) {
                        byte[] pcm = new byte[samples * 2], out = new byte[pcm.length];
                        for (int i = 0; i < samples; i++) {
                            // each character a tone of its own pitch
                            double hz = 200 + sentence.charAt(Math.min((t + i) * 4 / s.rate, sentence.length() - 1)) % 400;
                            short v = (short) (6000 * Math.sin(2 * Math.PI * hz * (t + i) / s.rate));
                            pcm[2 * i] = (byte) v;
                            pcm[2 * i + 1] = (byte) (v >> 8);
                        }
                        int n = dmTools.opusencode(s.enc, pcm, out);
                        conn.send(Arrays.copyOf(out, Math.max(n, 0)));
                        Thread.sleep(s.frameMs);
                    }
                    System.out.println("-> " + frames + " frames of sound");
                    send(conn, MiniHttp.obj("type", "tts", "state", "sentence_end", "text", sentence, "session_id", s.id));
                }
            } catch (InterruptedException e) {
                System.out.println("speech cut short");
            }
            send(conn, MiniHttp.obj("type", "tts", "state", "stop", "session_id", s.id));
        }, "xiaozhi-speech");
        s.speech.start();
    }

    private static void stopSpeech(Session s) {
        Thread t = s.speech;
        if (t != null) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static void send(WebSocket conn, JSONObject m) {
        if (conn.isOpen()) {
            System.out.println("-> " + m);
            conn.send(m.toString());
        }
    }

    /** java -Djava.library.path=<build dir>/native ... XiaoZhiServer [port [minutes]]: stdin takes "say <text>"; stops by itself (60 minutes). */
    public static void main(String[] args) throws Exception {
        XiaoZhiServer s = new XiaoZhiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        while (s.getPort() <= 0) {
            Thread.sleep(50);
        }
        StandUtil.console("XiaoZhi server on ws://127.0.0.1:" + s.getPort(), "say <text>", args.length > 1 ? Long.parseLong(args[1]) : 60, w -> {
            if (w.length < 2 || !w[0].equals("say")) {
                return false;
            }
            s.say(String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
            return true;
        });
    }
}

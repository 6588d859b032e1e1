// Stand-in for the on-device digital-human engine app (com.mmDigitalHm): its WebSocket on 127.0.0.1:5565 and
// the datagrams it sends to the player's UDP port 5566.
package com.cytadex.stand;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps what the player tells it (config, wake-up mode, interaction mode, mute, face list, texts
 * to speak) and reports what its microphone and camera would: recognised speech ("asr"), a
 * visitor's voice ("mic", sent as sound), a visitor arriving or leaving ("people"), a known or
 * unknown face ("face"), the wake-up state after the wake-up button. Every message is printed;
 * received ones are kept in {@link #received}.
 */
public class DmEngine extends WebSocketServer {
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final List<String> faces = new ArrayList<>();
    private final int udpPort;

    public DmEngine(int port, int udpPort) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.udpPort = udpPort;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("player connected");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("player left");
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        System.out.println("<- " + message);
        try {
            JSONObject m = new JSONObject(message);
            received.add(m);
            if (m.has("data") && ("faceData".equals(m.optString("mode")) || m.has("faceData"))) {
                JSONArray d = m.getJSONArray("data");
                if (d.length() > 0 && d.getJSONObject(0).optInt("i") == 0) {
                    faces.clear();
                }
                for (int i = 0; i < d.length(); i++) {
                    faces.add(d.getJSONObject(i).optString("name"));
                }
            } else if (m.has("btnWakeup")) {
                // the wake-up button wakes the engine: it reports the state it is now in
                send(MiniHttp.obj("mode", 1, "wksSta", 1, "status", m.optInt("btnWakeup") == 1 ? 1 : 0));
            } else if (m.has("txt") && m.has("spkTag") && !m.optString("txt").isEmpty()) {
                System.out.println("speaks: " + m.optString("txt"));
            }
        } catch (Exception e) {
            System.out.println("not JSON: " + e.getMessage());
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        // the player's camera pictures: type byte, 4-byte length, data
        System.out.println("<- picture type " + bytes.get(0) + ", " + bytes.getInt(1) + " bytes");
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("error: " + ex.getMessage());
    }

    @Override
    public void onStart() {
    }

    /** Heard speech: the start of an utterance, growing partial results, the final text. */
    public void asr(String text) {
        send(asrMsg(0, ""));
        for (int i = 2; i < text.length(); i += 2) {
            send(asrMsg(1, text.substring(0, i)));
        }
        send(asrMsg(2, text));
    }

    private static JSONObject asrMsg(int sta, String msg) {
        return MiniHttp.obj("mode", 1, "status", 1, "asrSta", sta, "msg", msg);
    }

    /**
     * The microphone hears a visitor speak for the given seconds (a tone), then half a second of silence: one binary
     * message of 16 kHz mono 16-bit PCM, the sound the player takes from the engine.
     */
    public void mic(double seconds) {
        int n = (int) ((seconds + 0.5) * 16000);
        ByteBuffer b = ByteBuffer.allocate(2 * n).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (i < seconds * 16000 ? 8000 * Math.sin(2 * Math.PI * 440 * i / 16000) : 0));
        }
        System.out.println("-> " + b.capacity() + " bytes of sound");
        broadcast(b.array());
    }

    public void people(boolean present) {
        send(MiniHttp.obj("mode", -1, "withPeople", present ? 1 : 0));
    }

    /** A face of the list the player sent is reported by its index, any other as -1. */
    public synchronized void face(String name) {
        send(MiniHttp.obj("mode", -100, "index", faces.indexOf(name)));
    }

    public void udp(String text) throws IOException {
        try (DatagramSocket s = new DatagramSocket()) {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            s.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), udpPort));
        }
    }

    private void send(JSONObject m) {
        System.out.println("-> " + m);
        broadcast(m.toString());
    }

    /** java ... DmEngine [port [udpPort [minutes]]]: stdin takes the commands below; stops by itself (60 minutes). */
    public static void main(String[] args) throws Exception {
        DmEngine e = new DmEngine(args.length > 0 ? Integer.parseInt(args[0]) : 5565, args.length > 1 ? Integer.parseInt(args[1]) : 5566);
        e.start();
        StandUtil.console("engine on ws://127.0.0.1:" + e.getPort(), "asr <text> | mic <seconds> | people 1|0 | face <name> | udp <text>",
                args.length > 2 ? Long.parseLong(args[2]) : 60, w -> {
                    String rest = String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length));
                    if (w.length < 2) {
                        return false;
                    } else if (w[0].equals("asr")) {
                        e.asr(rest);
                    } else if (w[0].equals("mic")) {
                        e.mic(Double.parseDouble(rest));
                    } else if (w[0].equals("people")) {
                        e.people(rest.equals("1"));
                    } else if (w[0].equals("face")) {
                        e.face(rest);
                    } else if (w[0].equals("udp")) {
                        try {
                            e.udp(rest);
                        } catch (IOException x) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    return true;
                });
    }
}

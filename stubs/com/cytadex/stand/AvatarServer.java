// Stand-in for the digital human's avatar server (powerServerUrl: /offer, /human, /is_speaking), its token service
// (cozeTokenUrl .../getAuthToken), its speech recogniser (asrUrl .../api/v1/asr), the Coze chat (/v3/chat, Setting
// cozeHost), the workflow config (.../workflowConifg, Setting workflowHost) and the live talk (/dh/livetalk, Setting
// liveTalkHost), on 127.0.0.1; the recogniser also over TLS (self-signed, by the JDK's keytool) on a port of its own.
package com.cytadex.stand;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The avatar answers each SDP offer (any path whose JSON carries "sdp") with a session id and an
 * answer sending on every section the app receives on; it "speaks" each /human text for 250 ms a
 * character (interrupt drops what it was saying) and reports that on /is_speaking. Token GETs get a
 * fresh token valid for an hour. The recogniser hears what the operator last said ("say <text>")
 * in any upload that is not silence. The chat answers what it is asked, streamed as Coze's events (the answer's
 * deltas a few characters each, then the whole answer); a workflow's config names its bot (bot-<id>), a fresh token
 * and this server's recogniser (its TLS port: webrtcView3 posts sound over TLS), speech and speaking-state addresses.
 * Every request is printed.
 */
public class AvatarServer {
    private final MiniHttp http;
    private final ServerSocket tls;
    private final Map<Integer, Long> speakingUntil = new HashMap<>();
    private final ArrayDeque<String> said = new ArrayDeque<>();
    private int sessions = 0;
    private String conversation;

    public AvatarServer(int port) throws IOException {
        http = new MiniHttp(port, this::handle);
        tls = tlsFront();
    }

    /** A TLS port in front of the HTTP one: each connection's request is relayed to it, and its answer back. */
    private ServerSocket tlsFront() throws IOException {
        File ks = new File(System.getProperty("java.io.tmpdir"), "avatar-" + UUID.randomUUID() + ".p12");
        char[] pass = "avatar".toCharArray();
        try {
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-alias", "avatar",
                    "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "avatar")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            ServerSocket s = ctx.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
            relay(() -> {
                while (!s.isClosed()) {
                    Socket c = s.accept(), up = new Socket(InetAddress.getLoopbackAddress(), http.port());
                    relay(() -> c.getInputStream().transferTo(up.getOutputStream()));
                    relay(() -> {
                        try (c; up) {
                            up.getInputStream().transferTo(c.getOutputStream());
                        }
                    });
                }
            });
            return s;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            ks.delete();
        }
    }

    private interface IoTask {
        void run() throws IOException;
    }

    private static void relay(IoTask task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (IOException ignored) {
                // closed
            }
        }, "avatar-tls");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return http.port();
    }

    public void close() {
        http.close();
        try {
            tls.close();
        } catch (IOException ignored) {
        }
    }

    /** The visitor says text: the next upload with sound in it is recognised as text. */
    public synchronized void say(String text) {
        said.add(text);
    }

    private synchronized MiniHttp.Response handle(MiniHttp.Request r) throws Exception {
        System.out.println(r.method + " " + r.path + (r.query.isEmpty() ? "" : "?" + r.query) + " " + (r.body.length < 400 ? r.text() : r.body.length + " bytes"));
        if (r.method.equals("GET") && r.path.endsWith("getAuthToken")) {
            JSONObject res = new JSONObject().put("token", UUID.randomUUID().toString()).put("exp", System.currentTimeMillis() / 1000 + 3600);
            return MiniHttp.Response.json(new JSONObject().put("code", 0).put("result", res));
        }
        if (r.path.endsWith("workflowConifg")) {
            String self = "http://" + r.headers.get("host"), id = r.query.replaceFirst("^(.*&)?id=", "");
            JSONObject llm = new JSONObject().put("api_token", UUID.randomUUID().toString()).put("bot_id", "bot-" + id)
                    .put("exp", System.currentTimeMillis() / 1000 + 3600);
            JSONObject asr = new JSONObject().put("type", "funasr").put("websocket", "https://127.0.0.1:" + tls.getLocalPort() + "/api/v1/asr")
                    .put("isSpeak", self + "/is_speaking");
            JSONObject result = new JSONObject().put("ASR", new JSONObject().put("custom", asr))
                    .put("TTS", new JSONObject().put("custom", new JSONObject().put("url", self + "/human")))
                    .put("LLM", new JSONObject().put("custom", llm));
            return MiniHttp.Response.json(new JSONObject().put("code", 0).put("result", result));
        }
        if (r.headers.getOrDefault("content-type", "").startsWith("multipart/form-data")) {
            String text = loud(r.body) && !said.isEmpty() ? said.poll() : "";
            return MiniHttp.Response.json(new JSONObject().put("result", new JSONArray().put(new JSONObject().put("text", text))));
        }
        if (!r.method.equals("POST")) {
            return MiniHttp.Response.status(404);
        }
        JSONObject q = new JSONObject(r.text());
        long now = System.currentTimeMillis();
        if (r.path.endsWith("/v3/chat")) {
            return chat(q, r.headers.containsKey("conversation_id"));
        }
        if (r.path.endsWith("/livetalk") || r.path.endsWith("/cancel")) {
            return MiniHttp.Response.json(new JSONObject().put("code", 0).put("msg", "success"));
        }
        if (q.has("sdp")) {
            String answer = answer(q.getString("sdp"));
            if (answer == null) {
                return MiniHttp.Response.status(400);
            }
            int sid = ++sessions;
            speakingUntil.put(sid, 0L);
            return MiniHttp.Response.json(new JSONObject().put("sdp", answer).put("type", "answer").put("sessionid", sid));
        }
        int sid = q.optInt("sessionid", -1);
        if (!speakingUntil.containsKey(sid)) {
            return MiniHttp.Response.json(new JSONObject().put("code", -1).put("msg", "no such session"));
        }
        if (q.has("text")) {
            long from = q.optBoolean("interrupt") ? now : Math.max(now, speakingUntil.get(sid));
            speakingUntil.put(sid, from + 250L * q.getString("text").length());
            return MiniHttp.Response.json(new JSONObject().put("code", 0));
        }
        return MiniHttp.Response.json(new JSONObject().put("code", 0).put("data", speakingUntil.get(sid) > now));
    }

    /** Coze's v3 stream for the last message asked: the answer's deltas, then the message completed. */
    private MiniHttp.Response chat(JSONObject q, boolean goOn) throws Exception {
        JSONArray asked = q.getJSONArray("additional_messages");
        String text = "你问的是“" + asked.getJSONObject(asked.length() - 1).getString("content") + "”，这是替身服务的回答。";
        conversation = goOn && conversation != null ? conversation : UUID.randomUUID().toString();
        String chat = UUID.randomUUID().toString();
        StringBuilder sse = new StringBuilder();
        for (int i = 0; i < text.length() + 4; i += 4) {
            boolean whole = i >= text.length();
            JSONObject m = new JSONObject().put("role", "assistant").put("type", "answer")
                    .put("content", whole ? text : text.substring(i, Math.min(i + 4, text.length())))
                    .put("content_type", "text").put("conversation_id", conversation).put("bot_id", q.optString("bot_id"))
                    .put("chat_id", chat);
            sse.append("event:conversation.message.").append(whole ? "completed" : "delta").append("\ndata:").append(m).append("\n\n");
        }
        return new MiniHttp.Response(200, "text/event-stream", sse.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The answer mirrors the offer: what the app receives on, the avatar sends on. */
    static String answer(String offer) {
        if (!offer.contains("\nm=")) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("o=")) {
                line = "o=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1";
            } else if (line.equals("a=recvonly")) {
                line = "a=sendonly";
            } else if (line.equals("a=sendonly")) {
                line = "a=recvonly";
            } else if (line.startsWith("a=setup:")) {
                line = "a=setup:passive";
            }
            sb.append(line).append("\r\n");
        }
        return sb.toString();
    }

    /** 16-bit PCM after the last blank line of the multipart body: sound when any sample passes 1/32 of full scale. */
    static boolean loud(byte[] body) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("name=\"files\"");
        start = start < 0 ? -1 : s.indexOf("\r\n\r\n", start);
        int end = s.lastIndexOf("\r\n--");
        for (int i = start + 4; start >= 0 && i + 1 < end; i += 2) {
            if (Math.abs((short) ((body[i] & 0xff) | (body[i + 1] << 8))) > 1024) {
                return true;
            }
        }
        return false;
    }

    /** java ... AvatarServer [port [minutes]]: stdin takes "say <text>"; stops by itself (60 minutes). */
    public static void main(String[] args) throws Exception {
        AvatarServer s = new AvatarServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        StandUtil.console("avatar server on http://127.0.0.1:" + s.port(), "say <text>", args.length > 1 ? Long.parseLong(args[1]) : 60, w -> {
            if (w.length < 2 || !w[0].equals("say")) {
                return false;
            }
            s.say(String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length)));
            return true;
        });
    }
}

// Stand-in helper (no outside code): a small HTTP/1.1 server on 127.0.0.1 for the HTTP stand-ins; one request a connection.
// Run alone, it stands in for the network check's download and upload hosts.
package com.cytadex.stand;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MiniHttp implements Closeable {
    public static final class Request {
        public String method, path, query;
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(Object json) {
            return new Response(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response status(int status) {
            return new Response(status, "text/plain", new byte[0]);
        }
    }

    /** A JSON object of key, value pairs. */
    public static org.json.JSONObject obj(Object... kv) {
        org.json.JSONObject o = new org.json.JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    public interface Handler {
        Response handle(Request r) throws Exception;
    }

    private final ServerSocket server;

    public MiniHttp(int port, Handler handler) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread w = new Thread(() -> serve(s, handler), "http-" + port());
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "http-accept");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The test page's network check hosts (settings testDownHost, testUpHost): a GET is answered with a download of
     * 8 MB, a POST with the length of the upload it took (added to uploads); each request is printed.
     */
    public static MiniHttp netCheck(int port, List<Integer> uploads) throws IOException {
        return new MiniHttp(port, r -> {
            System.out.println(r.method + " " + r.path + " " + r.body.length + " bytes");
            if (!r.method.equals("POST")) {
                return new Response(200, "application/octet-stream", new byte[8 << 20]);
            }
            uploads.add(r.body.length);
            return Response.json(obj("length", r.body.length));
        });
    }

    /** java ... MiniHttp [port [minutes]]: the network check hosts ({@link #netCheck}). */
    public static void main(String[] args) throws Exception {
        MiniHttp s = netCheck(args.length > 0 ? Integer.parseInt(args[0]) : 0, new CopyOnWriteArrayList<>());
        StandUtil.console("HTTP on http://127.0.0.1:" + s.port() + " (settings testDownHost, testUpHost)", "no commands",
                args.length > 1 ? Long.parseLong(args[1]) : 60, w -> false);
    }

    private static void serve(Socket s, Handler handler) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            Request r = new Request();
            String[] first = line(in).split(" ");
            r.method = first[0];
            String target = first.length > 1 ? first[1] : "/";
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            r.query = q < 0 ? "" : target.substring(q + 1);
            String h;
            while (!(h = line(in)).isEmpty()) {
                int c = h.indexOf(':');
                if (c > 0) {
                    r.headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
                }
            }
            int len = Integer.parseInt(r.headers.getOrDefault("content-length", "0"));
            r.body = in.readNBytes(len);
            Response resp;
            try {
                resp = handler.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                resp = Response.status(500);
            }
            OutputStream out = sock.getOutputStream();
            out.write(("HTTP/1.1 " + resp.status + " X\r\nContent-Type: " + resp.type + "\r\nContent-Length: "
                    + resp.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(resp.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }
}

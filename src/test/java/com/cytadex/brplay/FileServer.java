package com.cytadex.brplay;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP file server on 127.0.0.1 (a free port) for the download jobs: files with
 * "Range: bytes=N-" (unless told to ignore it), redirects, 404 for the rest. Keeps each request
 * line as "path range".
 */
final class FileServer implements Closeable {
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> redirects = new ConcurrentHashMap<>();
    final List<String> requests = new CopyOnWriteArrayList<>();
    volatile boolean ignoreRange;
    /** While set, answers wait for it (up to 10 s). */
    volatile CountDownLatch gate;
    private final ServerSocket socket;

    FileServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    serve(s.getInputStream(), s.getOutputStream());
                } catch (IOException | RuntimeException e) {
                    // closed, or the client went away
                }
            }
        }, "file-server");
        accept.setDaemon(true);
        accept.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        String path = line(in).split(" ")[1];
        String range = "";
        for (String h; !(h = line(in)).isEmpty(); ) {
            if (h.toLowerCase().startsWith("range:")) {
                range = h.substring(6).trim();
            }
        }
        requests.add(path + " " + range);
        CountDownLatch g = gate;
        try {
            if (g != null) {
                g.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] body = files.get(path);
        String head;
        if (redirects.containsKey(path)) {
            head = "302 Found\r\nLocation: " + redirects.get(path);
            body = new byte[0];
        } else if (body == null) {
            head = "404 Not Found";
            body = new byte[0];
        } else if (range.startsWith("bytes=") && !ignoreRange) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= body.length) {
                head = "416 Range Not Satisfiable";
                body = new byte[0];
            } else {
                head = "206 Partial Content\r\nContent-Range: bytes " + from + "-" + (body.length - 1) + "/" + body.length;
                body = Arrays.copyOfRange(body, from, body.length);
            }
        } else {
            head = "200 OK";
        }
        out.write(("HTTP/1.1 " + head + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.US_ASCII.name());
    }
}

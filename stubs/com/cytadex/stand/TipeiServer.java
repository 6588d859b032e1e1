// Stand-in for the Tipei elevator controller's TCP status service (Setting tpElevatorAddress / tpElevatorPort) on 127.0.0.1.
package com.cytadex.stand;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers each {"realTime":{}} request with the car's state, one "key": "value" a line (GBK):
 * floor and speed in m/s. A car sent to a floor runs at 1.5 m/s, one floor every 2 s;
 * it stands at 0 m/s. Other requests get {"error": "unknown request"}. Requests are kept in
 * {@link #received}.
 */
public class TipeiServer {
    private static final Charset GBK = Charset.forName("GBK");
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    private int floor = 1, target = 1;
    private long movedAt;

    public TipeiServer(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    clients.add(s);
                    Thread w = new Thread(() -> serve(s), "tipei-client");
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "tipei-accept");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
        for (Socket s : clients) {
            s.close();
        }
    }

    /** Sends the car to a floor. */
    public synchronized void call(int floor) {
        advance();
        target = floor;
        movedAt = System.currentTimeMillis();
    }

    private void advance() {
        long now = System.currentTimeMillis();
        while (floor != target && now - movedAt >= 2000) {
            floor += floor < target ? 1 : -1;
            movedAt += 2000;
        }
    }

    private synchronized String state() {
        advance();
        return "{\n\"floor\": \"" + floor + "\",\n\"speed\": \"" + (floor == target ? "0" : "1.5") + "\"\n}";
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            OutputStream out = sock.getOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                // requests have no framing: a slow read can hold several, answered once
                String q = "";
                for (String r : new String(buf, 0, n, GBK).trim().split("(?<=\\})\\s*(?=\\{)")) {
                    q = r;
                    received.add(q);
                    System.out.println("<- " + q);
                }
                out.write((q.replaceAll("\\s", "").equals("{\"realTime\":{}}") ? state() : "{\"error\": \"unknown request\"}").getBytes(GBK));
                out.flush();
            }
        } catch (IOException e) {
            // the app went away
        } finally {
            clients.remove(s);
        }
    }

    /** java ... TipeiServer [port [minutes]]: stdin takes "call <floor>". */
    public static void main(String[] args) throws Exception {
        TipeiServer s = new TipeiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        StandUtil.console("Tipei elevator on 127.0.0.1:" + s.port() + " (settings tpElevatorAddress, tpElevatorPort)", "call <floor>",
                args.length > 1 ? Long.parseLong(args[1]) : 60, w -> {
                    if (w[0].equals("call") && w.length == 2) {
                        s.call(Integer.parseInt(w[1]));
                        return true;
                    }
                    return false;
                });
    }
}

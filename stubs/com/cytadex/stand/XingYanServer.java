// Stand-in for the XingYan elevator-screen partner service on 127.0.0.1: its HTTP API (/appForeignAPI/app/...: call token, screen of a MAC, screen info) and its screen websocket (/boxwss/socket-server/screenWebsocket/connect?screenNum=).
package com.cytadex.stand;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

/**
 * Knows the screens registered with it (number, MAC, the info fields fetchScreenInfo returns) and
 * the lift each one hangs in. A call token is issued for a known screen only. A lift sent to a
 * floor moves one floor a second (3 m a floor); each second of running and each trip end add to
 * its totals, and every change is pushed to the screen's sockets as {"realTime":{...}}.
 * HTTP replies are {"status":200,"msg":...,"data":...}, or status 500 for an unknown screen.
 */
public class XingYanServer {
    private static final String API = "/appForeignAPI/app/";

    private static final class Lift {
        int floor = 1, target = 1, trips;
        long meters, seconds;

        JSONObject realTime() {
            return MiniHttp.obj("currentfloor", "" + floor, "runAllCnt", "" + trips, "runAllLen", "" + meters, "runAllTmr", "" + seconds);
        }
    }

    private final MiniHttp http;
    private final WebSocketServer ws;
    private final Map<String, JSONObject> screens = new ConcurrentHashMap<>();
    private final Map<String, String> macs = new ConcurrentHashMap<>();
    private final Map<String, Lift> lifts = new ConcurrentHashMap<>();
    /** Issued call tokens and the screen each was issued for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Thread clock;

    public XingYanServer(int httpPort, int wsPort) throws IOException, InterruptedException {
        http = new MiniHttp(httpPort, this::handle);
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), wsPort)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake h) {
                String d = h.getResourceDescriptor();
                String screen = StandUtil.param(d.contains("?") ? d.substring(d.indexOf('?') + 1) : "", "screenNum");
                System.out.println("ws " + d);
                if (!d.startsWith("/boxwss/socket-server/screenWebsocket/connect") || !lifts.containsKey(screen)) {
                    conn.close(1008, "unknown screen");
                    return;
                }
                conn.setAttachment(screen);
                push(screen);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                System.out.println("ws <- " + message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                started.countDown();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        started.await();
        clock = new Thread(this::run, "xingyan-lifts");
        clock.setDaemon(true);
        clock.start();
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.port();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort();
    }

    public void close() throws InterruptedException {
        clock.interrupt();
        http.close();
        ws.stop(1000);
    }

    /** Registers a screen with its MAC and its info fields (projectName, rescueMobile, ...). */
    public void addScreen(String number, String mac, JSONObject info) {
        screens.put(number, info);
        macs.put(mac, number);
        lifts.put(number, new Lift());
    }

    /** Sends the screen's lift to a floor. */
    public synchronized void call(String screen, int floor) {
        lifts.get(screen).target = floor;
    }

    private void run() {
        try {
            while (true) {
                Thread.sleep(1000);
                synchronized (this) {
                    for (Map.Entry<String, Lift> e : lifts.entrySet()) {
                        Lift l = e.getValue();
                        if (l.floor != l.target) {
                            l.floor += l.floor < l.target ? 1 : -1;
                            l.meters += 3;
                            l.seconds++;
                            if (l.floor == l.target) {
                                l.trips++;
                            }
                            push(e.getKey());
                        }
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    private synchronized void push(String screen) {
        String m = MiniHttp.obj("realTime", lifts.get(screen).realTime()).toString();
        for (Iterator<WebSocket> it = ws.getConnections().iterator(); it.hasNext(); ) {
            WebSocket c = it.next();
            if (screen.equals(c.getAttachment()) && c.isOpen()) {
                c.send(m);
            }
        }
    }

    private MiniHttp.Response handle(MiniHttp.Request r) {
        System.out.println(r.method + " " + r.path + "?" + r.query + " " + r.text());
        if (!r.method.equals("POST") || !r.path.startsWith(API)) {
            return MiniHttp.Response.status(404);
        }
        String screen = null;
        Object data = null;
        switch (r.path.substring(API.length())) {
            case "user/generatingToken":
                screen = StandUtil.param(r.query, "channelName");
                data = UUID.randomUUID().toString().replace("-", "");
                break;
            case "lift/getPostScreenMac":
                screen = macs.get(StandUtil.param(r.query, "hardwareMac"));
                data = screen;
                break;
            case "screen/fetchScreenInfo":
                screen = StandUtil.param(r.query, "screenNumber");
                data = screens.get(screen);
                break;
            default:
                return MiniHttp.Response.status(404);
        }
        if (screen == null || !screens.containsKey(screen)) {
            return MiniHttp.Response.json(MiniHttp.obj("status", 500, "msg", "screen not found"));
        }
        if (r.path.endsWith("generatingToken")) {
            tokens.put((String) data, screen);
        }
        return MiniHttp.Response.json(MiniHttp.obj("status", 200, "msg", "success", "data", data));
    }

    /** java ... XingYanServer [httpPort [wsPort [minutes]]]: stdin takes the commands below. */
    public static void main(String[] args) throws Exception {
        XingYanServer s = new XingYanServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        StandUtil.console("XingYan on " + s.httpUrl() + " (setting xzHost) and " + s.wsUrl() + " (setting xzSocketHost)",
                "screen <number> <mac> [key=value ...] | call <number> <floor>", args.length > 2 ? Long.parseLong(args[2]) : 60, w -> {
                    if (w[0].equals("screen") && w.length >= 3) {
                        s.addScreen(w[1], w[2], StandUtil.fields(w, 3));
                        return true;
                    }
                    if (w[0].equals("call") && w.length == 3 && s.lifts.containsKey(w[1])) {
                        s.call(w[1], Integer.parseInt(w[2]));
                        return true;
                    }
                    return false;
                });
    }
}

// Stand-in for the JGJ elevator IoT open API (/api/open/v1/: elevatorInfo, currFloor, statistics, eventCount, peopleTrap, and the elevator's QR code picture) on 127.0.0.1.
package com.cytadex.stand;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;

/**
 * Knows the elevators registered with it (register number and their info fields) and keeps each
 * one's floor, running totals and event counts: a ride adds 3 m and 2 s a floor, a start-up, a
 * door opening and its passengers; reported events (eBikeEnter, gasTankEnter, shelter) count up.
 * Replies are {"code":200,"msg":"success","data":{...}}, code 404 for an unknown elevator. A
 * people-trap alarm is kept in {@link #alarms}. elevatorInfo's qrCode is a QR picture of the
 * elevator's register number, served by this stand-in.
 */
public class JgjServer {
    private static final String API = "/api/open/v1/";

    private static final class Elevator {
        final JSONObject info;
        int floor = 1, people, startUps, doorOpens;
        double km, hours;
        final Map<String, Integer> events = new HashMap<>();

        Elevator(JSONObject info) {
            this.info = info;
        }
    }

    private final MiniHttp http;
    private final Map<String, Elevator> elevators = new ConcurrentHashMap<>();
    /** The people-trap alarms received, as sent. */
    public final List<JSONObject> alarms = new CopyOnWriteArrayList<>();

    public JgjServer(int port) throws IOException {
        http = new MiniHttp(port, this::handle);
    }

    /** The domain to put in Setting jgjDomain. */
    public String domain() {
        return "http://127.0.0.1:" + http.port() + API;
    }

    public void close() {
        http.close();
    }

    /** Registers an elevator with its info fields (propertyPhone, maintenancePhone, operationPhone, healthScore, position, runningTime). */
    public void addElevator(String registerNumber, JSONObject info) {
        elevators.put(registerNumber, new Elevator(info));
    }

    /** A ride of the elevator to floor with the given passengers. */
    public synchronized void ride(String registerNumber, int floor, int people) {
        Elevator e = elevators.get(registerNumber);
        int floors = Math.abs(floor - e.floor);
        e.km += floors * 3 / 1000.0;
        e.hours += floors * 2 / 3600.0;
        e.startUps++;
        e.doorOpens++;
        e.people += people;
        e.floor = floor;
    }

    /** The elevator's camera saw an event: eBikeEnter, gasTankEnter or shelter. */
    public synchronized void event(String registerNumber, String event) {
        elevators.get(registerNumber).events.merge(event, 1, Integer::sum);
    }

    private synchronized MiniHttp.Response handle(MiniHttp.Request r) throws Exception {
        System.out.println(r.method + " " + r.path + "?" + r.query + " " + r.text());
        if (!r.path.startsWith(API)) {
            return MiniHttp.Response.status(404);
        }
        String what = r.path.substring(API.length());
        boolean post = r.method.equals("POST");
        if (post != what.equals("peopleTrap")) {
            return MiniHttp.Response.status(405);
        }
        String number = post ? new JSONObject(r.text()).optString("registerNumber") : StandUtil.param(r.query, "registerNumber");
        Elevator e = elevators.get(number);
        if (e == null) {
            return MiniHttp.Response.json(MiniHttp.obj("code", 404, "msg", "elevator not found"));
        }
        JSONObject data;
        switch (what) {
            case "elevatorInfo":
                data = new JSONObject(e.info.toString()).put("qrCode", "http://" + r.headers.get("host") + API + "qrCode?registerNumber=" + number);
                break;
            case "currFloor":
                data = MiniHttp.obj("floor", e.floor);
                break;
            case "statistics":
                data = MiniHttp.obj("distance", Math.round(e.km * 10) / 10.0, "personCount", e.people, "runTime", Math.round(e.hours * 10) / 10.0,
                        "startUpCount", e.startUps, "doorOpenCount", e.doorOpens);
                break;
            case "eventCount":
                data = MiniHttp.obj("eBikeEnter", e.events.getOrDefault("eBikeEnter", 0), "gasTankEnter", e.events.getOrDefault("gasTankEnter", 0),
                        "shelter", e.events.getOrDefault("shelter", 0));
                break;
            case "peopleTrap":
                alarms.add(new JSONObject(r.text()));
                data = MiniHttp.obj("received", true);
                break;
            case "qrCode":
                return new MiniHttp.Response(200, "image/png", qr(number));
            default:
                return MiniHttp.Response.status(404);
        }
        return MiniHttp.Response.json(MiniHttp.obj("code", 200, "msg", "success", "data", data));
    }

    private static byte[] qr(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        return StandUtil.png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0 : 0xFFFFFF);
    }

    /** java ... JgjServer [port [minutes]]: stdin takes the commands below. */
    public static void main(String[] args) throws Exception {
        JgjServer s = new JgjServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        StandUtil.console("JGJ API at " + s.domain() + " (setting jgjDomain)",
                "elevator <number> [key=value ...] | ride <number> <floor> <people> | event <number> eBikeEnter|gasTankEnter|shelter",
                args.length > 1 ? Long.parseLong(args[1]) : 60, w -> {
                    if (w[0].equals("elevator") && w.length >= 2) {
                        s.addElevator(w[1], StandUtil.fields(w, 2));
                        return true;
                    }
                    if (w.length >= 3 && s.elevators.containsKey(w[1])) {
                        if (w[0].equals("ride") && w.length == 4) {
                            s.ride(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                            return true;
                        }
                        if (w[0].equals("event")) {
                            s.event(w[1], w[2]);
                            return true;
                        }
                    }
                    return false;
                });
    }
}

// Stand-in for the mobile robot chassis: its serial console (text commands, 115200) on a pseudo-terminal and the
// HTTP service the console calls (/reeman/..., /cmd/restrict_layer, /upload/import_map, /download/export_map) on 127.0.0.1.
package devices;

import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.StandUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One command a line in, one reply line out ("model:1", "move[...] done:16", "nav_result{3 0 x y t}",
 * ...); every 2 s it reports "core_data{stat power io battery charge}" and, once asked, its pose.
 * Moves change the pose: move[mm,degrees(,speed)]. io 0 is a pressed emergency stop: moves then fail
 * (done:-1). Maps are 200x150 grey pictures at 5 cm a pixel; imported maps are kept as sent.
 */
public class ChassisDevice extends SerialDevice {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final MiniHttp http;
    private final Map<String, byte[]> maps = new LinkedHashMap<>();
    private final JSONArray anchors = new JSONArray();
    private String current = "map1", restrict = "{\"waypoints\":[]}";
    private double x, y, theta;
    private int model = 1, io = 1, battery = 80, charge = 0;
    private boolean poseOn = false;
    private Thread status;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public ChassisDevice(int httpPort) throws IOException {
        http = new MiniHttp(httpPort, this::handle);
        // a grey map with a dark border
        maps.put(current, StandUtil.png(200, 150, (px, py) -> px == 0 || py == 0 || px == 199 || py == 149 ? 0x404040 : 0xcccccc));
    }

    public int httpPort() {
        return http.port();
    }

    public static void main(String[] args) throws IOException {
        serve(new ChassisDevice(0) {
            @Override
            public void start() {
                super.start();
                System.out.println("http on 127.0.0.1:" + httpPort());
            }
        }, "estop 0|1 | battery <n>", args);
    }

    @Override
    public void start() {
        super.start();
        status = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (this) {
                    reply("core_data{0 0 " + io + " " + battery + " " + charge + "}");
                }
            }
        }, "chassis-status");
        status.setDaemon(true);
        status.start();
    }

    @Override
    public void close() {
        if (status != null) {
            status.interrupt();
        }
        http.close();
        super.close();
    }

    @Override
    protected boolean command(String[] w) {
        if (w.length == 2 && w[0].equals("estop") && w[1].matches("[01]")) {
            io = w[1].equals("1") ? 0 : 1;
        } else if (w.length == 2 && w[0].equals("battery") && w[1].matches("\\d+")) {
            battery = Integer.parseInt(w[1]);
        } else {
            return false;
        }
        reply("core_data{0 0 " + io + " " + battery + " " + charge + "}");
        return true;
    }

    @Override
    protected int consume(byte[] b, int n) {
        for (int i = 0; i < n; i++) {
            if (b[i] == '\n') {
                String cmd = line.toString(StandardCharsets.UTF_8).trim();
                line.reset();
                if (!cmd.isEmpty()) {
                    received.add(cmd);
                    try {
                        answer(cmd);
                    } catch (RuntimeException e) {
                        reply(cmd + ":error");
                    }
                }
            } else {
                line.write(b[i]);
            }
        }
        return n;
    }

    private void answer(String cmd) {
        String arg = cmd.contains("[") && cmd.endsWith("]") ? cmd.substring(cmd.indexOf('[') + 1, cmd.length() - 1) : "";
        if (cmd.equals("model:request")) {
            reply("model:" + model);
        } else if (cmd.startsWith("model:")) {
            model = cmd.equals("model:mapping") ? 2 : cmd.equals("model:remap") ? 3 : 1;
            reply("model:" + model);
        } else if (cmd.equals("ip:request")) {
            reply("ip:wlan0:127.0.0.1:" + http.port());
        } else if (cmd.equals("nav:get_pose[on]")) {
            poseOn = true;
            reply("nav:get_pose:ok");
            pose();
        } else if (cmd.startsWith("move[")) {
            move(arg.split(","), cmd);
        } else if (cmd.startsWith("goal:nav[")) {
            String[] v = arg.split(",");
            reply(String.format(Locale.US, "nav_result{1 0 %s %s %s}", v[0], v[1], v[2]));
            x = Double.parseDouble(v[0]);
            y = Double.parseDouble(v[1]);
            theta = Double.parseDouble(v[2]);
            reply(String.format(Locale.US, "nav_result{3 0 %s %s %s}", v[0], v[1], v[2]));
            pose();
        } else if (cmd.startsWith("nav:set_flag_point[")) {
            String[] v = arg.split(",");
            JSONObject pose = MiniHttp.obj("x", Double.parseDouble(v[0]), "y", Double.parseDouble(v[1]), "theta", Double.parseDouble(v[2]));
            anchors.put(MiniHttp.obj("name", v[4], "type", v[3], "pose", pose));
            reply("set_flag_point:0");
        } else if (cmd.startsWith("nav:get_flag_point[")) {
            reply("get_flag_point:" + (anchor(arg) != null ? "0" : "-1"));
        } else if (cmd.startsWith("call_web[apply_map:")) {
            String name = arg.substring("apply_map:".length());
            if (maps.containsKey(name)) {
                current = name;
            }
            reply("apply_map:" + (current.equals(name) ? "ok" : "failed"));
        } else if (cmd.startsWith("dock:")) {
            charge = cmd.equals("dock:start") ? 1 : 0;
            reply("core_data{0 0 " + io + " " + battery + " " + charge + "}");
        } else {
            // save_map, keep_connect, switch_lidar[on], wifi[...], power_off, ...
            reply((cmd.contains("[") ? cmd.substring(0, cmd.indexOf('[')) : cmd) + ":ok");
        }
    }

    private void move(String[] v, String cmd) {
        double mm, deg;
        try {
            mm = Double.parseDouble(v[0]);
            deg = v.length > 1 ? Double.parseDouble(v[1]) : 0;
        } catch (NumberFormatException e) {
            reply(cmd + " done:-1");
            return;
        }
        if (io == 0 && (mm != 0 || deg != 0)) {
            reply(cmd + " done:-1");
            return;
        }
        theta += Math.toRadians(deg);
        x += mm / 1000 * Math.cos(theta);
        y += mm / 1000 * Math.sin(theta);
        reply(cmd + " done:" + (mm != 0 ? 16 : deg != 0 ? 17 : 19));
        pose();
    }

    private void pose() {
        if (poseOn) {
            reply(String.format(Locale.US, "nav:pose[%.3f,%.3f,%.3f]", x, y, theta));
        }
    }

    private JSONObject anchor(String name) {
        for (int i = 0; i < anchors.length(); i++) {
            if (anchors.optJSONObject(i).optString("name").equals(name)) {
                return anchors.optJSONObject(i);
            }
        }
        return null;
    }

    private void reply(String s) {
        send((s + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private synchronized MiniHttp.Response handle(MiniHttp.Request r) throws Exception {
        System.out.println("http " + r.method + " " + r.path);
        switch (r.path) {
            case "/reeman/position":
                return MiniHttp.Response.json(MiniHttp.obj("waypoints", anchors));
            case "/reeman/history_map": {
                JSONArray a = new JSONArray();
                for (Map.Entry<String, byte[]> m : maps.entrySet()) {
                    a.put(MiniHttp.obj("name", m.getKey(), "alias", m.getKey(), "map", mapJson(m.getValue())));
                }
                return MiniHttp.Response.json(MiniHttp.obj("maps", a));
            }
            case "/reeman/map": {
                JSONObject m = mapJson(maps.get(current));
                m.put("resolution", 0.05).put("origin_x", -5.0).put("origin_y", -3.75);
                return MiniHttp.Response.json(m);
            }
            case "/reeman/restrict_layer":
                return MiniHttp.Response.json(restrict);
            case "/cmd/restrict_layer":
                restrict = new JSONObject(r.text()).toString();
                return MiniHttp.Response.json(MiniHttp.obj("status", "success"));
            case "/upload/import_map": {
                String name = upload(r);
                return MiniHttp.Response.json(MiniHttp.obj("status", name != null ? "success" : "failed"));
            }
            case "/download/export_map": {
                byte[] png = maps.get(new JSONObject(r.text()).optString("name"));
                return png == null ? MiniHttp.Response.status(404) : new MiniHttp.Response(200, "image/png", png);
            }
            default:
                return MiniHttp.Response.status(404);
        }
    }

    /** The file part of a multipart upload, kept under its file name without extension. */
    private String upload(MiniHttp.Request r) {
        String s = new String(r.body, StandardCharsets.ISO_8859_1);
        int fn = s.indexOf("filename=\"");
        if (fn < 0) {
            return null;
        }
        String name = s.substring(fn + 10, s.indexOf('"', fn + 10)).replaceAll("\\.[^.]*$", "");
        int start = s.indexOf("\r\n\r\n", fn) + 4, end = s.lastIndexOf("\r\n--");
        byte[] data = new byte[Math.max(0, end - start)];
        System.arraycopy(r.body, start, data, 0, data.length);
        maps.put(name, data);
        return name;
    }

    private static JSONObject mapJson(byte[] png) {
        int w = png.length > 24 ? ((png[16] & 0xff) << 24 | (png[17] & 0xff) << 16 | (png[18] & 0xff) << 8 | (png[19] & 0xff)) : 0;
        int h = png.length > 24 ? ((png[20] & 0xff) << 24 | (png[21] & 0xff) << 16 | (png[22] & 0xff) << 8 | (png[23] & 0xff)) : 0;
        return MiniHttp.obj("width", w, "height", h, "image_url", "data:image/png;base64," + Base64.getEncoder().encodeToString(png));
    }
}

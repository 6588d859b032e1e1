// Stand-in for the ComfyUI photo service (/cf/login, /cf/recipes/option, /cf/comfy/submit, /cf/get/comfyimage and the result pictures) and its photo upload (/oss/aiCamera/result) on 127.0.0.1.
package com.cytadex.stand;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs any user in with a fresh token, which every other /cf call must carry as "Bearer". Each
 * recipe (generateId) has its input nodes, handed out as the option text. A submitted job needs a
 * known recipe, a value for each of its nodes and a picture for each LoadImage node; it runs for
 * the given time ("waiting"), then is "finished" with a picture: the workflow's input picture
 * handed back. An upload is taken when its sign is md5(mac + md5(file)); taken uploads are kept.
 * Replies carry "code" 200 (a number for login, text elsewhere, as the app reads them).
 */
public class ComfyServer {
    private static final class Job {
        final long done;
        final byte[] picture;

        Job(long done, byte[] picture) {
            this.done = done;
            this.picture = picture;
        }
    }

    private final MiniHttp http;
    private final long runMillis;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JSONArray> recipes = new ConcurrentHashMap<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    /** Taken uploads: mac and file of each. */
    public final List<Map<String, byte[]>> uploads = new CopyOnWriteArrayList<>();

    public ComfyServer(int port, long runMillis) throws IOException {
        this.runMillis = runMillis;
        http = new MiniHttp(port, this::handle);
    }

    /** The host to put in Setting comfyHost. */
    public String url() {
        return "http://127.0.0.1:" + http.port();
    }

    public void close() {
        http.close();
    }

    /** Adds a recipe whose input nodes are "nodeId:classType:input", e.g. "189:LoadImage:image", "31:KSampler:seed". */
    public void addRecipe(String generateId, String... nodes) throws Exception {
        JSONArray a = new JSONArray();
        for (String n : nodes) {
            String[] p = n.split(":");
            a.put(MiniHttp.obj("node_id", p[0], "class_type", p[1], "inputs", p[2], "custom_title", p[2], "node_seq", a.length()));
        }
        recipes.put(generateId, a);
    }

    private static MiniHttp.Response reply(Object code, Object... kv) throws Exception {
        JSONObject o = MiniHttp.obj(kv);
        return MiniHttp.Response.json(o.put("code", code));
    }

    private MiniHttp.Response handle(MiniHttp.Request r) throws Exception {
        System.out.println(r.method + " " + r.path + "?" + r.query + " " + (r.body.length < 300 ? r.text() : r.body.length + " bytes"));
        if (r.path.equals("/cf/login")) {
            JSONObject q = new JSONObject(r.text());
            if (q.optString("userId").isEmpty() || q.optString("password").isEmpty()) {
                return reply(401, "message", "user and password needed");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return reply(200, "data", MiniHttp.obj("token", token));
        }
        if (r.path.equals("/oss/aiCamera/result")) {
            Map<String, byte[]> p = parts(r);
            byte[] mac = p.getOrDefault("mac", new byte[0]), file = p.get("file");
            String sign = file == null ? "" : StandUtil.md5((new String(mac, StandardCharsets.UTF_8) + StandUtil.md5(file)).getBytes(StandardCharsets.UTF_8));
            if (!sign.equals(new String(p.getOrDefault("sign", new byte[0]), StandardCharsets.UTF_8))) {
                return reply("400", "message", "bad sign");
            }
            uploads.add(p);
            return reply("200", "message", "success");
        }
        if (r.path.startsWith("/cf/view/")) {
            Job j = jobs.get(r.path.substring(9).replace(".jpg", ""));
            return j == null || j.done > System.currentTimeMillis() ? MiniHttp.Response.status(404) : new MiniHttp.Response(200, "image/jpeg", j.picture);
        }
        if (!tokens.contains(r.headers.getOrDefault("authorization", "").replace("Bearer ", ""))) {
            return reply("401", "message", "login first");
        }
        switch (r.path) {
            case "/cf/recipes/option": {
                JSONArray nodes = recipes.get(StandUtil.param(r.query, "generateId"));
                return nodes == null ? reply("404", "message", "no such recipe") : reply("200", "result", MiniHttp.obj("option", nodes.toString()));
            }
            case "/cf/comfy/submit": {
                Map<String, byte[]> p = parts(r);
                JSONObject data = new JSONObject(new String(p.getOrDefault("data", "{}".getBytes()), StandardCharsets.UTF_8));
                JSONArray nodes = recipes.get(data.optString("generateId"));
                JSONObject option = data.optJSONObject("option");
                byte[] picture = null;
                for (int i = 0; nodes != null && option != null && i < nodes.length(); i++) {
                    JSONObject n = nodes.getJSONObject(i);
                    String id = n.getString("node_id");
                    boolean image = n.getString("class_type").equals("LoadImage");
                    if (!option.has(id) || image && !p.containsKey(id)) {
                        return reply("400", "message", "node " + id + " missing");
                    }
                    picture = image && picture == null ? p.get(id) : picture;
                }
                if (picture == null) {
                    return reply("400", "message", "no recipe, option or picture");
                }
                String id = UUID.randomUUID().toString().replace("-", "");
                jobs.put(id, new Job(System.currentTimeMillis() + runMillis, picture));
                return reply("200", "result", MiniHttp.obj("requestId", id));
            }
            case "/cf/get/comfyimage": {
                String id = StandUtil.param(r.query, "requestId");
                Job j = jobs.get(id);
                if (j == null) {
                    return reply("404", "message", "no such request");
                }
                boolean done = j.done <= System.currentTimeMillis();
                return reply("200", "result", MiniHttp.obj("requestId", id, "status", done ? "finished" : "waiting",
                        "images", done ? "http://" + r.headers.get("host") + "/cf/view/" + id + ".jpg" : ""));
            }
            default:
                return MiniHttp.Response.status(404);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> parts(MiniHttp.Request r) {
        Map<String, byte[]> m = new HashMap<>();
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return m;
        }
        String dash = "--" + type.substring(b + 9).replace("\"", "");
        String s = new String(r.body, StandardCharsets.ISO_8859_1);
        for (int at = s.indexOf(dash); at >= 0; ) {
            int next = s.indexOf(dash, at + dash.length());
            int head = s.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String h = s.substring(at, head);
            int n = h.indexOf("name=\"");
            if (n >= 0) {
                m.put(h.substring(n + 6, h.indexOf('"', n + 6)), Arrays.copyOfRange(r.body, head + 4, next - 2));
            }
            at = next;
        }
        return m;
    }

    /** java ... ComfyServer [port [seconds a job runs [minutes]]]: stdin takes the commands below. */
    public static void main(String[] args) throws Exception {
        ComfyServer s = new ComfyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, 1000 * (args.length > 1 ? Long.parseLong(args[1]) : 8));
        StandUtil.console("Comfy on " + s.url() + " (setting comfyHost)", "recipe <generateId> <nodeId:classType:input ...>",
                args.length > 2 ? Long.parseLong(args[2]) : 60, w -> {
                    try {
                        if (w[0].equals("recipe") && w.length >= 3) {
                            s.addRecipe(w[1], Arrays.copyOfRange(w, 2, w.length));
                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                    return false;
                });
    }
}

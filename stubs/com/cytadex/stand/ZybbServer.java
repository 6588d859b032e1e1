// Stand-in for the ZYBB shop API on 127.0.0.1: price list (/api/vendor/front/category/third/party/list), ad areas (/api/vendor/electronic/menu/ad/list), electronic menu (/api/vendor/electronic/menu/list), single ad picture (/api/vendor/electronic/menu/ad/single) and the pictures they name (/img/<name>.png).
package com.cytadex.stand;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps each shop's price list (categories with their products), ad areas, menu entries and
 * single ad pictures, as the shop owner sets them. The price list and the ads need the shop
 * token the stand-in was made with (errorCode 401 otherwise). A picture name stands for a 64x64
 * picture in a colour of its own; a single ad's hash is the MD5 of its picture, so it changes when
 * the picture does. Replies are {"errorCode":200,"message":"success","result":...,"traceId":...}.
 */
public class ZybbServer {
    private static final String API = "/api/vendor/";

    private static final class Shop {
        final Map<String, JSONObject> categories = new LinkedHashMap<>();
        final JSONArray ads = new JSONArray(), menus = new JSONArray();
        final Map<String, String> singles = new ConcurrentHashMap<>();
    }

    private final MiniHttp http;
    private final String token;
    private final Map<String, Shop> shops = new ConcurrentHashMap<>();
    private int ids, traces;

    public ZybbServer(int port, String token) throws IOException {
        this.token = token;
        http = new MiniHttp(port, this::handle);
    }

    public String url() {
        return "http://127.0.0.1:" + http.port();
    }

    public void close() {
        http.close();
    }

    private Shop shop(String id) {
        return shops.computeIfAbsent(id, k -> new Shop());
    }

    private String img(String name) {
        return url() + "/img/" + name + ".png";
    }

    public synchronized void addProduct(String shopId, String categoryId, String categoryName, String name, double price, String spec) throws Exception {
        JSONObject c = shop(shopId).categories.computeIfAbsent(categoryId, k -> MiniHttp.obj(
                "category", MiniHttp.obj("id", categoryId, "name", categoryName, "categoryAnnotation", ""), "products", new JSONArray()));
        c.getJSONArray("products").put(MiniHttp.obj("id", "p" + ++ids, "name", name, "price", price, "spec", spec,
                "picture", img(name), "sellOut", false, "onSell", true));
    }

    /** Changes a product's price and whether it is sold out. */
    public synchronized void update(String shopId, String name, double price, boolean sellOut) throws Exception {
        for (JSONObject c : shop(shopId).categories.values()) {
            JSONArray ps = c.getJSONArray("products");
            for (int i = 0; i < ps.length(); i++) {
                if (ps.getJSONObject(i).getString("name").equals(name)) {
                    ps.getJSONObject(i).put("price", price).put("sellOut", sellOut);
                }
            }
        }
    }

    public synchronized void addMenu(String shopId, String code, String name, String price, String spec) {
        shop(shopId).menus.put(MiniHttp.obj("categoryCode", code, "showCode", code, "name", name, "emenuName", name,
                "price", price, "spec", spec, "imageUrl", img(name)));
    }

    public synchronized void addAdArea(String shopId, int width, int height, int period, String... pictures) {
        JSONArray p = new JSONArray();
        for (String name : pictures) {
            p.put(MiniHttp.obj("type", "image", "imageUrl", img(name)));
        }
        shop(shopId).ads.put(MiniHttp.obj("width", width, "height", height, "period", period, "pictures", p));
    }

    /** Puts the picture name up as the shop's single ad under code. */
    public void setSingle(String shopId, String code, String picture) {
        shop(shopId).singles.put(code, picture);
    }

    static byte[] picture(String name) {
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        return StandUtil.png(64, 64, (x, y) -> x < 4 || y < 4 || x > 59 || y > 59 ? 0x202020 : rgb);
    }

    private synchronized MiniHttp.Response handle(MiniHttp.Request r) throws Exception {
        System.out.println(r.method + " " + r.path + "?" + r.query);
        if (r.path.startsWith("/img/") && r.path.endsWith(".png")) {
            return new MiniHttp.Response(200, "image/png", picture(r.path.substring(5, r.path.length() - 4)));
        }
        String shopId = StandUtil.param(r.query, "shopId");
        boolean needsToken = !shopId.isEmpty();
        Shop shop = shop(needsToken ? shopId : StandUtil.param(r.query, "storeId"));
        if (needsToken && !token.equals(StandUtil.param(r.query, "token"))) {
            return MiniHttp.Response.json(MiniHttp.obj("errorCode", 401, "message", "token invalid", "traceId", "t" + ++traces));
        }
        Object result;
        switch (r.path.startsWith(API) ? r.path.substring(API.length()) : "") {
            case "front/category/third/party/list":
                result = new JSONArray(shop.categories.values());
                break;
            case "electronic/menu/ad/list":
                result = shop.ads;
                break;
            case "electronic/menu/list":
                result = shop.menus;
                break;
            case "electronic/menu/ad/single":
                String name = shop.singles.get(StandUtil.param(r.query, "code"));
                if (name == null) {
                    return MiniHttp.Response.json(MiniHttp.obj("errorCode", 404, "message", "no such ad", "traceId", "t" + ++traces));
                }
                String hash = StandUtil.md5(picture(name));
                result = MiniHttp.obj("url", img(name), "hash", hash);
                break;
            default:
                return MiniHttp.Response.status(404);
        }
        return MiniHttp.Response.json(MiniHttp.obj("errorCode", 200, "message", "success", "result", result, "traceId", "t" + ++traces));
    }

    /** java ... ZybbServer [port [token [minutes]]]: stdin takes the commands below. */
    public static void main(String[] args) throws Exception {
        ZybbServer s = new ZybbServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : "token1");
        StandUtil.console("ZYBB shop API on " + s.url() + " (Setting zybbUrl " + s.url() + API + "front/category/third/party/list, zybbToken " + s.token + ")",
                "product <shop> <categoryId> <categoryName> <name> <price> <spec> | update <shop> <name> <price> soldout|onsale"
                        + " | menu <shop> <code> <name> <price> <spec> | ad <shop> <w> <h> <seconds> <picture ...> | single <shop> <code> <picture>",
                args.length > 2 ? Long.parseLong(args[2]) : 60, w -> {
                    try {
                        switch (w[0] + w.length) {
                            case "product7":
                                s.addProduct(w[1], w[2], w[3], w[4], Double.parseDouble(w[5]), w[6]);
                                return true;
                            case "update5":
                                s.update(w[1], w[2], Double.parseDouble(w[3]), w[4].equals("soldout"));
                                return true;
                            case "menu6":
                                s.addMenu(w[1], w[2], w[3], w[4], w[5]);
                                return true;
                            case "single4":
                                s.setSingle(w[1], w[2], w[3]);
                                return true;
                            default:
                                if (w[0].equals("ad") && w.length >= 6) {
                                    s.addAdArea(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]),
                                            java.util.Arrays.copyOfRange(w, 5, w.length));
                                    return true;
                                }
                                return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                });
    }
}

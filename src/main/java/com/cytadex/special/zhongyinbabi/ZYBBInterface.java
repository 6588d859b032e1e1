/*
 * Fetches a store's category, ad and menu data as JSON from a remote HTTPS API, and downloads
 * images for display. OkHttp is set up to use the platform's default certificate trust and
 * hostname checks. Gson parses each reply into a map, and the lists in its "result" entry are
 * published through public static fields. When a reply differs from the copy kept in Setting, the
 * new copy is saved and, for categories and ads, an update flag is raised. getAdSingleImage
 * remembers image hashes per view and per store/code pair, so callers know whether to redraw or
 * re-cache. Every request uses the blocking execute call, so each caller waits for the full round
 * trip.
 */
package com.cytadex.special.zhongyinbabi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cytadex.config.Setting;
import com.cytadex.model.zybb.ZybbAdSingleImage;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All state is static, so every caller in the process shares one pair of clients, one set of
 * parsed results and both hash caches.
 */
public class ZYBBInterface {
    /**
     * Created lazily with 5-second timeouts by whichever of getData, getAdData, getAdSingleImage
     * or getMenu runs first; the others reuse it.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Used only by getImage, with shorter 2-second timeouts.
     */
    private static OkHttpClient okHttpClient2;
    private static String shopId = "777777";
    private static String token = "YOUR_TOKEN";
    /**
     * Each parse overwrites these maps, so they hold the most recent reply of their kind.
     */
    private static Map<String, Object> map, menuMap, adMap;
    public static List<Map<String, Object>> priceData, menuData, adData;
    /**
     * Hold the last parsed "errorCode" value; getData and getAdData also return it.
     */
    private static double errorCode, adErrorCode;
    /**
     * Both start true, and the fetch methods here only ever set them to true, when a changed reply
     * is saved.
     */
    public static boolean isDataUpdate = true, isAdDataUpdate = true;
    private static String dataUrl = "https://api.shop.example/api/vendor/front/category/third/party/list";
    private static String adDataUrl = "https://api.shop.example/api/vendor/electronic/menu/ad/list";

    /**
     * Maps a view uuid to the last image hash seen for it; getAdSingleImage uses it to decide
     * drawNeeded.
     */
    private static ConcurrentHashMap<String, String> cachedImagHash = new ConcurrentHashMap<String, String>();
    /**
     * Maps a "storeId_code" key to the last hash seen for that pair; getAdSingleImage uses it to
     * decide cacheNeeded.
     */
    private static ConcurrentHashMap<String, String> cachedImagHash2 = new ConcurrentHashMap<String, String>();

    /**
     * Returns the reply's errorCode as a double: 200 on success, another server code on failure,
     * -1 on an IOException and -2 on any other exception.
     */
    public static double getData(String theToken, String theShopId, String theDataUrl) {
            // The token goes into the query string unencoded, so its characters must already be
            // legal in a URL.
            String targetUrl = theDataUrl + "?shopId=" + theShopId + "&token=" + theToken;
            Log.i("Test20241008", "zybb getData step1");

            // 初始化OkHttpClient，使用系统默认SSL验证
            if (okHttpClient == null) {
                // Builds the same client that init() builds; the trust manager is passed so that
                // OkHttp works with the same platform trust the socket factory uses.
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS) // 设置连接超时时间为5秒
                        .readTimeout(5, TimeUnit.SECONDS) // 设置读取超时时间为5秒
                        .sslSocketFactory(createSSLSocketFactory(), new X509TrustManager() {
                            @Override
                            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                            // Delegates to the platform default trust manager, so server chains
                            // are checked against the system trust store.
                            @Override
                            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { defaultTrustManager().checkServerTrusted(chain, authType); }

                            @Override
                            public X509Certificate[] getAcceptedIssuers() { return defaultTrustManager().getAcceptedIssuers(); }
                        })
                        .hostnameVerifier(new SystemHostnameVerifier())
                        .build();
            }

            Request request = new Request.Builder()
                    .url(targetUrl)
                    .build();

            Call call = okHttpClient.newCall(request);
            long startTime = System.currentTimeMillis();
            Log.i("Test20241008", "zybb getData step2");

            try {
                // Runs synchronously; timeouts and network failures surface as IOException and end
                // in the -1 branch.
                Response response = call.execute();
                String respData = response.body().string();
                long timeDuration = System.currentTimeMillis() - startTime;
                LogUtil.i("Communicate", "receive data " + respData + "cost " + timeDuration);
                // 使用Gson将JSON字符串转换为Map
                map = new Gson().fromJson(respData, new TypeToken<Map<String, Object>>(){}.getType());
                // Gson parses JSON numbers into Double when the target type is Object, which is
                // why errorCode is cast to Double.
                priceData = (List<Map<String, Object>>) map.get("result");
                // If "errorCode" is missing, unboxing null into the primitive field throws, and
                // the method returns -2. The same happens if the body is empty, because Gson then
                // yields a null map.
                errorCode = (Double)map.get("errorCode");

                if (priceData != null) {
                    Log.i("Test20241008", "zybb getData step3");
                    LogUtil.i("Communicate", "receive data category size" + priceData.size());
                } else {
                    Log.i("Test20241008", "zybb getData step4");
                }

                LogUtil.i("Communicate", "receive data errorcode " + map.get("errorCode"));
                // priceData has already been replaced at this point, so a non-200 reply still
                // overwrites the published list, possibly with null.
                if (errorCode != 200) {
                    LogUtil.i("Communicate", "receive data description " + map.get("message"));
                } else {
                    // Compares the raw body as received, not a re-serialized map as getAdData
                    // does. Any difference at all counts as new data.
                    if (Setting.getStringItem("zybbData").equals(respData)) {
                        LogUtil.i("Communicate", "zybb data unchanged do not save");
                    } else {
                        Setting.setStringItem("zybbData", respData);
                        LogUtil.i("Communicate", "save as default data");
                        isDataUpdate = true;
                    }
                }
                return errorCode;
            } catch (IOException e) {
                long timeDuration = System.currentTimeMillis() - startTime;
                LogUtil.i("Communicate", "receive data IOException cost " + timeDuration);
                // -1 and -2 cannot collide with a real HTTP-style code such as 200, so callers can
                // tell local failures apart from server errors.
                return -1;
            } catch(Exception e) {
                LogUtil.e("Communicate", "receive data error ", e);
                return -2;
            }
    }

    /**
     * Follows getData step for step, with three differences: it sends an extra request header,
     * drops "traceId" before comparing, and uses its own Setting key and flag.
     */
    public static double getAdData(String theToken, String theShopId, String theDataUrl) {
            String targetUrl = theDataUrl + "?shopId=" + theShopId + "&token=" + theToken;
            Log.i("Test20241008", "zybb getAdData step1");

            // 初始化OkHttpClient，使用系统默认SSL验证
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS) // 设置连接超时时间为5秒
                        .readTimeout(5, TimeUnit.SECONDS) // 设置读取超时时间为5秒
                        .sslSocketFactory(createSSLSocketFactory(), new X509TrustManager() {
                            @Override
                            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                            @Override
                            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { defaultTrustManager().checkServerTrusted(chain, authType); }

                            @Override
                            public X509Certificate[] getAcceptedIssuers() { return defaultTrustManager().getAcceptedIssuers(); }
                        })
                        .hostnameVerifier(new SystemHostnameVerifier())
                        .build();
            }

            Request request = new Request.Builder()
                    .addHeader("xs-user-version", "v500")
                    .url(targetUrl)
                    .build();
            // Logs the URL without the token parameter.
            LogUtil.i("Communicate", "getAdData " + theDataUrl + "?shopId=" + theShopId);

            Call call = okHttpClient.newCall(request);
            long startTime = System.currentTimeMillis();
            Log.i("Test20241008", "zybb getAdData step2");

            try {
                Response response = call.execute();
                String respData = response.body().string();
                long timeDuration = System.currentTimeMillis() - startTime;
                LogUtil.i("Communicate", "receive adData " + respData + "cost " + timeDuration);
                // 使用Gson将JSON字符串转换为Map
                adMap = new Gson().fromJson(respData, new TypeToken<Map<String, Object>>(){}.getType());
                // 删除多余的条目
                adMap.remove("traceId");
                // Re-serializing after traceId is removed means a reply that differs only in
                // traceId matches the saved copy and is not saved again.
                String adMapJson = new Gson().toJson(adMap);

                adData = (List<Map<String, Object>>) adMap.get("result");
                adErrorCode = (Double)adMap.get("errorCode");

                if (adData != null) {
                    Log.i("Test20241008", "zybb getAdData step3");
                    LogUtil.i("Communicate", "receive adData ad size" + adData.size());
                } else {
                    Log.i("Test20241008", "zybb getAdData step4");
                }

                LogUtil.i("Communicate", "receive adData errorcode " + adMap.get("errorCode"));
                if (adErrorCode != 200) {
                    LogUtil.i("Communicate", "receive adData description " + adMap.get("message"));
                } else {
                    // As in getData, adData is already replaced before the code check; only a 200
                    // reply can raise isAdDataUpdate.
                    if (Setting.getStringItem("zybbAdData").equals(adMapJson)) {
                        LogUtil.i("Communicate", "zybb adData unchanged do not save");
                    } else {
                        Setting.setStringItem("zybbAdData", adMapJson);
                        LogUtil.i("Communicate", "save as default adData");
                        isAdDataUpdate = true;
                    }
                }
                return adErrorCode;
            } catch (IOException e) {
                long timeDuration = System.currentTimeMillis() - startTime;
                LogUtil.i("Communicate", "receive adData IOException cost " + timeDuration);
                return -1;
            } catch(Exception e) {
                LogUtil.e("Communicate", "receive adData error ", e);
                return -2;
            }
    }

    /**
     * Returns null on a non-200 reply, on an empty url or hash, or on any exception. For example,
     * a null "result" makes the result.get call throw, and the catch then returns null.
     */
    public static ZybbAdSingleImage getAdSingleImage(String uuid, String storeId, String code, String getAdSingleImageUrl) {
        init();
        // Unlike the other fetches, this request carries no token.
        String targetUrl = getAdSingleImageUrl + "?storeId=" + storeId + "&code=" + code;

        Request request = new Request.Builder()
                .url(targetUrl)
                .build();

        Call call = okHttpClient.newCall(request);
        long startTime = System.currentTimeMillis();
        // Stays null unless a 200 reply carries both a non-empty url and a non-empty hash.
        ZybbAdSingleImage zybbAdSingleImage = null;

        try {
            Response response = call.execute();
            String respData = response.body().string();
            long timeDuration = System.currentTimeMillis() - startTime;
            LogUtil.i("Communicate", "receive getAdSingleImage " + respData + "cost " + timeDuration);
            Map<String, Object> map = new Gson().fromJson(respData, new TypeToken<Map<String, Object>>(){}.getType());

            // Checking for null before casting lets a reply without errorCode fall through to a
            // null return instead of an exception.
            if (map != null && map.get("errorCode") != null && (Double)map.get("errorCode") == 200) {
                Map<String, Object> result = (Map<String, Object>)map.get("result");
                String url = (String)result.get("url");
                String hash = (String)result.get("hash");

                if (url != null && hash != null && !url.equals("") && !hash.equals("")) {
                    // 对同一个控件uuid 需要hash值变化时draw, hash值不变则不需要
                    if (cachedImagHash.containsKey(uuid)) {
                        // Example: the first call for uuid "A" with hash "h1" stores it and sets
                        // drawNeeded 1. A repeat with "h1" gives drawNeeded 0. A later "h2"
                        // replaces the stored hash and gives drawNeeded 1 again.
                        if (hash.equals(cachedImagHash.get(uuid))) {
                            LogUtil.i("CustomArea", "getAdSingleImage uuuid: " + uuid + " hash fit in cachedImagHash");
                            // cacheNeeded starts at 0 in every branch; the store/code check below
                            // may raise it to 1.
                            zybbAdSingleImage = newZybbAdSingleImage(url, hash, storeId, code, 0, 0);
                        } else {
                            LogUtil.i("CustomArea", "getAdSingleImage uuuid: " + uuid + " new hash and refresh cachedImagHash");
                            cachedImagHash.put(uuid, hash);
                            zybbAdSingleImage = newZybbAdSingleImage(url, hash, storeId, code, 1, 0);
                        }
                    } else {
                        LogUtil.i("CustomArea", "getAdSingleImage uuuid: " + uuid + " init hash in cachedImagHash");
                        cachedImagHash.put(uuid, hash);
                        zybbAdSingleImage = newZybbAdSingleImage(url, hash, storeId, code, 1, 0);
                    }

                    // 对同一个页面目录 需要hash值变化刷新cache, hash值不变则不需要
                    String cacheKey = storeId + "_" + code;

                    // This check is independent of the uuid check. If two views show the same
                    // storeId and code, the second view gets drawNeeded 1 on its first call, but
                    // cacheNeeded stays 0 because the pair's hash is already recorded.
                    if (cachedImagHash2.containsKey(cacheKey)) {
                        if (!hash.equals(cachedImagHash2.get(cacheKey))) {
                            cachedImagHash2.put(cacheKey, hash);
                            // zybbAdSingleImage is non-null here, because every branch of the uuid
                            // check above assigns it.
                            zybbAdSingleImage.cacheNeeded = 1;
                        }
                    } else {
                        cachedImagHash2.put(cacheKey, hash);
                        zybbAdSingleImage.cacheNeeded = 1;
                    }
                } else {
                    LogUtil.i("CustomArea", "getAdSingleImage uuuid: " + uuid + " failed get url,hash");
                }
            }
        } catch (Exception e) {
            LogUtil.e("CustomArea", "getAdSingleImage failed ", e);
        }

        // The hash caches are updated before the result is returned, so a caller that ignores the
        // flags still won't get them raised again for the same hash.
        return zybbAdSingleImage;
    }

    /**
     * Returns nothing. On success it updates menuData and the saved "zybbMenuData" copy; on a
     * non-200 reply or any exception, menuData keeps its previous value.
     */
    public static void getMenu(String storeId, String getMenuUrl) {
        init();
        String targetUrl = getMenuUrl + "?storeId=" + storeId;

        Request request = new Request.Builder()
                .url(targetUrl)
                .build();

        Call call = okHttpClient.newCall(request);
        long startTime = System.currentTimeMillis();

        try {
            Response response = call.execute();
            String respData = response.body().string();
            long timeDuration = System.currentTimeMillis() - startTime;
            LogUtil.i("Communicate", "receive getMenu " + respData + "cost " + timeDuration);
            menuMap = new Gson().fromJson(respData, new TypeToken<Map<String, Object>>(){}.getType());

            if (menuMap != null && menuMap.get("errorCode") != null && (Double)menuMap.get("errorCode") == 200) {
                // 删除多余的条目
                menuMap.remove("traceId");
                // Re-serialized without traceId for the same reason as in getAdData, so replies
                // that differ only in traceId are not saved again.
                String menuMapJson = new Gson().toJson(menuMap);
                menuData = (List<Map<String, Object>>) menuMap.get("result");

                // Unlike the other two fetches, no update flag is raised when the menu changes.
                if (Setting.getStringItem("zybbMenuData").equals(menuMapJson)) {
                    LogUtil.i("CustomArea", "zybb menuData unchanged do not save");
                } else {
                    Setting.setStringItem("zybbMenuData", menuMapJson);
                    LogUtil.i("CustomArea", "save as default menuData " + menuMapJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("CustomArea", "getMenu failed ", e);
        }
    }

    /**
     * Returns null on an empty body, on bytes BitmapFactory cannot decode, or on an IOException.
     * Other runtime exceptions are not caught here and reach the caller.
     */
    public static Bitmap getImage(String imgUrl) {
        if (okHttpClient2 == null) {
            // Uses the same trust and hostname setup as the main client, but with 2-second
            // timeouts.
            okHttpClient2 = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.SECONDS) // 设置连接超时时间为2秒
                    .readTimeout(2, TimeUnit.SECONDS) // 设置读取超时时间为2秒
                    .sslSocketFactory(createSSLSocketFactory(), new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { defaultTrustManager().checkServerTrusted(chain, authType); }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() { return defaultTrustManager().getAcceptedIssuers(); }
                    })
                    .hostnameVerifier(new SystemHostnameVerifier())
                    .build();
        }

        // 进行图片加载
        Request iquest = new Request.Builder().url(imgUrl).build();
        Call icall = okHttpClient2.newCall(iquest);
        try {
            Response iresponse = icall.execute();
            // 图片数据
            byte[] data = iresponse.body().bytes();
            iresponse.body().close();
            // 判断数据是否为空
            if (data != null && data.length != 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. A 1920×1080 image
                // therefore takes about 4 MB rather than 8 MB, at the cost of alpha and some color
                // depth.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);
                if (bitmap == null) {
                    return null;
                }
                LogUtil.i("CustomArea", "get image url " + imgUrl + " bitmap width: " + bitmap.getWidth() + " height: " + bitmap.getHeight());

                return bitmap;
            } else {
                return null;
            }
        } catch (IOException e) {
            // Timeouts and network errors are reported only as a null bitmap; nothing is logged.
            return null;
        }
    }

    // 用于忽略SSL证书验证的信任管理器
    private static class TrustAllCerts implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
        public X509Certificate[] getAcceptedIssuers() { return null; }
    }

    // 创建SSLSocketFactory用于OkHttp客户端
    private static SSLSocketFactory createSSLSocketFactory() {
        // If getting or setting up the TLS context throws, the exception is dropped and null is
        // returned.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key manager means no client certificate is offered; server trust comes from
            // the platform default trust manager.
            sc.init(null, new TrustManager[] { defaultTrustManager() }, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) { }
        return ssfFactory;
    }

    // 自定义HostnameVerifier，使用系统默认主机名校验
    private static class SystemHostnameVerifier implements HostnameVerifier {
        /**
         * Delegates to HttpsURLConnection's default verifier, so host names are matched against
         * the certificate by the platform's rules.
         */
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * Created once by defaultTrustManager() and shared by the socket factories and every anonymous
     * trust manager above.
     */
    private static X509TrustManager sDefaultTrustManager;

    // 获取系统默认的证书信任管理器
    private static synchronized X509TrustManager defaultTrustManager() {
        // The method is synchronized, so concurrent first calls build only one instance.
        if (sDefaultTrustManager == null) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                // Initialising the factory with a null KeyStore selects the system trust store;
                // its first trust manager is taken to be the X509 one. A GeneralSecurityException
                // becomes an unchecked IllegalStateException, which propagates out of client
                // setup.
                sDefaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return sDefaultTrustManager;
    }

    // 初始化OkHttpClient，使用系统默认SSL验证
    private static void init() {
        // Only creates the client when none exists yet; later calls, and clients built inline by
        // getData or getAdData, leave the existing one in place.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS) // 设置连接超时时间为5秒
                    .readTimeout(5, TimeUnit.SECONDS) // 设置读取超时时间为5秒
                    .sslSocketFactory(createSSLSocketFactory(), new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { defaultTrustManager().checkServerTrusted(chain, authType); }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() { return defaultTrustManager().getAcceptedIssuers(); }
                    })
                    .hostnameVerifier(new SystemHostnameVerifier())
                    .build();
        }
    }

    /**
     * Fills a new result object field by field; the code argument is stored as codeId. The two int
     * flags are passed as 0 or 1 by getAdSingleImage.
     */
    private static ZybbAdSingleImage newZybbAdSingleImage(String url, String hash, String storeId, String code, int drawNeeded, int cacheNeeded) {
        ZybbAdSingleImage zybbAdSingleImage = new ZybbAdSingleImage();
        zybbAdSingleImage.url = url;
        zybbAdSingleImage.hash = hash;
        zybbAdSingleImage.storeId = storeId;
        zybbAdSingleImage.codeId = code;
        zybbAdSingleImage.drawNeeded = drawNeeded;
        zybbAdSingleImage.cacheNeeded = cacheNeeded;
        return zybbAdSingleImage;
    }
}

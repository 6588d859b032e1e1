/*
 * Wraps three POST endpoints of a remote HTTP API whose host can be swapped through a setting,
 * turning each reply into a Result kept in one static map shared between OkHttp callback threads
 * and polling callers. Every read or write of that map holds the XZInterface class lock, either
 * through the synchronized static methods or through the explicit blocks in the callbacks. A reply
 * is parsed with Gson into an untyped map, so JSON numbers arrive as Double and nested objects as
 * LinkedTreeMap, which is what the casts below rely on. A network failure, or a reply that throws
 * while being parsed, stores nothing, so the poller can only time out.
 */
package com.cytadex.special.xingyan;

import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static holder for the results of the partner HTTP calls. Each request method returns at once and
 * enqueues an async POST. Its callback later stores a Result under the caller's flag, which
 * callers poll through searchResult.
 */
public class XZInterface {
    /**
     * Content type for every request body; all three calls send JSON, even when the body is just
     * the empty object.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Maps a caller-chosen flag to the Result stored for it; entries leave only through
     * cleanResult, and a second store under the same flag overwrites the first.
     */
    private static HashMap<String, XZInterface.Result> resultMap = new HashMap<>();

    /**
     * Each base URL passes through at() with the key xzHost before its query string is appended,
     * so when that setting is present only the path here stays fixed.
     */
    private static final String tokenRefreshUrl = "https://partner.example/appForeignAPI/app/user/generatingToken";
    private static final String getDeviceIdUrl = "https://partner.example/appForeignAPI/app/lift/getPostScreenMac";
    private static final String getScreenInfoUrl = "https://partner.example/appForeignAPI/app/screen/fetchScreenInfo";

    /**
     * url with its scheme and host replaced by the value of the setting hostKey when that is set,
     * e.g. "http://127.0.0.1:8080" + "/appForeignAPI/app/user/generatingToken?...".
     */
    static String at(String url, String hostKey) {
        return Setting.at(url, hostKey);
    }

    /**
     * Lookup does not remove the entry, so a flag can be read again until cleanResult drops it;
     * null means no reply has been stored yet or the call failed.
     */
    public static synchronized XZInterface.Result searchResult(String uuid) {
        return resultMap.get(uuid);
    }

    public static synchronized void cleanResult() {
        // Pruning is skipped until there are more than 10 entries, so 8 stale entries simply stay;
        // with 11, each one older than 30 s is removed and fresh ones are kept. Removal goes
        // through the iterator because removing from the map during entry iteration would throw
        // ConcurrentModificationException.
        if(resultMap.size() > 10) {
            Log.i("Test", "clean start size: " + resultMap.size());
            Iterator<Map.Entry<String,XZInterface.Result>> iterator =  resultMap.entrySet().iterator();
            while(iterator.hasNext()){
                if(iterator.next().getValue().isExpired()) {
                    iterator.remove();
                }
            }
            Log.i("Test", "clean end size: " + resultMap.size());
        }
    }

    public static void tokenRefresh(String edeviceId, String flag) {
        long start_time1 = System.currentTimeMillis();

        // The channel name is sent twice, in the query string and again in the JSON body, with
        // type fixed at 1.
        String url = at(tokenRefreshUrl, "xzHost") + "?channelName="  + edeviceId + "&type=1";

        JSONObject json = new JSONObject();
        try {
            json.put("channelName", edeviceId);
            json.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new client is built per call, with a 10 s connect limit and a 20 s read limit. These
        // outlast the waits XZLogicManager uses (10 s here, 1 s for the other two calls), so a
        // late reply can still be stored after the poller has given up.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is stored on failure; the waiting caller learns of it only when its own
                // deadline passes.
                e.printStackTrace();
                LogUtil.e("Communicate", "error tokenRefresh 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseText = response.body().string();
                    LogUtil.i("Communicate", "tokenRefresh 耗时： " + (System.currentTimeMillis() - start_time1));

                    Gson gson = new Gson();
                    // A status of 200 arrives as the Double 200.0, which the (double) cast
                    // unboxes. A reply that is not a JSON object, or a null body, throws into the
                    // catch below and no result is stored.
                    Map<String, Object> map = gson.fromJson(responseText, new TypeToken<Map<String, Object>>() {
                    }.getType());

                    // generatedTime is taken when the reply is parsed, not when the request was
                    // sent, and isExpired and cleanResult measure age from this time.
                    XZInterface.Result result = new XZInterface.Result(System.currentTimeMillis());
                    if (map.containsKey("status")) {
                        result.put("status", (double)map.get("status"));
                    }
                    if (map.containsKey("msg")) {
                        result.put("msg", (String)map.get("msg"));
                    }
                    // data must be a JSON string here; any other type fails the cast, skips the
                    // store and so looks like a timeout to the caller.
                    if (map.containsKey("data")) {
                        result.put("data", (String)map.get("data"));
                    }

                    // The store runs on an OkHttp thread, so it takes the same class monitor as
                    // searchResult and cleanResult.
                    synchronized (XZInterface.class) { resultMap.put(flag, result); }
                } catch (Exception e) {
                    LogUtil.e("Communicate", "error tokenRefresh", e);
                }
            }
        });
    }

    public static void getDeviceId(String flag) {
        long start_time1 = System.currentTimeMillis();

        // Parameters go only in the query string (fixed version and type, plus this device's MAC
        // address from DataSource); the body is the empty object {}.
        String url = at(getDeviceIdUrl, "xzHost") + "?version=2.2.0&type=1&hardwareMac="  + DataSource.getInstance().getMacAddress();
        LogUtil.e("Communicate", "getDeviceId " + url);

        JSONObject json = new JSONObject();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.e("Communicate", "error getDeviceId 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseText = response.body().string();
                    LogUtil.i("Communicate", "getDeviceId 耗时： " + (System.currentTimeMillis() - start_time1) + " response: " + responseText);

                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(responseText, new TypeToken<Map<String, Object>>() {
                    }.getType());

                    XZInterface.Result result = new XZInterface.Result(System.currentTimeMillis());
                    if (map.containsKey("status")) {
                        result.put("status", (double)map.get("status"));
                    }
                    if (map.containsKey("msg")) {
                        result.put("msg", (String)map.get("msg"));
                    }
                    if (map.containsKey("data")) {
                        result.put("data", (String)map.get("data"));
                    }

                    synchronized (XZInterface.class) { resultMap.put(flag, result); }
                } catch (Exception e) {
                    LogUtil.e("Communicate", "error getDeviceId", e);
                }
            }
        });
    }

    public static void getScreenInfo(String elevatorDeviceId, String flag) {
        long start_time1 = System.currentTimeMillis();

        DataSource.getInstance().getMacAddress();
        // The screen number is the only parameter; as in getDeviceId, it goes in the query string
        // with an empty JSON body.
        String url = at(getScreenInfoUrl, "xzHost") + "?screenNumber="  + elevatorDeviceId;
        LogUtil.e("Communicate", "getScreenInfo " + url);

        JSONObject json = new JSONObject();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.e("Communicate", "error getScreenInfo 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseText = response.body().string();
                    LogUtil.i("Communicate", "getScreenInfo 耗时： " + (System.currentTimeMillis() - start_time1) + " response: " + responseText);

                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(responseText, new TypeToken<Map<String, Object>>() {
                    }.getType());

                    XZInterface.Result result = new XZInterface.Result(System.currentTimeMillis());
                    if (map.containsKey("status")) {
                        result.put("status", (double)map.get("status"));
                    }
                    // Unlike the other two calls, data is expected to be a JSON object, which Gson
                    // yields as a LinkedTreeMap, and msg is not kept.
                    if (map.containsKey("data")) {
                        result.put("data", (LinkedTreeMap) map.get("data"));
                    }

                    synchronized (XZInterface.class) { resultMap.put(flag, result); }
                } catch (Exception e) {
                    LogUtil.e("Communicate", "error getScreenInfo", e);
                }
            }
        });
    }




    /**
     * Holds the parsed reply fields keyed by their JSON names, plus the creation time and a flag
     * that is set only on the placeholder that waitForResult builds when no reply arrives in time.
     */
    static public class Result {
        private long generatedTime;
        private boolean isTimeout;
        private Map<String, Object> data;

        public Result (long generatedTime) {
            this.isTimeout = false;
            this.data = new HashMap<String, Object>();
            this.generatedTime = generatedTime;
        }

        public Result (long generatedTime, boolean isTimeout) {
            this.data = new HashMap<String, Object>();
            this.generatedTime = generatedTime;
            this.isTimeout = isTimeout;
        }

        public boolean isExpired() {
            // True once more than 30 000 ms have passed since generatedTime: a Result created at t
            // is still fresh at t+30 000 and expired at t+30 001.
            return System.currentTimeMillis() - generatedTime > 30 *1000;
        }

        public boolean isTimeout() {
            return isTimeout;
        }

        public void put(String name, Object object) {
            data.put(name, object);
        }

        public Object get(String name) {
            // Returns null both for a field the reply lacked and for any field of a timeout
            // Result, whose map stays empty.
            return data.get(name);
        }
    }
}

/*
 * Client for a remote open API keyed by an elevator register number. Four GET calls fetch elevator
 * info, current floor, statistics and event counts, and a POST reports a trapped-passenger alarm.
 * Each call is queued on a shared, lazily built OkHttpClient with 5-second timeouts. On a
 * successful status, each GET stores its raw body with a timestamp in a fixed slot of
 * jsonResponses, to be read later through JsonResponse's lazily parsing getters. refresh repoints
 * every endpoint at a new base. The QR image fetch uses a second client with 1-second timeouts and
 * blocks its caller.
 */
package com.cytadex.special.jianguanjia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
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
 *  自维保 api调用
 */

public class JGJInterface {
    /**
     * Must end in a slash, because each endpoint is formed by appending its name directly.
     */
    public static String domain = "https://api.iot-platform.example/api/open/v1/";
    /**
     * Computed from domain once, at class load, so assigning domain alone leaves them unchanged;
     * use refresh to change them.
     */
    private static String elevatorInfoUrl = domain + "elevatorInfo";
    private static String currFloorUrl = domain + "currFloor";
    private static String statisticsUrl = domain + "statistics";
    private static String eventCountUrl = domain + "eventCount";
    private static String peopleTrapUrl = domain + "peopleTrap";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Rewrites domain and all five endpoint URLs together, e.g. a base ending in /v2/ makes
     * currFloorUrl end in /v2/currFloor.
     */
    public static void refresh(String domain) {
        JGJInterface.domain = domain;
        elevatorInfoUrl = domain + "elevatorInfo";
        currFloorUrl = domain + "currFloor";
        statisticsUrl = domain + "statistics";
        eventCountUrl = domain + "eventCount";
        peopleTrapUrl = domain + "peopleTrap";
    }
    private static String testUrl = "https://media.example/bms/webfile/img/sample.jpg";


    /**
     * One slot per GET: 0 elevatorInfo, 1 currFloor, 2 statistics, 3 eventCount. Each slot starts
     * null and is replaced whole on each successful response, from OkHttp's callback threads;
     * postPeopleTrap writes none.
     */
    public static JsonResponse[] jsonResponses = new JsonResponse[4];
    /**
     * Built by the first request method that finds it null, then reused by all five API calls.
     */
    private static OkHttpClient okHttpClient = null;
    private static OkHttpClient okHttpClient2 = null;

    public static void getElevatorInfo(String sn) {
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(elevatorInfoUrl +"?registerNumber=" + sn)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ApiInterface", "error getElevatorInfo 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long time2 = System.currentTimeMillis();
                // A response body can be read only once, so it is kept as a string for both
                // storing and logging.
                String strResponse = response.body().string();
                try {
                    // Parsing before storing means a body that is not a JSON object lands in the
                    // catch. So does an empty body, where Gson returns null and map.get throws. In
                    // both cases slot 0 keeps its old value.
                    Map<String, Object> map = new Gson().fromJson(strResponse, new TypeToken<Map<String, Object>>(){}.getType());
                    Map<String, Object> dataMap = (Map<String, Object>) map.get("data");

                    // Stored only for a 2xx status; other statuses are only logged below.
                    if (response.isSuccessful()) {
                        jsonResponses[0] = new JsonResponse(time2, strResponse);
                    }
                } catch (Exception e) {
                    LogUtil.e("ApiInterface",  "parse json error2: ", e);
                }
                LogUtil.i("ApiInterface", "getElevatorInfo 耗时： " + (time2 - start_time1) + " " + strResponse);
            }
        });
    }
    public static void getCurrFloor(String sn) {
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(currFloorUrl +"?registerNumber=" + sn)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ApiInterface", "error getCurrFloor 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long time2 = System.currentTimeMillis();
                String strResponse = response.body().string();
                // No parse check here: any 2xx body replaces slot 1 even if it is not JSON, and
                // getValue later returns null for it.
                if (response.isSuccessful()) {
                    jsonResponses[1] = new JsonResponse(time2, strResponse);
                }
                LogUtil.i("ApiInterface", "getCurrFloor 耗时： " + (time2 - start_time1) + " " + strResponse);
            }
        });
    }
    public static void getStatistics(String sn) {
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(statisticsUrl +"?registerNumber=" + sn)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ApiInterface", "error getStatistics 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long time2 = System.currentTimeMillis();
                String strResponse = response.body().string();
                if (response.isSuccessful()) {
                    jsonResponses[2] = new JsonResponse(time2, strResponse);
                }
                LogUtil.i("ApiInterface", "getStatistics 耗时： " + (time2 - start_time1) + " " + strResponse);
            }
        });
    }
    public static void getEventCount(String sn) {
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(eventCountUrl +"?registerNumber=" + sn)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ApiInterface", "error getEventCount 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long time2 = System.currentTimeMillis();
                String strResponse = response.body().string();
                if (response.isSuccessful()) {
                    jsonResponses[3] = new JsonResponse(time2, strResponse);
                }
                LogUtil.i("ApiInterface", "getEventCount 耗时： " + (time2 - start_time1) + " " + strResponse);
            }
        });
    }
    public static void postPeopleTrap(String sn) {
        // A null or empty sn sends nothing, so no alarm goes out without a register number.
        if(null == sn || sn.equals("")) {
            return;
        }
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("registerNumber",sn);
            json.put("alarmType", "peopleTrap");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Convert JSONObject to String
        String jsonString = json.toString();
        // The media type carries charset utf-8, which OkHttp uses to encode the JSON text.
        RequestBody body = RequestBody.create(jsonString,JSON);
        // the alarm key may come before any panel pass has pointed the client at Setting jgjDomain
        String jgjDomain = Setting.getStringItem("jgjDomain");
        // A non-empty jgjDomain setting overrides peopleTrapUrl and must end in a slash, since
        // peopleTrap is appended directly.
        Request request = new Request.Builder()
                .url(jgjDomain.isEmpty() ? peopleTrapUrl : jgjDomain + "peopleTrap")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ApiInterface", "error postPeopleTrap 耗时： " + (System.currentTimeMillis() - start_time1), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long time2 = System.currentTimeMillis();
                String strResponse = response.body().string();
                // The response is only logged; nothing is stored and its status is not checked.
                LogUtil.i("ApiInterface", "postPeopleTrap 耗时： " + (time2 - start_time1) + " " + strResponse);
            }
        });
    }

    /**
     * Holds one raw response body and the time it arrived; parsing waits for the first getter
     * call, and the results are cached in map and dataMap.
     */
    public static class JsonResponse {
        private long timeStamp;
        private String jsonString;
        private Map<String, Object> map;
        private Map<String, Object> dataMap;


        public JsonResponse(long timeStamp, String jsonString) {
            this.timeStamp = timeStamp;
            this.jsonString = jsonString;
        }

        /**
         * Parses once and caches the map. Gson gives numbers in such a map as Double, so a numeric
         * field comes back as 3.0 rather than 3.
         */
        public Object getValue(String property) {
            try {
                if (map == null) {
                    map = new Gson().fromJson(jsonString, new TypeToken<Map<String, Object>>(){}.getType());
                }
            } catch (Exception e) {
                LogUtil.e("ApiInterface", "parse json error: " + jsonString, e);
                // After a parse error map is null again, so each later call retries the parse and
                // logs it again.
                map = null;
                return null;
            }
            // 空响应时 Gson 返回 null
            if (map == null) {
                return null;
            }
            return map.get(property);
        }
        /**
         * data must be a JSON object, which Gson turns into a Map; an array or string there makes
         * the cast throw ClassCastException.
         */
        public Object getDataValue(String property) {
            if (dataMap == null) {
                dataMap = (Map<String, Object>)getValue("data");
            }
            if (null == dataMap) {
                return null;
            }
            return dataMap.get(property);
        }
        /**
         * Same lookup as getDataValue, but it never returns null: a missing data object or field
         * gives an empty string, and a number prints in Double form, e.g. 12 becomes "12.0".
         */
        public String getDataValueStr(String property) {
            if (dataMap == null) {
                dataMap = (Map<String, Object>)getValue("data");
            }
            if (null == dataMap) {
                return "";
            }

            Object ob = dataMap.get(property);
            return (null != ob)?ob.toString():"";
        }
    }
    /**
     * Runs synchronously on the calling thread, so Android forbids calling it on the main thread.
     * It waits up to 1 second to connect and 1 second per read.
     */
    public static Bitmap getQrCodeImage(String url) {
        long start_time1 = System.currentTimeMillis();
        if(null == okHttpClient2) {
            okHttpClient2 = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.SECONDS)
                    .readTimeout(1, TimeUnit.SECONDS)
                    .build();
        }
        Request  request = new Request.Builder()
                .url(url)
                .build();
        // try-with-resources closes the response after decoding. decodeStream returns null for
        // bytes that are not an image, and an IOException also ends in the null below.
        try (Response response = okHttpClient2.newCall(request).execute()) {
            return BitmapFactory.decodeStream(response.body().byteStream());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("ApiInterface", "get qrcode image error: ", e);
        }
        return  null;
    }


}

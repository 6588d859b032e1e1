/*
 * Client for a remote image-generation service. login stores a bearer token in the shared static
 * token. sendRequest2 registers a ComfyRequest and posts a multipart submit whose answer carries a
 * requestId. asyncDelayAndQuery then polls queryResult every five seconds until the job is
 * finished, fails or runs out of retries. A finished image is downloaded by getBitmap, then saved
 * and uploaded by asyncSaveAndUploadImg and uploadImg. queryOption and handleOption fetch a
 * recipe's node options and split them into ComfyNodeModel entries, which sendRequest2 sends back.
 */
package com.cytadex.special.aiphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cytadex.config.Setting;
import com.cytadex.model.aiphoto.ComfyNodeModel;
import com.cytadex.model.aiphoto.ComfyRequest;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.ImageUtil;
import com.cytadex.util.Md5Util;
import com.cytadex.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComfyInterface {

    private static String loginUrl = "https://comfyapp.vip/cf/login";
    private static String queryOptionUrl = "https://comfyapp.vip/cf/recipes/option";
    private static String submitUrl = "https://comfyapp.vip/cf/comfy/submit";
    private static String queryUrl = "https://comfyapp.vip/cf/get/comfyimage";
    private static String uploadImgUrl = "https://files.example/oss/aiCamera/result";
    /**
     * Stays empty until login's callback stores a token. Submit, query and queryOption calls all
     * send it as a Bearer header, so a call made before login completes sends "Bearer " with
     * nothing after it.
     */
    private static String token = "";
    /**
     * okHttpClient carries the API calls and okHttpClient2 carries only the getBitmap downloads.
     * Each client is built on first use by createOkkHttpClient.
     */
    private static OkHttpClient okHttpClient, okHttpClient2;

    public static String userName = "demo-user";
    public static String userPwd = "YOUR_PASSWORD";

    /**
     * Holds every submitted ComfyRequest in submit order. queryResult finds a job's request here
     * by requestId, and nothing in this class removes entries.
     */
    public static List<ComfyRequest> requestList = new ArrayList<>();

    /**
     * url with its scheme and host replaced by Setting "comfyHost" when that is set, e.g.
     * "http://127.0.0.1:8080" + "/cf/login".
     */
    private static String at(String url) {
        return Setting.at(url, "comfyHost");
    }

    /**
     * Cache of option strings returned by queryOption, keyed by generateId.
     */
    public static Map<String, String> optionMap = new ConcurrentHashMap<>();

    /**
     * Scans the list in order and returns the first request whose uuid equals the argument, or
     * null. It is synchronized on the class, like addRequest, so these methods don't add to the
     * list during a scan.
     */
    public static synchronized ComfyRequest queryByUuid(String uuid) {
        for (ComfyRequest comfyRequest : requestList) {
            if (comfyRequest.getUuid().equals(uuid)) {
                return comfyRequest;
            }
        }
        return null;
    }

    /**
     * Works like queryByUuid but matches on requestId. A null argument never matches, and requests
     * whose requestId is still unset are skipped because equals is called on the argument.
     */
    public static synchronized ComfyRequest queryByRequestId(String requestId) {
        for (ComfyRequest comfyRequest : requestList) {
            if (requestId != null && requestId.equals(comfyRequest.getRequestId())) {
                return comfyRequest;
            }
        }
        return null;
    }

    public static synchronized void addRequest(ComfyRequest request) {
        requestList.add(request);
    }

    ///////////////////////////////API/////////////////////////
    public static void login() {
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }
        // The credentials and the current time in milliseconds are posted as JSON. The call is
        // asynchronous, so login returns before token is set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userName);
            jsonObject.put("password",userPwd);
            jsonObject.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //申明给服务端传递一个json串
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create( jsonObject.toString(),JSON);

        //创建一个请求对象
        Request request = new Request.Builder()
                .url(at(loginUrl))
                .post(body)
                .build();


        final long startTime = System.currentTimeMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("Communicate","error login 耗时： "+(System.currentTimeMillis() - startTime),e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("Communicate","login 耗时： "+(System.currentTimeMillis() - startTime));
                    Map<String,Object> resultMap = new Gson().fromJson(responseStr, new TypeToken<Map<String,Object>>(){}.getType());
                    // Gson turns a JSON number into a Double. A numeric code 200 takes this branch
                    // and reads the token from data, while a string "200" takes the else branch
                    // and reads the token from result.
                    if(resultMap.get("code") instanceof Double){
                        double code = ((Double)resultMap.get("code"));
                        if(code==200) {
                            LinkedTreeMap<String, Object> resultObj = (LinkedTreeMap<String, Object>) resultMap.get("data");
                            token = (String) resultObj.get("token");
                            Log.i("Communicate", "get token");
                        }
                    }else {
                        String code = (String)resultMap.get("code");
                        if(code.equals("200")) {
                            LinkedTreeMap<String, Object> resultObj = (LinkedTreeMap<String, Object>) resultMap.get("result");
                            token = (String) resultObj.get("token");
                            Log.i("Communicate", "get token");
                        }
                    }

                }catch (Exception e){
                    Log.e("Communicate","error tokenRefresh",e);
                }

            }
        });
    }
    /**
     * comfyRequest is registered first so queryByRequestId can find it once the submit answer
     * arrives. fileList[i] is sent as a JPEG part named after nodeList.get(i).id, so fileList must
     * not be longer than nodeList.
     */
    public static void sendRequest2(String uuid,File[] fileList,ArrayList<ComfyNodeModel> nodeList, ComfyRequest comfyRequest) {
        addRequest(comfyRequest);
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("generateId",uuid);
            jsonObject.put("appId","YOUR_APP_ID");
            jsonObject.put("userId",userName);

            // Builds an object of the form {"id":[content],...}; for example, nodes a and b give
            // {"a":[ca],"b":[cb]}. Each content must be valid JSON for the parse to succeed.
            String optionStr = "{";
            for (ComfyNodeModel node : nodeList) {
                optionStr += "\""+node.id+"\":["+node.content+"],";
            }
            // Drops the trailing comma. With an empty nodeList it drops the opening brace instead,
            // so the parse throws JSONException and the body is sent without option.
            optionStr = optionStr.substring(0,optionStr.length()-1) + "}";
            jsonObject.put("option",new JSONObject(optionStr));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody.Builder  multiPartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", "data.json", RequestBody.create(jsonObject.toString(), MediaType.parse("application/json")));
        for (int i = 0; i < fileList.length; i++) {
            multiPartBodyBuilder.addFormDataPart(nodeList.get(i).id ,
                    fileList[i].getName(),
                    RequestBody.create(fileList[i], MediaType.parse("image/jpeg")));
        }
        MultipartBody multipartBody = multiPartBodyBuilder.build();

        Request request = new Request.Builder()
                .url(at(submitUrl))
                .post(multipartBody)
                .addHeader("Authorization","Bearer "+token)
                .build();
        // Logs the configured URL, not the one at() may have rewritten.
        Log.i("Communicate", "url "+submitUrl);

        final long startTime = System.currentTimeMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("Communicate","error submit 耗时： "+(System.currentTimeMillis() - startTime),e);
                // Errors are recorded on comfyRequest rather than thrown, because the callback
                // runs on an OkHttp dispatcher thread.
                comfyRequest.isError = true;
                comfyRequest.errorDetail = e.getLocalizedMessage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("Communicate","submit 耗时： "+(System.currentTimeMillis() - startTime) + " response: "+responseStr);
                    Map<String,Object> resultMap = new Gson().fromJson(responseStr, new TypeToken<Map<String,Object>>(){}.getType());
                    String code = (String)resultMap.get("code");
                    // This expects code as a string. A numeric code fails the cast and is logged,
                    // and the request is marked as errored without a requestId.
                    if(code.equals("200")) {
                        LinkedTreeMap<String,Object> resultObj =  (LinkedTreeMap<String,Object>)resultMap.get("result");
                        String requestId = (String)resultObj.get("requestId");
                        Log.i("Communicate", "get requestId "+requestId);
                        // The requestId must be set before polling starts, because queryResult
                        // finds this request through queryByRequestId.
                        comfyRequest.setRequestId(requestId);
                        asyncDelayAndQuery(requestId);
                    }else {
                        comfyRequest.isError = true;
                        comfyRequest.errorDetail = responseStr;
                    }
                }catch (Exception e){
                    Log.e("Communicate","error submit",e);
                    comfyRequest.isError = true;
                    comfyRequest.errorDetail = e.getLocalizedMessage();
                }

            }
        });

    }

    /**
     * Submits one base64 JPEG as JSON with a fixed generateId and a fixed option. No ComfyRequest
     * is registered, so queryResult finds no request for the returned requestId and stops after
     * its first successful answer.
     */
    public static void sendRequest(String base64) {
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("generateId","3pmxlbc9ddd0");
            jsonObject.put("appId","YOUR_APP_ID");
            jsonObject.put("userId",userName);

            JSONObject imgObj = new JSONObject();
            imgObj.put("nodeId","189");
            imgObj.put("format","jpg");
            imgObj.put("base64",base64);
            JSONArray imgArray = new JSONArray();
            imgArray.put(imgObj);
            jsonObject.put("images", imgArray);

            String optionStr = " {\"189\": [{\"node_id\":\"189\",\"inputs\":\"image\",\"class_type\":\"LoadImage\",\"inputs_type\":\"ImageUpload\",\"inputs_default\":\"___image189___\",\"inputs_value\":\"\",\"custom_title\":\"image\",\"node_seq\":0,\"inputs_ignore\":\"true\",\"inputs_option\":[],\"IDS\":\"1756386371324_uTlBQ1zIqXwn_189_image\"}], \"31\": [{\"node_id\":\"31\",\"inputs\":\"seed\",\"class_type\":\"KSampler\",\"inputs_type\":\"I_Seed\",\"inputs_default\":881909698944694,\"inputs_value\":881909698944694,\"custom_title\":\"seed\",\"node_seq\":1,\"inputs_ignore\":\"true\",\"inputs_option\":{\"default\":0,\"min\":0,\"max\":9223372036854775807,\"control_after_generate\":true,\"tooltip\":\"The random seed used for creating the noise.\"},\"IDS\":\"1756386371324_C9oeCbojcyTM_31_seed\",\"inputs_valueS\":\"随机\"}]}";
            jsonObject.put("option", new JSONObject(optionStr));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(jsonObject.toString(),JSON);

        //创建一个请求对象
        Request request = new Request.Builder()
                .url(at(submitUrl))
                .post(body)
                .addHeader("Authorization","Bearer "+token)
                .build();

        Log.i("Communicate", "url "+submitUrl);


        final long startTime = System.currentTimeMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("Communicate","error submit 耗时： "+(System.currentTimeMillis() - startTime),e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("Communicate","submit 耗时： "+(System.currentTimeMillis() - startTime) + " response: "+responseStr);
                    Map<String,Object> resultMap = new Gson().fromJson(responseStr, new TypeToken<Map<String,Object>>(){}.getType());
                    String code = (String)resultMap.get("code");
                    if(code.equals("200")) {
                        LinkedTreeMap<String,Object> resultObj =  (LinkedTreeMap<String,Object>)resultMap.get("result");
                        String requestId = (String)resultObj.get("requestId");
                        Log.i("Communicate", "get requestId "+requestId);
                        asyncDelayAndQuery(requestId);
                    }
                }catch (Exception e){
                    Log.e("Communicate","error submit",e);
                }

            }
        });

    }
    /**
     * Waits five seconds on a new thread, then calls queryResult. Together the two methods form
     * the polling loop, with one new thread per poll. An interrupt only cuts the wait short.
     */
    public static void asyncDelayAndQuery(final String requestId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                queryResult(requestId);
            }
        }).start();

    }
    /**
     * Image URL of the most recently finished job; each finished job overwrites it.
     */
    public static String imagesUrl;
    /**
     * A network failure reschedules the poll with no limit. A waiting or missing status
     * reschedules while countRetry() allows it. A finished status stores the image. Any other
     * status, or a non-200 code, marks the request as errored.
     */
    public static void queryResult(String requestId){
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }
        JSONObject jsonObject = new JSONObject();
        Request request = new Request.Builder()
                .url(at(queryUrl)+"?requestId="+requestId+"&generateType=188")
                .get()
                .addHeader("Authorization","Bearer "+token)
                .build();

        final long startTime = System.currentTimeMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("Communicate","error query 耗时： "+(System.currentTimeMillis() - startTime),e);
                asyncDelayAndQuery(requestId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("Communicate","query 耗时： "+(System.currentTimeMillis() - startTime) + " response: "+responseStr);
                    Map<String,Object> resultMap = new Gson().fromJson(responseStr, new TypeToken<Map<String,Object>>(){}.getType());
                    String code = (String)resultMap.get("code");
                    if(code.equals("200")) {
                        LinkedTreeMap<String,Object> resultObj = (LinkedTreeMap<String,Object>)resultMap.get("result");
                        String status = (String)resultObj.get("status");
                        String queryRequestId = (String)resultObj.get("requestId");
                        // Matches on the requestId echoed in the answer. An answer for an
                        // unregistered id is dropped without rescheduling.
                        ComfyRequest comfyRequest = queryByRequestId(queryRequestId);
                        if(comfyRequest==null){
                            Log.i("TasteComfy","result is null query by requestId");
                            return;
                        }

                        Log.i("Communicate", "get requestId "+queryRequestId+" status "+status);
                        // isWaiting 1 means in progress and 2 means finished. Once countRetry
                        // returns false, polling stops and the request is left waiting with no
                        // error set.
                        if(status==null || (status !=null && status.equals("waiting"))){
                            comfyRequest.isWaiting = 1;

                            if(comfyRequest.countRetry()){
                                asyncDelayAndQuery(queryRequestId);
                            }

                        }else if (status.equals("finished")){
                            imagesUrl = (String)resultObj.get("images");
                            comfyRequest.isWaiting = 2;
                            comfyRequest.imageUrl = imagesUrl;
                            // The download runs synchronously on this callback thread; only saving
                            // and uploading are handed to a new thread.
                            comfyRequest.bitmap = ComfyInterface.getBitmap(imagesUrl);

                            asyncSaveAndUploadImg(comfyRequest);

                        }else {
                            comfyRequest.isError = true;
                            comfyRequest.errorDetail = responseStr;
                        }
                    }else {
                        // Uses the requestId this poll was started with, because the answer's own
                        // id is not read on this path.
                        ComfyRequest comfyRequest = queryByRequestId(requestId);
                        if(comfyRequest!=null){
                            comfyRequest.isError = true;
                            comfyRequest.errorDetail = responseStr;
                        }
                    }
                }catch (Exception e){
                    Log.e("Communicate","error query",e);
                    ComfyRequest comfyRequest = queryByRequestId(requestId);
                    if(comfyRequest!=null){
                        comfyRequest.isError = true;
                        comfyRequest.errorDetail = e.getLocalizedMessage();
                    }
                }

            }
        });

    }

    /**
     * Saves the bitmap as a JPEG named by the current time in milliseconds under
     * PathUtil.caapPhotoResPath, then uploads it. generatedFile must be set before uploadImg reads
     * it, which is why saving comes first.
     */
    public static void asyncSaveAndUploadImg(ComfyRequest comfyRequest){
        new Thread(() -> {
            //保存图片
            String fileName = PathUtil.caapPhotoResPath+"/"+System.currentTimeMillis()+".jpg";
            ImageUtil.saveBitmapAsJpg(comfyRequest.bitmap,fileName);
            comfyRequest.generatedFile = new File(fileName);

            //上传
            uploadImg(comfyRequest);
        }).start();
    }

    /**
     * A blocking GET, so it must run off the Android main thread. Returns the result's option
     * string and caches it in optionMap. Returns null on a non-200 code or on any exception,
     * including a numeric code that fails the String cast.
     */
    public static String queryOption(String generateId){
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }
        Request request = new Request.Builder()
                .url(at(queryOptionUrl)+"?generateId="+generateId)
                .get()
                .addHeader("Authorization","Bearer "+token)
                .build();

        try {
            Response res = okHttpClient.newCall(request).execute();
            String responseStr = res.body().string();
            Log.i("Communicate", "queryOption response: " + responseStr);

            Map<String, Object> resultMap = new Gson().fromJson(responseStr, new TypeToken<Map<String, Object>>() {
            }.getType());
            String code = (String) resultMap.get("code");
            if (code.equals("200")) {
                LinkedTreeMap<String, Object> resultObj = (LinkedTreeMap<String, Object>) resultMap.get("result");
                String option = (String) resultObj.get("option");

                optionMap.put(generateId, option);
                return option;
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.e("Communicate","error queryOption",e);
        }
        return null;
    }

    /**
     * A blocking download on okHttpClient2. inSampleSize 2 halves each dimension; for example, a
     * 1024x768 image decodes to 512x384. Returns null on an IOException or when the stream can't
     * be decoded. The response is closed after decoding.
     */
    public static Bitmap getBitmap(String url){
        long startTime = System.currentTimeMillis();
        if(null==okHttpClient2){
            okHttpClient2 = createOkkHttpClient();
        }

        Request request = new Request.Builder()
                .url(url)
                .build();
        try (Response response = okHttpClient2.newCall(request).execute()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            InputStream inputStream = response.body().byteStream();
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a JSON array of objects. Each object becomes one ComfyNodeModel, with node_id as its
     * id and the whole object re-serialized as its content, the form sendRequest2 wraps in
     * brackets. Numbers come back as doubles, so 0 is written as 0.0. A null or empty option makes
     * fromJson return null, and the loop then throws.
     */
    public static ArrayList<ComfyNodeModel> handleOption(String option){
        ArrayList<ComfyNodeModel> list = new ArrayList<>();
        Gson gson = new GsonBuilder().setLenient().create();
        List<Map<String,Object>> optionArr = gson.fromJson(option, new TypeToken<List<Map<String,Object>>>(){}.getType());
        for (Map<String, Object> option2 : optionArr) {
            String node_id = (String) option2.get("node_id");
            String content = gson.toJson(option2);
            Log.i("TasteComfy","parse option: "+ content);

            ComfyNodeModel comfyNodeModel = new ComfyNodeModel();
            comfyNodeModel.id = node_id;
            comfyNodeModel.content = content;
            list.add(comfyNodeModel);
        }
        return list;
    }


    /**
     * Runs on the thread started by asyncSaveAndUploadImg. The sign is the MD5 of the camera MAC
     * followed by the file's MD5; it is sent along with the MAC and the JPEG as multipart fields.
     */
    public static void uploadImg(ComfyRequest comfyRequest) {
        if(null==okHttpClient){
            okHttpClient = createOkkHttpClient();
        }


        File file = comfyRequest.generatedFile;
        //获取摄像头mac地址
        String cameraMac = GlobalFunc.getNewMac_old();

        //计算sign
        String originSign = cameraMac + Md5Util.getMd5ByFile(file);
        String newSign = new String(originSign);
        String sign = Md5Util.getMD5String(newSign.getBytes());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", cameraMac);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody.Builder multiPartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multiPartBodyBuilder.addFormDataPart("mac", cameraMac);
        multiPartBodyBuilder.addFormDataPart("sign", sign);
        multiPartBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
        MultipartBody multipartBody = multiPartBodyBuilder.build();

        Request request = new Request.Builder()
                .url(at(uploadImgUrl))
                .post(multipartBody)
                .build();
        Log.i("Communicate", "url "+uploadImgUrl);


        final long startTime = System.currentTimeMillis();
        // The answer is only logged; comfyRequest is not updated on success or failure.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("Communicate","error query 耗时： "+(System.currentTimeMillis() - startTime),e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    String responseStr = response.body().string();
                    Log.i("Communicate","uploadImg 耗时： "+(System.currentTimeMillis() - startTime) + " response: "+responseStr);
                }
        });
    }

    /**
     * Both clients get five-second connect and read limits. A getBitmap download that receives no
     * data for five seconds therefore fails with an IOException.
     */
    private static OkHttpClient createOkkHttpClient(){
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(5, TimeUnit.SECONDS) // 读取超时时间
                .build();
    }
}

/*
 * Static helpers for an Android control app. Touch handlers turn MotionEvents on round or vertical
 * controls into an angle, a percentage distance and a phase flag, and pass them to a vecBtn
 * callback. HTTP helpers send GET and POST requests through connections that initHttp configures
 * and opens, and read the whole response as a UTF-8 string. Map and restricted-layer routines
 * build on those helpers: they parse JSON and convert between world coordinates and map pixels
 * with world2pixel and pixel2world. The remaining helpers run a root shell to list tty devices,
 * parse anchor JSON into anchorItem objects and map navigation error codes to string resources.
 */
package com.cytadex.mobileChassis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.cytadex.brplay.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class glbKits {
    /**
     * Handles a round button with a centre dead zone. press is a one-element array the caller
     * keeps between events; it records whether ACTION_DOWN landed in the outer ring, so ACTION_UP
     * can choose between flag 1 (a tap, with its angle) and flag 2 (end of a ring press, with
     * angle 0). A ring press sends flag -2 at once.
     */
    public static boolean doVectorVBtn(View v, MotionEvent motionEvent, int [] press, vecBtn cb) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // chkValue gives -1 for the dead zone or for a point outside the circle, and 0 to
                // 99 inside the ring.
                int tmp = chkValue(motionEvent.getX(), motionEvent.getY(), v.getWidth(), v.getHeight());
                int angle = 0;
                // A result of -1 also dims the view, so only an exact 0 leaves the alpha
                // unchanged.
                if (tmp != 0) {
                    v.setAlpha(0.5f);
                }

                // Only the outer third of the ring counts as a press that fires on touch-down. For
                // example, with width 200, a touch 90 px from the centre scores 86.
                if (tmp > 65) {
                    press[0] = 1;
                    // The x offset grows to the right, and the y offset is flipped so that it
                    // grows upward, which is the orientation d2Angle expects.
                    angle = glbKits.d2Angle(motionEvent.getX() - v.getWidth() / 2, v.getHeight() / 2 - motionEvent.getY());

                    if (cb != null)
                        cb.cb(v, angle, tmp, -2);
                } else {
                    press[0] = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                // The release is checked again, so a finger lifted exactly on the inner edge of
                // the ring (score 0) sends no callback.
                tmp = chkValue(motionEvent.getX(), motionEvent.getY(), v.getWidth(), v.getHeight());
                if (tmp != 0) {
                    v.setAlpha(1f);
                    if (press[0] == 0) {
                        angle = glbKits.d2Angle(motionEvent.getX() - v.getWidth() / 2, v.getHeight() / 2 - motionEvent.getY());

                        if (cb != null)
                            cb.cb(v, angle, tmp, 1);
                    } else {
                        press[0] = 0;

                        if (cb != null)
                            cb.cb(v, 0, tmp, 2);
                    }
                }
                break;
        }
        // Returning true consumes every event, so the view keeps receiving MOVE and UP after DOWN.
        return true;
    }

    /**
     * Sends one callback on release, with flag 1 and the vertical position from chkValue2. DOWN
     * only dims the view.
     */
    public static boolean doUpdownBtn(View v, MotionEvent motionEvent, vecBtn cb) {
        int tmp;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
                tmp = chkValue2(motionEvent.getY(), v.getHeight());

                v.setAlpha(1f);

                if (cb != null)
                    cb.cb(v, 0, tmp, 1);

                break;
        }
        return true;
    }

    /**
     * Reports the vertical position on every phase: flag -1 on DOWN, 0 on each MOVE and 1 on UP.
     * The angle is always 0.
     */
    public static boolean doUpdownBtn2(View v, MotionEvent motionEvent, vecBtn cb) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                if (cb != null)
                    cb.cb(v, 0, chkValue2(motionEvent.getY(), v.getHeight()), -1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (cb != null)
                    cb.cb(v, 0, chkValue2(motionEvent.getY(), v.getHeight()), 0);

                break;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);

                if (cb != null)
                    cb.cb(v, 0, chkValue2(motionEvent.getY(), v.getHeight()), 1);

                break;
        }
        return true;
    }

    /**
     * Joystick handler. DOWN sends flag -1 and each MOVE sends flag 0, both with an angle and a 0
     * to 99 distance. Positions in the dead zone or outside the circle are skipped.
     */
    public static boolean doJoystickBtn(View v, MotionEvent motionEvent, vecBtn cb) {
        int tmp;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tmp = chkValue(motionEvent.getX(), motionEvent.getY(), v.getWidth(), v.getHeight());
                // Requiring tmp > 0 drops the -1 results as well as a touch exactly on the inner
                // edge.
                if (tmp > 0 && cb != null) {
                    v.setAlpha(0.5f);
                    cb.cb(v, glbKits.d2Angle(motionEvent.getX() - v.getWidth()/2, v.getHeight()/2-motionEvent.getY()), tmp, -1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                tmp = chkValue(motionEvent.getX(), motionEvent.getY(), v.getWidth(), v.getHeight());
                if (tmp > 0 && cb != null) {
                    // Opacity rises with distance, from 0.5 at the inner edge to just under 1.0
                    // near the rim.
                    v.setAlpha(tmp / 100.0f * 0.5f + 0.5f);

                    cb.cb(v, glbKits.d2Angle(motionEvent.getX() - v.getWidth()/2, v.getHeight()/2-motionEvent.getY()), tmp, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                if (cb != null) {
                    // Release always reports angle 0 and distance 0, wherever the finger is, so
                    // the receiver can treat it as a stop.
                    cb.cb(v, 0, 0, 1);
                }
                break;
        }
        return true;
    }

    /**
     * Signed percentage of half the height, measured from the centre: +100 at the top, 0 at the
     * middle and -100 at the bottom. For example, h=200 and y=50 give (100-50)*100/100 = 50.
     * Values go past ±100 when the finger moves beyond the view.
     */
    private static int chkValue2(float y, float h) {
        float y2 = h / 2;
        return (int)((y2 - y) * 100 / y2);
    }

    /**
     * Maps the distance from the view centre onto a ring between 25% and 100% of half the width.
     * Half the width serves as the radius for both axes. For example, w=h=200 and a touch at
     * (150,100) give dist 50; (50-25)/75*100 gives 33.
     */
    private static int chkValue(float x, float y, float w, float h) {
        float x2 = w / 2;
        float y2 = h / 2;

        double len = (x-x2)*(x-x2) + (y2-y)*(y2-y);
        try {
            len = Math.sqrt(len);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        float dist = (float) len;
        // Distances below a quarter of the radius, or at the radius and beyond, return -1.
        if (dist < x2 * 0.25f || dist >= x2 ) {
            return -1;
        }

        return (int) (((dist-x2*0.25f)/(x2*0.75f))*100);
    }

    /**
     * Converts an offset (x to the right, y upward) into degrees from straight up,
     * counterclockwise positive, in [-180, 180). Traced examples: up gives 0, right gives -90,
     * left gives 90, (10,10) gives -45 and (-10,-10) gives 135.
     */
    private static int d2Angle(float x, float y) {
        int quadrant, angle;

        // The zero test truncates x, so any |x| below 1 is treated as vertical. This also avoids a
        // division by zero in atan.
        if (((int) x) == 0) {
            angle = y < 0 ? 90 : 270;
        } else {
            angle =Math.abs((int) Math.toDegrees(Math.atan((double) y / x)));
            // Quadrants are numbered counterclockwise from the upper right. The reference angle is
            // remapped per quadrant into a clockwise angle measured from the positive x axis.
            quadrant = y > 0 ? (x < 0 ? 2 : 1) : (x < 0 ? 3 : 4);

            if (quadrant == 2) {
                angle = 180 + angle;
            } else if (quadrant == 3) {
                angle = 180 - angle;
            } else if (quadrant == 1) {
                angle = 360 - angle;
            }
        }

        // Adding 90 and wrapping moves zero to the upward direction. Negating the result then
        // makes counterclockwise positive.
        angle += 90;
        if (angle > 360) {
            angle -= 360;
        }

        if (angle > 180) {
            angle -= 360;
        }

        return  - angle;
    }

    /**
     * Decodes a Base64 image string into a Bitmap. Any exception, including one from a null input,
     * returns null.
     */
    public static Bitmap base642Bmp(String img) {
        String curr = img;
        byte[] b;

        try {
            // For input with a prefix, such as a data URL, the payload is taken as the text
            // between the first and second comma.
            if (curr.contains(",")) {
                String [] arr = curr.split(",");
                curr = arr[1];
            }

            b = Base64.decode(curr, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception ee) {
            ee.printStackTrace();
            return null;
        }
    }

    public static  String getString(Context con, int ID) {
        return con.getString(ID);
    }

    public static  void showLog(String msg) {
        Log.i("TXT", "=====>"+msg);
    }

    public static  void showToast(Context con, String msg) {
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the whole file content, or null when the file does not exist or cannot be read.
     */
    private static byte[] readFileBytes(File file) {
        byte[] buf = null;

        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    buf = readStreamBytes(fis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf;
    }

    /**
     * Reads until end of stream in 4 KB chunks. The caller stays responsible for closing the
     * stream.
     */
    private static byte[] readStreamBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] by = new byte[4096];
        int len;

        while ((len = is.read(by)) != -1) {
            bos.write(by, 0, len);
        }

        return bos.toByteArray();
    }

    /**
     * Builds and connects a request, with 10 s connect and read timeouts. size > 0 makes a POST
     * with a body of that declared length. size < 0 makes a POST with a declared length of 0 and
     * no output. size 0 makes a GET with a browser user agent. Returns null on any failure.
     */
    private static HttpURLConnection initHttp(String url, int size) {
        try {
            URL url2 = new URL(url);
            final HttpURLConnection con = (HttpURLConnection)url2.openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);

            if (size > 0) {
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-length", "" + size);
                con.setRequestProperty("Content-Type", "application/json");
            } else if (size < 0) {
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-length", "0");
                con.setRequestProperty("Content-Type", "application/json");
            } else {
                con.setRequestMethod("GET");
                con.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            }

            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Accept", "*/*");
            con.setRequestProperty("cache", "no-cache");

            // Output is enabled only when a body will be written, which must be set before
            // connecting.
            if (size > 0) {
                con.setDoOutput(true);
            }
            con.setDoInput(true);
            //尝试连接
            con.connect();

            return con;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * POSTs a JSON string and returns the response body as UTF-8, or null on a non-200 status or
     * any failure. A write failure is only logged, so the response is still read.
     */
    private static String httpPostData(String url, String strBody) {
        String result = null;
        HttpURLConnection con = null;
        ByteArrayOutputStream bos;
        byte[] data;

        try {
            if (!url.startsWith("http")) {
                url = "http://"+url;
            }

            // The body length passed to initHttp is its character count, which also decides
            // between GET and POST.
            con = initHttp(url, strBody.length());
            if (con == null) {
                return null;
            }

            data = strBody.getBytes(StandardCharsets.UTF_8);

            //send data to peer
            try (OutputStream os = con.getOutputStream()) {
                os.write(data);
                os.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only status 200 produces a result; other codes are logged and return null.
            if (200 == con.getResponseCode()) {
                try (InputStream is = con.getInputStream()) {
                    if (null != is) {
                        bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int len;
                        byte[] realBuf;
                        while (-1 != (len = is.read(buf))) {
                            realBuf= new byte[len];
                            System.arraycopy(buf, 0, realBuf, 0, len);
                            bos.write(buf, 0, len);
                        }

                        result = bos.toString("UTF-8");
                        bos.close();
                    }
                }
            } else {
                Log.i("TXT", "====> get post fail,code:" + con.getResponseCode());
            }

            con.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The timeout argument only selects the method. A negative value makes an empty-bodied POST
     * (size -1); any other value makes a GET. The 10 s timeouts from initHttp always apply.
     */
    public static String httpGetData(String url, int timeout) {
        String result = null;

        try {
            if (!url.startsWith("http")) {
                url = "http://"+url;
            }
            HttpURLConnection con = null;
            con = initHttp(url, timeout < 0 ? -1 : 0);

            // If initHttp returned null, this call throws, the catch takes over and the method
            // returns null.
            if (200 == con.getResponseCode()) {
                try (InputStream is = con.getInputStream()) {
                    if (null != is) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int len;
                        byte[] realBuf;
                        while (-1 != (len = is.read(buf))) {
                            realBuf = new byte[len];
                            System.arraycopy(buf, 0, realBuf, 0, len);
                            bos.write(buf, 0, len);
                        }
                        result = bos.toString("UTF-8");
                        bos.close();
                    }
                }
            } else {
                Log.i("TXT", "====> get data fail,code:"+con.getResponseCode());
            }

            if (con != null) {
                con.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Fetches {"maps":[...]}, where each entry carries name, alias and a "map" object with width,
     * height and a Base64 image_url. Returns true only when at least one item was added.
     */
    public static boolean getMapList(String url, ArrayList<mapItem> ar) {
        boolean ret = false;

        try {
            String str = httpGetData(url, 0);
            JSONObject json = null;

            if (str != null) {
                json = new JSONObject(str);
                JSONArray waypoints = json.getJSONArray("maps");

                if (waypoints != null) {
                    // The list is cleared only after the maps array is found. An exception partway
                    // through the loop leaves earlier items in the list and returns false.
                    ar.clear();
                    for (int i = 0; i < waypoints.length(); i++) {
                        json = waypoints.getJSONObject(i);
                        mapItem item = new mapItem();
                        item.name = json.optString("name");
                        item.alias = json.optString("alias");
                        JSONObject obj = json.optJSONObject("map");
                        item.w = obj.getInt("width");
                        item.h = obj.getInt("height");
                        // A bad image string yields a null bmp instead of failing the item.
                        item.bmp = base642Bmp(obj.optString("image_url"));
                        ar.add(item);
                    }
                    ret = ar.size()>0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns the GET response parsed as JSON, or null when the request fails, because
     * constructing a JSONObject from null throws.
     */
    public static JSONObject getHttpMapData(String url) {
        JSONObject json = null;
        try {
            json = new JSONObject(httpGetData(url, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Uploads a local file through fileUpld with the form field "file". Success means only that
     * the response text contains "success"; any exception leaves false.
     */
    public static boolean uploadMap(String url, String file, final Context con, View v) {
        boolean bDown = false;
        String ret;

        try {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

            Map<String, String> param = new HashMap<>();
            param.put("file", "file");

            ret = fileUpld.upload(url, "file", new File(file), param);
            Log.i("TXT", "upload map ==> " + ret);

            bDown = ret.contains("success");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bDown;
    }

    /**
     * POSTs {"name": map} and saves a non-empty response body as /sdcard/<map>.png. Returns true
     * only after the file has been written. When a context and a view are given, a toast is posted
     * through the view.
     */
    public static boolean downloadMap(String url, String map, final Context con, View v) {
        boolean bDown = false;
        HttpURLConnection httpconn = null;

        try {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

            JSONObject json = new JSONObject();
            json.put("name", map);

            URL url2 = new URL(url);

            String data = json.toString();
            byte[] stringBytes = data.getBytes();
            httpconn = (HttpURLConnection) url2.openConnection();
            // Only a connect timeout is set here, so reading the response has no time limit from
            // this code.
            httpconn.setConnectTimeout(5000);
            httpconn.setDoOutput(true);// 使用 URL 连接进行输出
            httpconn.setDoInput(true);// 使用 URL 连接进行输入
            httpconn.setRequestMethod("POST");// 设置请求方式为 post
            //set headers and method
            httpconn.setRequestProperty("Content-length", "" + stringBytes.length);
            httpconn.setRequestProperty("Content-Type", "application/json");
            httpconn.setRequestProperty("Connection", "Keep-Alive");
            httpconn.setRequestProperty("Accept", "*/*");
            httpconn.setRequestProperty("cache", "no-cache");

            //write string

            OutputStream outputStream = httpconn.getOutputStream();
            outputStream.write(stringBytes);
            outputStream.flush();
            outputStream.close();

            //test the connection

            if (HttpURLConnection.HTTP_OK == httpconn.getResponseCode()) {
                try (InputStream is = httpconn.getInputStream()) {
                    if (null != is) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        byte[] buf = new byte[4096];
                        int len;
                        byte[] realBuf;
                        while (-1 != (len = is.read(buf))) {
                            realBuf = new byte[len];
                            System.arraycopy(buf, 0, realBuf, 0, len);

                            bos.write(buf, 0, len);
                        }

                        // The final alias is what lets the Runnable capture the buffer.
                        final ByteArrayOutputStream byteBuffer = bos;
                        if (byteBuffer.size() > 0 && con != null && v != null) {
                            // View.post runs the toast on the view's UI thread, so this method may
                            // be called from a worker thread.
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(con, "地图下载完成,保存在根目录，大小:"+byteBuffer.size());
                                }
                            });
                        }

                        // 保存图片至本地文件
                        if (byteBuffer.size() > 0) {
                            // Comparing canonical paths rejects map names such as "../x" that
                            // would resolve outside /sdcard. In that case an IOException is thrown
                            // and the result stays false.
                            File base = new File("/sdcard/");
                            File f = new File("/sdcard/" + map + ".png");
                            String basePath = base.getCanonicalPath();
                            if (!basePath.endsWith(File.separator)) {
                                basePath += File.separator;
                            }
                            if (!f.getCanonicalPath().startsWith(basePath)) {
                                throw new IOException("invalid map name: " + map);
                            }
                            try (FileOutputStream fos = new FileOutputStream(f)) {
                                byteBuffer.writeTo(fos);
                                byteBuffer.flush();
                            }
                            bDown = true;
                        }

                        byteBuffer.close();
                    }
                }
            } else {
                Log.i("TXT", "====> post data fail,code:"+httpconn.getResponseCode());
            }

            if (httpconn != null) {
                httpconn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bDown;
    }

    /**
     * Converts world coordinates to map pixels. The x axis is offset from the origin and divided
     * by the resolution; y is flipped against the height because pixel rows grow downward. width
     * is not used. For example, origin (-10,-10), resolution 0.05 and height 400 map (0,0) to
     * (200,200). A zero resolution returns (0,0).
     */
    public static int[] world2pixel(int width, int height, double x, double y, double resolution, double originX, double originY) {
        int[] map_cord = new int[2];
        double offset_x = x - originX;
        double offset_y = y - originY;

        if (resolution != 0) {
            map_cord[0] = (int)(offset_x / resolution);
            // The cast truncates toward zero, so fractional pixels are dropped.
            map_cord[1] = (int)(height - offset_y / resolution);
        } else {
            map_cord[0] = 0;
            map_cord[1] = 0;
        }
        return map_cord;
    }

    /**
     * Inverse of world2pixel, with an added rotation of theta radians about the origin. With theta
     * 0, pixel (200,200), height 400, resolution 0.05 and origin (-10,-10) give (0.0,0.0).
     */
    public static double[] pixel2world(int width, int height, int u, int v, double theta, double resolution, double originX, double originY) {
        double worldU = u * resolution;
        double worldV = (height - v) * resolution;

        double cos = Math.cos(theta);
        double sin = Math.sin(theta);

        double x = worldU*cos-worldV*sin+originX;
        double y = worldU*sin+worldV*cos+originY;

        double [] map_cord = new double [2];
        // Results are rounded to two decimals, for example 1.2345 becomes 1.23.
        map_cord[0] = Math.round(x*100) / 100.0;
        map_cord[1] = Math.round(y*100) / 100.0;

        return map_cord;
    }

    /**
     * GETs <http>/reeman/restrict_layer and converts each segment's point1 and point2 from world
     * coordinates to pixels. It returns JSON with the same waypoints/pose/point1/point2 shape.
     * Entries missing a pose or either point are skipped.
     */
    public static String getRestrictLay(String http, int height, double resolution, double originX, double originY, ArrayList<point> ar) {
        JSONObject pubJson = new JSONObject();
        String url = http+"/reeman/restrict_layer";

        try {
            String str = httpGetData(url, 0);
            JSONObject json;
            JSONArray waypoints;

            if (str != null) {
                json = new JSONObject(str);
                waypoints = json.optJSONArray("waypoints");
                JSONArray arArr = new JSONArray();

                for (int i=0; i < waypoints.length(); ++i) {
                    json = waypoints.getJSONObject(i);

                    JSONObject objPose = json.optJSONObject("pose");
                    if (objPose != null) {
                        JSONObject obj  = objPose.optJSONObject("point1");
                        JSONObject obj2 = objPose.optJSONObject("point2");

                        if (obj != null && obj2 != null) {
                            float x1 = (float) obj.optDouble("x");
                            float y1 = (float) obj.optDouble("y");
                            float x2 = (float) obj2.optDouble("x");
                            float y2 = (float) obj2.optDouble("y");

                            int [] pix1 = world2pixel(0, height, x1, y1, resolution, originX, originY);
                            int [] pix2 = world2pixel(0, height, x2, y2, resolution, originX, originY);

                            // The points are appended in pairs, so the entries at 2k and 2k+1 are
                            // the two ends of one segment.
                            if (ar != null) {
                                ar.add(new point(pix1[0], pix1[1]));
                                ar.add(new point(pix2[0], pix2[1]));
                            }

                            JSONObject point1 = new JSONObject();
                            point1.put("x", pix1[0]);
                            point1.put("y", pix1[1]);

                            JSONObject point2 = new JSONObject();
                            point2.put("x", pix2[0]);
                            point2.put("y", pix2[1]);

                            JSONObject pose = new JSONObject();
                            pose.put("point1", point1);
                            pose.put("point2", point2);

                            JSONObject wps = new JSONObject();
                            wps.put("pose", pose);

                            arArr.put(wps);
                        }
                    }
                }

                pubJson.put("waypoints", arArr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the request fails or parsing throws before the array is stored, the result is the
        // empty object "{}". The list may already hold some points.
        return pubJson.toString();
    }

    /**
     * Reverse of getRestrictLay. Pixel segments from the JSON are converted to world coordinates
     * and POSTed to <http>/cmd/restrict_layer. Returns the response body, or null on a null input
     * or a failure.
     */
    public static String setRestrictLay(String http, String json, int height, double resolution, double originX, double originY) {
        String ret = null;
        if (json == null) {

            return null;
        }

        try {
            JSONObject pubJson = new JSONObject();
            JSONObject json2 = new JSONObject(json);

            JSONArray waypoints = json2.optJSONArray("waypoints");
            JSONArray arArr = new JSONArray();

            for (int i=0; i < waypoints.length(); ++i) {
                json2 = waypoints.getJSONObject(i);

                JSONObject objPose = json2.optJSONObject("pose");
                if (objPose != null) {
                    JSONObject obj  = objPose.optJSONObject("point1");
                    JSONObject obj2 = objPose.optJSONObject("point2");

                    if (obj != null && obj2 != null) {
                        int x1 = obj.optInt("x");
                        int y1 = obj.optInt("y");
                        int x2 = obj2.optInt("x");
                        int y2 = obj2.optInt("y");

                        // Theta 0 makes this a pure scale, flip and offset, matching world2pixel.
                        double[] p1 = pixel2world(0, height, x1, y1, 0, resolution, originX, originY);
                        double[] p2 = pixel2world(0, height, x2, y2, 0, resolution, originX, originY);

                        JSONObject point1 = new JSONObject();
                        point1.put("x", (float) p1[0]);
                        point1.put("y", (float) p1[1]);

                        JSONObject point2 = new JSONObject();
                        point2.put("x", (float) p2[0]);
                        point2.put("y", (float) p2[1]);

                        JSONObject pose = new JSONObject();
                        pose.put("point1", point1);
                        pose.put("point2", point2);

                        JSONObject wps = new JSONObject();
                        wps.put("pose", pose);

                        arArr.put(wps);
                    }
                }
            }
            pubJson.put("waypoints", arArr);

            String url = http+"/cmd/restrict_layer";
            ret = httpPostData(url, pubJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Runs cmd in a root shell and adds to arrList the tail from "/dev/tty" of each output line
     * that mentions it. Lines containing "bluetooth" are left out. If su cannot start, the list is
     * unchanged.
     */
    public static void getTty(ArrayList<String> arrList, String cmd) {
        try {
            // 执行命令
            DataOutputStream dos = null;
            Runtime fRuntime = Runtime.getRuntime();
            Process p = fRuntime.exec("su");

            OutputStream os = p.getOutputStream();
            dos = new DataOutputStream(os);
            // writeBytes keeps only the low byte of each char, so cmd should be ASCII.
            dos.writeBytes(cmd);

            // 获取命令结果
            BufferedReader dis = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Stdin is closed before reading so that the shell sees end of input and exits.
            // Otherwise readLine could wait for more commands.
            dos.flush();
            dos.close();

            String line = "";
            int idx;

            while ((line = dis.readLine()) != null) {
                idx = line.indexOf("/dev/tty");

                if (idx >= 0 && !line.contains("bluetooth")) {
                    arrList.add(line.substring(idx));
                }
            }

            // 释放资源
            os.close();
            dis.close();
            p.getErrorStream().close();
            // waitFor comes after stdout has been drained, so a full pipe cannot block the shell.
            p.waitFor();
            p.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list contents with the anchors in
     * {"waypoints":[{"name","type","pose":{"x","y","theta"}}]}. A missing name or type becomes the
     * text "null", while a missing pose field throws and stops parsing, leaving the anchors read
     * so far.
     */
    public static void showAnchors(ArrayList<anchorItem> ar, String s) {
        JSONObject json;
        try {
            json = new JSONObject(s);
            JSONArray waypoints = json.optJSONArray("waypoints");
            // The list is cleared before iterating, so a missing waypoints array leaves it empty.
            ar.clear();
            for (int i=0; i < waypoints.length(); ++i) {
                json = (JSONObject) waypoints.get(i);
                String name = json.optString("name", "null");
                String type = json.optString("type", "null");
                json = json.getJSONObject("pose");
                double a = json.getDouble("theta");
                double x = json.getDouble("x");
                double y = json.getDouble("y");

                float x1 = (float) x;
                float y1 = (float) y;
                float theta = (float) a;
                Log.i("TXT", "x:"+x1+" y:"+y1+" theta:"+theta+" "+name+" "+type);
                ar.add(new anchorItem(x1, y1, theta, name, type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text between the first "[" and the first "]", for example "ok [a,b]" gives
     * "a,b". Returns null if either bracket is missing or "]" is the first character. If "]" comes
     * before "[", substring throws.
     */
    public static String getBracketStr(String result) {
        String strRet = null;
        int s = result.indexOf("[") + 1;
        int e = result.indexOf("]");
        if (s > 0 && e > 0) {
            strRet = result.substring(s, e);
        }

        return strRet;
    }

    /**
     * Maps navigation error codes -1 to -9 to localized messages. Any other code gives an empty
     * string.
     */
    public static String getStartNavFailedReason(Context con, int error) {
        String str = "";
        switch (error) {
            case -1:
                str = con.getString(R.string.text_start_navigation_failed_1);
                break;
            case -2:
                str = con.getString(R.string.text_start_navigation_failed_2);
                break;
            case -3:
                str = con.getString(R.string.text_start_navigation_failed_3);
                break;
            case -4:
                str = con.getString(R.string.text_start_navigation_failed_4);
                break;
            case -5:
                str = con.getString(R.string.text_start_navigation_failed_5);
                break;
            case -6:
                str = con.getString(R.string.text_start_navigation_failed_6);
                break;
            case -7:
                str = con.getString(R.string.text_start_navigation_failed_7);
                break;
            case -8:
                str = con.getString(R.string.text_start_navigation_failed_8);
                break;
            case -9:
                str = con.getString(R.string.text_start_navigation_failed_9);
                break;
        }

        return str;
    }

    /**
     * Touch callback: the angle in degrees from up, counterclockwise positive; a distance or
     * position percentage; and a phase flag whose values depend on the handler.
     */
    public interface vecBtn {
        void cb(View v, int angle, int dist, int flag);
    }

    public interface btnCb {
        void cb(View v, int flags, String value);
    }

    public interface dlgCb {
        void cb(int start, String value);
    }

    public interface anchorCb {
        void cb(float x, float y, float theta, String name, String type);
    }

    /**
     * Pixel position of one end of a restricted-layer segment.
     */
    public static class point {
        public float x;
        public float y;

        public point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * One entry from getMapList, holding the map size from the response and its decoded image,
     * which may be null.
     */
    public static class mapItem {
        public int w = 0;
        public int h = 0;
        public String name = null;
        public String alias = null;
        public Bitmap bmp = null;
    }

    /**
     * The constructor stores its length argument in move.
     */
    public static class cmdLst {
        public int angle = 0;
        public int move = 0;

        public cmdLst(int angle, int length) {
            this.angle = angle;
            this.move = length;
        }
    }

    /**
     * Anchor pose in world coordinates, with theta as given in the JSON.
     */
    public static class anchorItem {
        public float x = 0;
        public float y = 0;
        public float theta = 0;
        public String name = null;
        public String type = null;

        /**
         * Not set by any code here, so it stays null after construction.
         */
        public View view = null;

        public anchorItem(float x, float y, float theta, String name, String type) {
            this.x = x;
            this.y = y;
            this.theta = theta;
            this.name = name;
            this.type = type;
        }
    }
}

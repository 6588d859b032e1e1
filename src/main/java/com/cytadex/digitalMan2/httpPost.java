package com.cytadex.digitalMan2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * HTTP(S) requests to the chat and speech services; https uses the platform's certificate and hostname checks.
 */
public class httpPost {

    public interface postCb {
        void cb(String ret);
    }

    public static class CustomX509TrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * A positive len gives a JSON POST of that length with output enabled, 0 a GET. Returns null on
     * any failure.
     */
    public static HttpURLConnection initHttps(String url, int len) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            if (con instanceof HttpsURLConnection) {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, new SecureRandom());
                ((HttpsURLConnection) con).setSSLSocketFactory(sc.getSocketFactory());
                ((HttpsURLConnection) con).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            }
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            if (len > 0) {
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-length", "" + len);
                con.setRequestProperty("Content-Type", "application/json");
                con.setDoOutput(true);
            } else {
                con.setRequestMethod("GET");
            }
            con.setRequestProperty("Accept", "*/*");
            con.setRequestProperty("cache", "no-cache");
            con.setDoInput(true);
            return con;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts one text to the chat service as {"session_id","interrupt","text","user_id"}; the reply
     * body goes to cb when it is given.
     */
    public static void postData(String url, int session_id, int interrupt, String text, String user_id, postCb cb) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("session_id", session_id);
            obj.put("interrupt", interrupt);
            obj.put("text", text);
            obj.put("user_id", user_id);
            byte[] data = obj.toString().getBytes("UTF-8");
            HttpURLConnection con = initHttps(url, data.length);
            if (con == null) {
                return;
            }
            try (OutputStream out = con.getOutputStream()) {
                out.write(data);
            }
            StringBuilder sb = new StringBuilder();
            if (con.getResponseCode() == 200) {
                try (InputStream in = con.getInputStream()) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                }
            }
            dmTools.Log("livetalk " + con.getResponseCode() + " " + sb);
            con.disconnect();
            if (cb != null) {
                cb.cb(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

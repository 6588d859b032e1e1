// Stand-in for the Seal office SDK's DownloadUtils: names a document after its URL and downloads it over HTTP into the app's cache (a local file path is copied as a file: URL).
package com.selravel.office.aar.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selravel.office.aar.api.ISealReaderCallback;
import com.selravel.office.aar.constant.ResultCode;
import com.selravel.office.aar.constant.ResultKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class DownloadUtils {

    private static File documentDir(Context context) {
        File dir = new File(context.getCacheDir(), "office");
        dir.mkdirs();
        return dir;
    }

    /** newFileName: the given name, else the URL's last segment, with fileType as its suffix when it has none; filePath: where it is kept. */
    public static Map<String, String> getFileInfo(Context context, String url, String fileName, String fileType) {
        String name = !TextUtils.isEmpty(fileName) ? fileName : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "document";
        }
        if (!TextUtils.isEmpty(fileType) && !name.toLowerCase().endsWith("." + fileType.toLowerCase())) {
            name = name + "." + fileType;
        }
        Map<String, String> map = new HashMap<>();
        map.put(ResultKey.newFileName.name(), name);
        map.put(ResultKey.filePath.name(), new File(documentDir(context), name).getAbsolutePath());
        return map;
    }

    public static ProgressDialog showProgressDialog(Context context, ProgressDialog progressDialog, String title, String body,
                                                    boolean indeterminate, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(body);
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Blocking: run it off the main thread. Both callbacks get A1001 once the file is in place; the
     * user's callback gets A1002 when the download fails.
     */
    public static void downloadFile(Context context, String url, String newFileName, JSONObject headers, ProgressDialog progressDialog,
                                    ISealReaderCallback userCallback, ISealReaderCallback doneCallback) {
        File target = new File(documentDir(context), newFileName);
        File part = new File(target.getPath() + ".part");
        URLConnection connection = null;
        try {
            connection = (url.contains("://") ? new URL(url) : new File(url).toURI().toURL()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            int status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            dismiss(progressDialog);
            if (userCallback != null) {
                userCallback.callback(ResultCode.A1001.getCode(), target.getAbsolutePath());
            }
            if (doneCallback != null) {
                doneCallback.callback(ResultCode.A1001.getCode(), target.getAbsolutePath());
            }
        } catch (Exception e) {
            part.delete();
            dismiss(progressDialog);
            if (userCallback != null) {
                userCallback.callback(ResultCode.A1002.getCode(), ResultCode.A1002.getMsg() + ": " + e.getMessage());
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}

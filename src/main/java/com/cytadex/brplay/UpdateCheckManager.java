package com.cytadex.brplay;

import android.net.Uri;
import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateCheckManager {

    private static volatile UpdateCheckManager instance;
    private String apkFileName = "";

    private static final int BUFFER_SIZE = 1024;

    public static UpdateCheckManager getInstance() {
        if (instance == null) {
            synchronized (UpdateCheckManager.class) {
                if (instance == null) {
                    instance = new UpdateCheckManager();
                }
            }
        }
        return instance;
    }

    public void check(){
        try {
            String downloadPrefix = Setting.getStringItem("downloadPrefix");
            String url = "";
            switch(GlobalParam.appBranchCode){
                case 1:
                    url = downloadPrefix + "/bms/webfile/update/ply.ini";
                    break;
                case 2:
                    url = downloadPrefix + "/bms/webfile/update/pcc.ini";
                    break;
                case 3:
                    url = downloadPrefix + "/bms/webfile/update/puppy.ini";
                    break;
                case 4:
                    url = downloadPrefix + "/bms/webfile/update/pom.ini";
                    break;
            }
            handleDownload(url);
            LogUtil.i("Download","version available: "+apkFileName);
            //比对版本
            String[] remote = apkFileName.split("-");
            if(apkFileName.equals("") || remote.length != 4){
                return;
            }
            String appver = "20260924-1";
            String[] local = appver.split("-");
            if(Long.parseLong(remote[2]) > Long.parseLong(local[0]) || (remote[2].equals(local[0]) && Long.parseLong(remote[3].replace(".apk","")) > Long.parseLong(local[1]))){
                //有新版本
                LogUtil.i("Download","new version available: "+apkFileName);
                DataSource.getInstance().setUpdateApkFileName(apkFileName);
            }else{
                LogUtil.i("Download","not a newer version "+apkFileName);
                DataSource.getInstance().setUpdateApkFileName("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void handleDownload(String httpUrl) {
        try {
            URL url = new URL(Uri.encode(httpUrl,":/?&="));
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(3600000);
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            int status = httpURLConnection.getResponseCode();
            LogUtil.i("Download","status code: "+status);
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_PARTIAL) {
                transferData(httpURLConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void transferData(HttpURLConnection conn) throws IOException {

        InputStream in = null;
        try {
            in = conn.getInputStream();
            if (in != null) {
                int bytesRead = -1;
                byte[] buffer = new byte[BUFFER_SIZE];
                bytesRead = in.read(buffer);
                apkFileName = new String(buffer,0,bytesRead).trim();
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private void look(byte[] bytes, int num) {
        for(int i=0;i<num+1;i++){
            byte[] temp = new byte[]{bytes[i]};
            Log.i("Download","HEX "+String.format("%02x", bytes[i] & 255));
            Log.i("Download","content "+(new String(temp)));
        }
    }
}

package com.cytadex.brplay;

import android.util.Log;

import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.SysLogFileRes;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ZipUtil;
import com.google.protobuf.ByteString;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UploadManager {
    private static volatile UploadManager instance;

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    private static final int PACK_SIZE = 5*1024*1024;

    public UploadManager(){

    }

    public void upload(String path, String uuid, long s){
        String zipName = uuid + ".zip";
        if(!zipName.equals(new File(zipName).getName())){
            LogUtil.i("Temp","upload uuid "+uuid+" is not a plain file name");
            return;
        }
        String[] array;
        if(path.contains(",")){
            array = path.split(",");
        }else{
            array = new String[]{path};
        }
        ArrayList<File> files = new ArrayList<>();
        for(String arr : array){
            if(new File(arr).exists()){
                if(new File(arr).canRead()){
                    files.add(new File(arr));
                }else{
                    LogUtil.i("Temp","upload file "+arr+" not readable");
                    continue;
                }
            }else{
                LogUtil.i("Temp","upload file "+arr+" not exists");
                continue;
            }
        }
        try {
            ZipUtil.zipFiles(files, new File(PathUtil.basePath + uuid+".zip"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = new File(PathUtil.basePath + uuid+".zip");
        long size = file.length();
        Log.i("Test20250709","file size "+size);
        int packnum = (int)(size / PACK_SIZE);
        if((size % PACK_SIZE) > 0){
            packnum++;
        }
        try {
            BufferedInputStream bis=new BufferedInputStream(new FileInputStream(file));
            int batchindex = 0;
            while(batchindex < packnum){
                byte[] partcontent = new byte[PACK_SIZE];
                int readSize = bis.read(partcontent,0,PACK_SIZE);
                ByteString bs = ByteString.copyFrom(partcontent,0,readSize);
                SysLogFileRes.SysLogFile logFile = SysLogFileRes.SysLogFile.newBuilder().setUuid(uuid).setFileName(file.getName()).setTotalPacks(packnum).setPackIndex(batchindex).setData(bs).build();
                MessageBase.Message msg = ProtocolDefine.MessageHandler.sendType329(logFile,s);
                NettyClient.getInstance().write(msg);
                Log.i("Test20250709","upload file index "+batchindex);
                batchindex++;
                try {
                    Thread.sleep(500);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("Test20250709","file packnum "+packnum);
        Log.i("Test20250709","file size "+size);
    }
}

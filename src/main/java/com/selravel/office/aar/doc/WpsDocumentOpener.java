/*
 * Downloads a document when it is not already on disk, opens it in an external office app with
 * extras asking for save, close and key broadcasts, and reports those broadcasts back through the
 * caller's callback. All work starts in the constructor: it reads the parameters, resolves the
 * local name and path, starts download-or-open, then registers the receiver. A finished download
 * hands control back through the handler, so the viewer is launched on the thread that created the
 * opener. The receiver turns save, close and back broadcasts into result JSON and unregisters
 * itself after close or back.
 */
package com.selravel.office.aar.doc;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selravel.office.aar.api.ISealReaderCallback;
import com.selravel.office.aar.constant.ParamKey;
import com.selravel.office.aar.constant.ResultCode;
import com.selravel.office.aar.constant.ResultKey;
import com.selravel.office.aar.fileopen.ActionNames;
import com.selravel.office.aar.fileopen.WpsLauncher;
import com.selravel.office.aar.util.DownloadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WpsDocumentOpener {
    private Context context;
    private ISealReaderCallback callback;
    // 下载文件的参数
    private String url;
    /**
     * Derived from openMode, not read from the parameters: false only when openMode is exactly
     * "ReadOnly".
     */
    private Boolean editable;// 是否可编辑
    private String fileName;
    private String fileType;
    private String downloadTitle; // 加载文档的开始标题
    private String downloadBody;  // 加载文档的内容文本

    /**
     * Passed unchanged to the download and may be null when the parameters lack it.
     */
    private JSONObject requestHeaders; // 下载文档的请求头
    private String openMode;  //打开文档的方式
    // 读取的文件信息
    private String newFileName;
    private String filePath;
    /**
     * Created once per opener in the constructor and unregistered by itself after a close or back
     * broadcast.
     */
    private WpsActionReceiver receiver;
    private ProgressDialog progressDialog;

    public WpsDocumentOpener(Context context, JSONObject params, ISealReaderCallback callback) {
        this.context = context;
        this.callback = callback;

        url = params.getString(ParamKey.url.name());
        fileType = params.getString(ParamKey.fileType.name());
        fileName = params.getString(ParamKey.fileName.name());

        downloadTitle = params.getString(ParamKey.docDownloadTitle.name());
        downloadTitle = downloadTitle == null ? "加载文档" : downloadTitle;
        downloadBody = params.getString(ParamKey.docDownloadBody.name());
        downloadBody = downloadBody == null ? "请稍后..." : downloadBody;
        requestHeaders = params.getJSONObject(ParamKey.docRequestHeaders.name());

        openMode = params.getString(ParamKey.openMode.name());
        openMode = openMode == null ? "Normal" : openMode;

        // 只读模式不可编辑
        editable = !"ReadOnly".equals(openMode);

        // With an empty or null url nothing is resolved, downloaded, opened or registered, so the
        // callback never hears from this opener.
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> map = DownloadUtils.getFileInfo(context, url, fileName, fileType);
            newFileName = map.get(ResultKey.newFileName.name());
            filePath = map.get(ResultKey.filePath.name());

            // 下载并打开文档
            downloadAndOpen();
            // Registration follows the open request, so it happens in the constructor whether the
            // file was opened at once or is still downloading.
            registerActionReceiver();
        }
    }


    // 下载并打开文档
    private void downloadAndOpen() {
        // 文件存在直接打开
        if (new File(filePath).exists()) {
            // An existing file at filePath is reused as is, with no download and no progress
            // dialog.
            openDocument();
        } else {
            // 下载文件中
            progressDialog = DownloadUtils.showProgressDialog(context, progressDialog, downloadTitle, downloadBody, true, false);
            // 下载文档
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread; the outer callback goes to downloadFile as given,
                    // while the inner one only watches for success.
                    DownloadUtils.downloadFile(context, url, newFileName, requestHeaders, progressDialog,
                            callback, new ISealReaderCallback() {
                                @Override
                                public void callback(int code, String msg) {
                                    // Only A1001 leads to opening; every other code is ignored
                                    // here, so a failed download opens nothing from this side.
                                    if (code == ResultCode.A1001.getCode()) {
                                        // The callback may arrive on the download thread, so
                                        // opening is posted to the handler, whose case 293 calls
                                        // openDocument on the handler's thread.
                                        handler.sendEmptyMessage(293);  // 打开文档
                                    }
                                }

                                @Override
                                public void menuClick(JSONObject params) {

                                }
                            });
                }
            }).start();
        }
    }


    // 注册广播监听器
    private void registerActionReceiver() {
        receiver = new WpsActionReceiver();
        // The filter also lists the service action and the home key action, which onReceive passes
        // over without reporting.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.wps.moffice.service.OfficeService");
        filter.addAction("com.kingsoft.writer.back.key.down");
        filter.addAction("com.kingsoft.writer.home.key.down");
        filter.addAction("cn.wps.moffice.file.save");
        filter.addAction("cn.wps.moffice.file.close");
        context.registerReceiver(receiver, filter);
    }


    // 读取文档，跳转WPS
    private void openDocument() {
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", openMode);
        // Revise mode is requested for every mode except "ReadOnly", including the default
        // "Normal".
        if (editable) {  //进入修订模式
            bundle.putBoolean("EnterReviseMode", true);
        }

        // These flags ask the viewer for the close, save and key broadcasts that the receiver
        // listens for.
        bundle.putBoolean("SendCloseBroad", true);  //关闭时发送广播
        bundle.putBoolean("SendSaveBroad", true);  //保存时发送广播
        //按钮广播设置
        bundle.putBoolean("HomeKeyDown", true);  //Home事件，是否向第三方发送该广播
        bundle.putBoolean("BackKeyDown", true);  //返回事件，是否向第三方发送该广播
        bundle.putBoolean("SavePath", true);
        // 第三方包名
        bundle.putString("ThirdPackage", "cn.wps.moffice_eng");

        File file = new File(filePath);
        // Checked again because this is also reached after a download; if the file is still
        // missing, no activity is started and nothing is reported.
        if (file.exists()) {
            WpsLauncher.openFile(context, file, bundle);
        }

    }


    // 回到应用
    public void returnToApp() {
        WpsLauncher.bringToFront(context);
    }


    // 处理打开文档，返回值
    private class WpsActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Gives "save", "close", "back" or "home" for the known actions and "" for any
                // other.
                String action = ActionNames.toShortName(intent.getAction());
                if ("cn.wps.moffice.file.save".equals(intent.getAction())) {
                    // A broadcast without extras throws here and is swallowed by the catch below,
                    // so no save result is reported for it.
                    String savePath = intent.getExtras().getString("SavePath");

                    // 返回保存结果给上层
                    reportResult(action, savePath);
                } else if ("cn.wps.moffice.file.close".equals(intent.getAction())
                        || "com.kingsoft.writer.back.key.down".equals(intent.getAction())) {
                    // Close and back are reported with no save path, the host app is brought
                    // forward, and then the receiver is unregistered, so later broadcasts for this
                    // opener are not received.
                    reportResult(action, null);
                    returnToApp();
                    // 注销
                    WpsDocumentOpener.this.context.unregisterReceiver(receiver);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Every report carries code A1021 whatever the action; the action itself sits in
     * result.actionType. For a save with path p the result holds fileName, filePath, actionType
     * "save" and fileSavePath p; for a close it holds the same map without fileSavePath.
     */
    public void reportResult(String action, String savePath) {
        JSONObject resultJson = new JSONObject(3);
        Map<String, Object> resultMap = new HashMap<>();
        // 文件名称(含后缀）
        resultMap.put(ResultKey.fileName.name(), newFileName);
        // 文件路径
        resultMap.put(ResultKey.filePath.name(), filePath);
        // 事件
        resultMap.put(ResultKey.actionType.name(), action);
        // 保存文件
        if (!TextUtils.isEmpty(savePath)) {
            resultMap.put(ResultKey.fileSavePath.name(), savePath);
        }
        // result
        resultJson.put(ResultKey.code.name(), ResultCode.A1021.getCode());
        resultJson.put(ResultKey.msg.name(), ResultCode.A1021.getMsg());
        resultJson.put(ResultKey.result.name(), resultMap);
        // The JSON string is the whole payload; the code argument repeats the code stored inside
        // it.
        callback.callback(ResultCode.A1021.getCode(), JSONObject.toJSONString(resultJson));

    }


    /**
     * Built by a field initializer, so it exists before the constructor body starts the download
     * thread that posts to it; the no-argument Handler binds to the constructing thread's Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The only message handled, posted after a successful download.
                case 293:
                    openDocument();
                    break;
            }
        }
    };


}

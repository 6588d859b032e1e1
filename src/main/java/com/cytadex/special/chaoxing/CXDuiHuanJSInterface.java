/*
 * Exposes device actions to JavaScript in a WebView for an exchange-machine page: the page calls
 * the annotated methods to read the serial number and app version, power off or reboot, hide the
 * navigation bar, install an update, and drive a control board, slot-vending boards and a card
 * reader. Requests the host must handle itself (the settings intent and face-recognition info) go
 * out through the JSListener given to the constructor. Results that the page waits for are pushed
 * back by posting to the WebView and evaluating a global window.JSBridge_RESULT_* function.
 * initCtrlBoard must run before the one-argument vendOut, which uses the adhControl field it sets.
 */
package com.cytadex.special.chaoxing;

import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.DownloadManager;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;
import com.telsaza.device.tiantengcard.TTCardReader;
import com.telsaza.device.yptboard.ADHControl;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 *  兑换机 web版 接口js
 */

public class CXDuiHuanJSInterface {
    // 接收js接口消息
    private JSListener jsListener;
    /**
     * Set only by initCtrlBoard and null until then; while it is null, vendOut(int) logs and vends
     * nothing.
     */
    private ADHControl adhControl;

    /**
     * Target for the result callbacks; each evaluateJavascript call goes through webView.post, so
     * it runs from the view's message queue rather than on the thread that called the bridge
     * method.
     */
    private WebView webView;
    /**
     * jsListener may be null; goSettings and openFace check it and then do nothing.
     */
    public CXDuiHuanJSInterface(WebView webView, JSListener jsListener) {
        this.webView = webView;

        this.jsListener = jsListener;

    }
    /**
     * Callbacks into the host: onReceiveIntent gets the string from goSettings and onReceiveInfo
     * the string from openFace, both passed on unchanged.
     */
    public interface JSListener {
        void onReceiveIntent(String s);
        void onReceiveInfo(String s);
    }

    @JavascriptInterface
    public String getSN() {
        LogUtil.i("Device", " getSN invoke!! " + Build.SERIAL);
        return Build.SERIAL;
    }
    @JavascriptInterface
    public String getAppVersion() {
        LogUtil.i("Device", " getAppVersion invoke!! ");
        return DataSource.getInstance().getAppversion();
    }
    @JavascriptInterface
    public void goSettings(String intent) {
        Log.i("Test20240617", " goSettings invoke!! ");
        if(null != jsListener) {
            jsListener.onReceiveIntent(intent);
        }
    }
    @JavascriptInterface
    public void shutdown(){
        Log.i("Test20240617", " shutdown invoke!! ");
        // LZ 主板关机前先设置 mcu 看门狗
        String boardModel = DataSource.getInstance().getNkversion();
        // Only a model string from getNkversion that contains LZ gets the mcu_wdt ioctl first; a
        // null model skips it and goes straight to power-off.
        if(null != boardModel && boardModel.contains("LZ")) {
            String cmd = "/system/bin/ioctl -a 1 /dev/mcu_wdt 100 0";
            GlobalFunc.runCmdWithRoot(cmd, false);
        }
        // Power-off is issued with root on every board, after the optional watchdog step.
        GlobalFunc.runCmdWithRoot("reboot -p",false);
    }
    @JavascriptInterface
    public void reboot(){
        Log.i("Test20240617", " reboot invoke!! ");
        String boardModel = DataSource.getInstance().getNkversion();
        // For the four listed board models BoardUtil.reboot is tried first; the plain root reboot
        // below still runs afterwards for them, and is the only step for all other boards.
        if(null != boardModel && (boardModel.contains("JRX963") || boardModel.contains("JRX920") || boardModel.contains("RY3128") || boardModel.contains("JRX352"))) {
            BoardUtil.reboot();
        }
        GlobalFunc.runCmdWithRoot("reboot",false);
    }
    @JavascriptInterface
    public void hideNavBar(boolean hide){
        Log.i("Test20240617", " hideNavBar invoke!! ");
        // Has an effect only when the active board API is an XHApi; on any other board the call is
        // ignored without a log.
        if(BoardUtil.boardApi instanceof XHApi) {
            XHApi xhApi = (XHApi)BoardUtil.boardApi;
            xhApi.showOrHideNavBar(hide);
        }
    }

    @JavascriptInterface
    public void updateAPP(String path) {
        Log.i("Test20240617", " updateAPP invoke!! ");
        // 通知升级
        DownloadManager.getInstance().handleApk(path);
    }
     // 调用人脸识别
    @JavascriptInterface
    public void openFace(String info) {
        // info must be non-null, because its length is read for this log before the listener
        // check.
        LogUtil.i("Device", " openFace invoke!! string length" + info.length());

      if(null != jsListener) {
           jsListener.onReceiveInfo(info);
        }
        Log.i("Test20240617", " openFace invoke end ");
     }
    @JavascriptInterface
    public boolean initCtrlBoard() {
        LogUtil.i("Device", " initCtrlBoard invoke!! ");

        // Gets the shared ADHControl, opens it and sets its mode. setMode runs even when open
        // fails, and the page gets back only the open() result.
        adhControl = ADHControl.getInstance();
        boolean ret = adhControl.open();
        adhControl.setMode(true);

        return ret;
    }
    @JavascriptInterface
    public void setColumnEnable(int cols, int[] info){
        Log.i("Test20240617", " setColumnEnable invoke!! sum " + cols + " col " + info.length);
        col = info;
        // The reply always passes 0 to JSBridge_RESULT_SET_ENABLE, whatever cols and info hold.
        webView.post(new Runnable() {
            @Override
            public void run() {
                String callJS = "javascript:window.JSBridge_RESULT_SET_ENABLE(0)";
                webView.evaluateJavascript(callJS, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //回调结果
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void vendOut(int col){
        LogUtil.i("Device", " vendOut invoke!!  column " + col);
        if(null != adhControl) {
            adhControl.vendorOut(col);
        } else {
            LogUtil.i("Device", "adhControl is null");
        }
    }
    /**
     * The student number is only logged. The slot board comes from the hdBoardType setting: 0 uses
     * HuoDaoControl2, 1 uses HuoDaoControl1, and any other value vends nothing.
     */
    @JavascriptInterface
    public void vendOut(int col, int stdnum){
        LogUtil.i("Device", " vendOut invoke!!  column " + col + " student " + stdnum);
        // 按设置中的货道板类型出货
        int boardType = Setting.getIntItem("hdBoardType");
        if(boardType == 0) // 卓创
        {
            HuoDaoControl2.getInstance().vendorOut(col);
        } else if (boardType == 1) // 博辰
        {
            HuoDaoControl1.getInstance().vendorOut(col);
        }
    }

    @JavascriptInterface
    public void startIC(){
        LogUtil.i("Device", " startIC invoke step1!! ");
        // 进入取卡口准备取卡，进入等待卡状态，等待卡片进入读卡器
        TTCardReader.getInstance().enterCard();
        LogUtil.i("Device", " startIC invoke step2!! ");
        // Reading starts only after enterCard has put the slot into its waiting state.
        TTCardReader.getInstance().startRead();
        LogUtil.i("Device", " startIC invoke step3!! ");
    }
    @JavascriptInterface
    public void refundIC(){
        LogUtil.i("Device", " refundIC invoke!!  ");
        // The result is held in a local variable so the posted Runnable can read it later; the
        // inner class needs it to be effectively final.
        boolean isSuccess = TTCardReader.getInstance().returnCard();
        LogUtil.i("Device", " refundIC invoke!!  " + isSuccess);
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Builds JSON text inside a single-quoted JS string. Success gives code 0 with
                // message 成功 and failure gives code 1 with 失败, e.g.
                // JSBridge_RESULT_REFUNDIC('{"code":0,"message":"成功"}').
                String callJS = "javascript:window.JSBridge_RESULT_REFUNDIC('"
                        +"{\"code\":"+ (isSuccess?"0":"1") +",\"message\":" + (isSuccess?"\"成功\"":"\"失败\"") + "}"
                               + "')";
                webView.evaluateJavascript(callJS, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //回调结果
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void recycleIC(){
        LogUtil.i("Device", " recycleIC invoke!!  ");
       // Same reply shape as refundIC, but it uses acceptCard's result and is sent to
       // JSBridge_RESULT_RECYCLEIC.
       boolean isSuccess =  TTCardReader.getInstance().acceptCard();
        LogUtil.i("Device", " recycleIC invoke!!  " + isSuccess);
        webView.post(new Runnable() {
            @Override
            public void run() {
                String callJS = "javascript:window.JSBridge_RESULT_RECYCLEIC('"
                        +"{\"code\":"+ (isSuccess?"0":"1") +",\"message\":" + (isSuccess?"\"成功\"":"\"失败\"") + "}"
                        + "')";
                webView.evaluateJavascript(callJS, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //回调结果
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void closeIC(){
        LogUtil.i("Device", " closeIC invoke!!  ");
         // closeCard's result is only logged. stopRead runs afterwards in every case, and nothing
         // is sent back to the page.
         boolean ret  = TTCardReader.getInstance().closeCard();
        LogUtil.i("Device", " closeIC invoke!!  " + ret);
        TTCardReader.getInstance().stopRead();
    }
    @JavascriptInterface
    public void setCtrlBoardIR(boolean enabled) {
    }
    private int[] col;
    private boolean stopRead = false;
    private DaemThread readThread;
}

/*
 * Backs a status and maintenance panel: it exposes device, storage and network details as
 * observable fields for data binding, plus click listeners for the panel's buttons. Most listeners
 * only fire a SingleLiveEvent on uc for the hosting view to handle. Others act directly: they copy
 * settings or logs, download an update APK, exit the app, or hide the panel. The constructor sets
 * the initial visibility and then calls refresh. refresh rebinds most fields to DataSource's
 * shared observables and lets non-empty Setting values override some of them. It then starts a
 * thread that waits for BoardUtil.boardApi and fills memoryAge. testNetWork runs connectivity
 * probes in the background and reports them only through "Nettest" log lines.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.CopyManager;
import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

import org.apache.commons.net.telnet.TelnetClient;

/**
 * The IBaseViewModel lifecycle hooks are all empty here; all setup happens in the constructor and
 * refresh.
 */
public class PanelViewModel2 extends AndroidViewModel implements IBaseViewModel {
    //单击事件时间间隔
    private static final long CLICK_INTERVER_TIME = 5000;

    //点击事件计数
    private static final int CLICK_NUM = 7;

    //上次点击事件
    private static long lastClickTime;

    //点击次数
    private static int clickNum;

    /**
     * Each event fires once per call() to the view observing it, so the view decides how to show
     * dialogs and tabs.
     */
    public UIChangeObservable uc=new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent showAlertDialog=new SingleLiveEvent();
        public SingleLiveEvent showCheckTask=new SingleLiveEvent();
        public SingleLiveEvent showScreenCast=new SingleLiveEvent();
        public SingleLiveEvent handleCheckTask=new SingleLiveEvent();
        public SingleLiveEvent showTestTab=new SingleLiveEvent();
        public SingleLiveEvent showTest2Tab=new SingleLiveEvent();

        public SingleLiveEvent showNettestLogTab=new SingleLiveEvent();
        public SingleLiveEvent hideTestTab=new SingleLiveEvent();

        public SingleLiveEvent showSerialtestLogTab=new SingleLiveEvent();

        public SingleLiveEvent showIccidLogTab = new SingleLiveEvent();

        public SingleLiveEvent showPrintTestTab = new SingleLiveEvent();
    }

    /**
     * Holds View.VISIBLE or View.INVISIBLE. The constructor sets it from showStatus, and
     * onClickListener5 sets it to INVISIBLE on builds that do not exit.
     */
    public ObservableInt visibility=new ObservableInt();
    public ObservableField<String> nkVersion=new ObservableField<>();
    public ObservableField<String> appVersion=new ObservableField<>();
    public ObservableField<String> cpuVersion=new ObservableField<>();
    public ObservableField<String> resolution=new ObservableField<>();
    public ObservableField<String> density=new ObservableField<>();
    public ObservableField<String> connectStatus=new ObservableField<>();
    public ObservableField<String> serverAddress=new ObservableField<>();
    public ObservableField<String> netMode=new ObservableField<>();
    public ObservableField<String> diskspace=new ObservableField<>();
    public ObservableField<String> usespace=new ObservableField<>();
    public ObservableField<String> ipaddress=new ObservableField<>();
    public ObservableField<String> macaddress=new ObservableField<>();
    public ObservableField<String> gateway=new ObservableField<>();
    public ObservableField<String> updateApkFileName=new ObservableField<>();
    public ObservableField<String> memorySpace=new ObservableField<>();

    public ObservableField<String> memoryAge=new ObservableField<>();

    /**
     * Null until refresh assigns DataSource's instance. The constructor calls refresh, so it is
     * set before the object is handed out.
     */
    public ObservableInt networkAvailable;

    /**
     * Always prints two decimals but no leading zero below 1, so 0.5 becomes ".50".
     */
    private DecimalFormat df= new DecimalFormat("#.00");


    public View.OnClickListener onClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            Log.i("Test","on click");
        }
    };

    public View.OnClickListener onClickListener1=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.showTestTab.call();
            // Records that the test tab was opened; it starts at -1.
            testTabStatus=1;
        }
    };


    public View.OnClickListener onClickListener2=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.showAlertDialog.call();
        }
    };

    public View.OnClickListener onClickListener3=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            CopyManager.getInstance().handleSettingCopy();
        }
    };

    public View.OnClickListener onClickListener4=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            CopyManager.getInstance().handleLogCopy();
        }
    };

    public View.OnClickListener onClickListener5=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Builds whose version string contains "puppy" or "pom" relaunch the app's own launch
            // activity with the EXIT action. Any other build only hides the panel and clears
            // PlayManager's panel-trigger flag. The package manager's launch intent carries
            // FLAG_ACTIVITY_NEW_TASK, which startActivity needs because context is the
            // Application.
            if((DataSource.getInstance().getAppversion().contains("puppy"))
                    || (DataSource.getInstance().getAppversion().contains("pom"))){
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.setAction("com.cytadex.brplay.EXIT");
                context.startActivity(intent);
            }else {
                visibility.set(View.INVISIBLE);
                PlayManager.getInstance().setIsPanelTrigger(false);
            }
        }
    };

    public View.OnClickListener onClickListener6=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
           uc.showCheckTask.call();
        }
    };

    public View.OnClickListener onClickListener7=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.showScreenCast.call();
        }
    };

    public View.OnClickListener onClickListener8=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.handleCheckTask.call();
        }
    };

    public View.OnClickListener onClickListener9=new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            String downloadPrefix= Setting.getStringItem("downloadPrefix");
            String updateApkFilename=DataSource.getInstance().getUpdateApkFileName();
            // Both the file name and the prefix must be non-null and non-empty, otherwise the
            // click does nothing. For example, prefix P and file F give the URL
            // P/bms/webfile/update/F.
            if((updateApkFilename!=null)&&(!updateApkFilename.equals(""))&&(downloadPrefix!=null)&&(!downloadPrefix.equals(""))) {
                String apkUrlPrefix=downloadPrefix+"/bms/webfile/update/";
                String url=apkUrlPrefix+updateApkFilename;
                DownloadManager.getInstance().handleApk(url);
            }
        }
    };

    public View.OnClickListener onClickListener10=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.showTest2Tab.call();
        }
    };

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Starts at -1 until onClickListener1 sets it to 1.
     */
    private int testTabStatus=-1;
    /**
     * The Application, not an Activity, so it can be kept for the view model's lifetime.
     */
    private Context context;

    public PanelViewModel2(Application application,boolean showStatus) {
        super(application);
        context=getApplication();
        if(showStatus) {
            visibility.set(View.VISIBLE);
        }else{
            visibility.set(View.INVISIBLE);
        }
        // Runs last so the fields are filled before the view binds to them.
        refresh();
    }

    /**
     * Replaces most observable fields with the shared instances from DataSource, so later updates
     * made through DataSource show on the panel. The fields set with .set() are the exceptions:
     * appVersion and macAddress keep their own instances and take a one-time value.
     */
    public void refresh() {
        networkAvailable=DataSource.getInstance().getNetworkAvalible();
        appVersion.set(DataSource.getInstance().getAppversion());
        resolution=DataSource.getInstance().getResolutionObservable();
        density=DataSource.getInstance().getDensityObservable();
        connectStatus=DataSource.getInstance().getConnectStatusObservable();
        serverAddress=DataSource.getInstance().getServerAddressObservable();
        netMode=DataSource.getInstance().getNetModeObservable();
        usespace=DataSource.getInstance().getUseSpaceObservable();
        ipaddress=DataSource.getInstance().getIpAddressObservable();
        macaddress.set(DataSource.getInstance().getMacAddress());
        gateway=DataSource.getInstance().getGatewayObservable();
        updateApkFileName=DataSource.getInstance().getUpdateApkFileNameObservable();

        cpuVersion= DataSource.getInstance().getCpuFObservable();
        // A non-empty "cpuTypeF" setting wins over the detected CPU name. getStringItem must not
        // return null here, or equals() throws NullPointerException.
        if(!Setting.getStringItem("cpuTypeF").equals("")){
            cpuVersion.set(Setting.getStringItem("cpuTypeF"));
        }else {
            //获取CPU型号
            cpuVersion.set(GlobalFunc.getCpuName());
        }

        memorySpace= DataSource.getInstance().getMemorySpaceFObservable();
        // Same override rule for memory. Without "memoryF", the size is read from the device and
        // formatted in MB.
        if(!Setting.getStringItem("memoryF").equals("")){
            memorySpace.set(Setting.getStringItem("memoryF"));
        }else {
            //获取内存大小
            long me[] = GlobalFunc.getMemory(context);
            // Divided as doubles, so the fraction is kept. For example, 2147483648 shows as
            // "2048.00MB". A result of 0 shows as ".00MB", because "#.00" prints no leading zero.
            memorySpace.set(df.format(me[0] / 1024.0 / 1024) + "MB");
        }

        diskspace= DataSource.getInstance().getSpaceFObservable();
        // Unlike CPU and memory, there is no local fallback. With "spaceF" empty, diskspace keeps
        // whatever DataSource's observable already holds.
        if(!Setting.getStringItem("spaceF").equals("")){
            diskspace.set(Setting.getStringItem("spaceF"));
        }

        nkVersion=DataSource.getInstance().getNkVersionFObservable();
        // Same rule as spaceF: "sysVersionF" overrides the value only when non-empty.
        if(!Setting.getStringItem("sysVersionF").equals("")){
            nkVersion.set(Setting.getStringItem("sysVersionF"));
        }

        // A new thread is started on every refresh call, so the memory-age lookup never blocks the
        // caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //get mem age if xh
                //wait until the board api is initialized
                while (BoardUtil.boardApi == null) {

                }
                // Only reached once boardApi is non-null. It yields "unknown" unless the board API
                // is an XHApi.
                String memAge = getMemoryAgeForXHBoard();
                LogUtil.i("Temp","get in thread memory age1 " + memAge);
                memoryAge.set(memAge);
                LogUtil.i("Temp","get in thread memory age2 " + memAge);

                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Runs on GlobalThreadPool and returns at once. The gateway, DNS, fixed-host, mip ping and mip
     * telnet results go only to "Nettest" log lines.
     */
    private void testNetWork() {

        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 500 ms before reading the gateway field.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reads the outer gateway field; the local variable of the same name shadows it.
                String gateway = PanelViewModel2.this.gateway.get();
                if (!"".equals(gateway)) {
                    // Sends one echo request (-c 1) with a 10-second deadline (-w 10) and runs it
                    // as root.
                    GlobalFunc.CommandResult ret = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + gateway, true);
                    // A reply line from ping contains "ttl", so its absence counts as failure.
                    // Empty or null output logs nothing at all.
                    if ((ret.successMsg != null) && (!"".equals(ret.successMsg))) {
                        if(ret.successMsg.contains("ttl")){
                            LogUtil.i("Nettest", "ping 网关[" + gateway + "] 成功");
                        } else {
                            LogUtil.i("Nettest", "ping 网关[" + gateway + "] 失败");
                        }
                    }
                }

                // The DNS probe follows the same rules as the gateway probe and is skipped when
                // the DNS string is empty.
                String dns = DataSource.getInstance().getDns();
                if (!"".equals(dns)) {
                    GlobalFunc.CommandResult ret = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + dns, true);
                    if ((ret.successMsg != null) && (!"".equals(ret.successMsg))) {
                        if(ret.successMsg.contains("ttl")){
                            LogUtil.i("Nettest", "ping DNS[" + dns + "] 成功");
                        } else {
                            LogUtil.i("Nettest", "ping DNS[" + dns + "] 失败");
                        }
                    }
                }

                //ping百度
                GlobalFunc.CommandResult ret = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 www.baidu.com", true);
                // The fixed host is always probed, whatever the gateway and DNS results were.
                if((ret.successMsg!=null)&&(!"".equals(ret.successMsg))){
                    if(ret.successMsg.contains("ttl")){
                        LogUtil.i("Nettest","ping www.baidu.com "+"成功");
                    }else{
                        LogUtil.i("Nettest","ping www.baidu.com "+"失败");
                    }
                }

                String mip = Setting.getStringItem("mip");
                // Both the ping and the telnet test to mip run only when the "mip" setting is
                // non-empty.
                if(! "".equals(mip)){
                    GlobalFunc.CommandResult ret1 = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + mip, true);
                    if((ret1.successMsg!=null)&&(!"".equals(ret1.successMsg))){
                        if(ret1.successMsg.contains("ttl")){
                            LogUtil.i("Nettest","ping "+mip+" 成功");
                        }else{
                            LogUtil.i("Nettest","ping "+mip+" 失败");
                        }
                    }

                    try {
                        TelnetClient client = new TelnetClient();
                        LogUtil.i("Nettest","telnet step1");
                        // "mipport" must hold a decimal integer. NumberFormatException is not an
                        // IOException, so the catch below does not handle it.
                        int mipportInt = Integer.parseInt(Setting.getStringItem("mipport"));
                        // A completed connect means the TCP port accepted a connection. Timeouts
                        // and refusals land in the IOException branch and are logged as failure.
                        client.connect(mip, mipportInt);
                        LogUtil.i("Nettest","telnet step2");
                        InputStream in = client.getInputStream();
                        OutputStream o = client.getOutputStream();
                        LogUtil.i("Nettest","telnet step3");
                        // Success is logged after the connect and one written line. No reply from
                        // the server is read before disconnecting.
                        String test="hhhh\n";
                        o.write(test.getBytes(StandardCharsets.UTF_8));
                        o.flush();
                        LogUtil.i("Nettest","telnet step4");
                        BufferedReader buffer =new BufferedReader(new InputStreamReader(in));
                        client.disconnect();
                        LogUtil.i("Nettest","telnet ip "+ mip+" port "+mipportInt+"成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.i("Nettest","telnet "+ mip+" 失败 "+e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Returns the eMMC age only when the board API is an XHApi. Otherwise it returns "unknown" and
     * logs whether the API is of another kind or still null.
     */
    public String getMemoryAgeForXHBoard() {
        String memAge = "unknown";
        if (BoardUtil.boardApi instanceof XHApi) {
            LogUtil.i("Temp", "get emmc status start");
            {
                memAge = ((XHApi)BoardUtil.boardApi).getEmmcAge();
                LogUtil.i("Temp", "get emmc status from api: " + memAge);
            }
        } else {
            if (BoardUtil.boardApi != null) {
                LogUtil.i("Temp", "get emmc status: api is not for xh");
            } else {
                LogUtil.i("Temp", "get emmc status: api is not initialized");
            }
        }
        return memAge;
    }
}

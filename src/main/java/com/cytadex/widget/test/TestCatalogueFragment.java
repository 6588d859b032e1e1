/*
 * Shows a grid of test buttons, one per entry of the testprogram string array, and maps each click
 * to an action. The actions are a reboot, a background network check, a message that asks another
 * component to show a test page by tag, or starting a separate activity. The network check runs on
 * the shared thread pool. It pings the gateway, the DNS server, a fixed public host and a
 * configured server address, then opens a telnet connection to that server's configured port.
 * Last, it measures latency, download speed and upload speed, and logs every result under one log
 * tag. The lifecycle overrides only log the fragment's state and call through to the superclass.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.ui.ChassisActivity;
import com.cytadex.ui.TpActivity;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.TestButtonAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.telnet.TelnetClient;

public class TestCatalogueFragment extends Fragment {
    /**
     * Host probed by getPingTime for the latency figure that getNetLevel grades.
     */
    private static final String PING_HOST = "ds.vendor.example";
    private Fragment currentFragment = null;

    /**
     * Default download address, handed to Setting.at together with the testDownHost key to produce
     * the URL actually fetched.
     */
    private final static String TEST_DOWN_URL = "https://bms.vendor.example/test.bin";

    /**
     * Dispatch depends on the order of R.array.testprogram, since the tag is matched by index.
     * Reordering the array changes which action each button runs. The page tags do not follow
     * the index after 9: index 10 sends FRAG_TTCARD_TAG (9) and index 16 FRAG_SCOREBANK_TAG (17). A
     * name matching no entry does nothing.
     */
    public View.OnClickListener onClickListenerBtn = new View.OnClickListener() {
        // Reads the button's name from the view tag stored under R.string.test_button_name and
        // compares it by string equality with each array entry in turn. The first match wins, so
        // if two entries held the same text, both buttons would run the lower index's action.
        @Override
        public void onClick(View view) {
            // The array is read again on every click, so it must be the same array the adapter was
            // built from in onViewCreated, or the indexes stop lining up with the buttons.
            String[] programnames = getActivity().getResources().getStringArray(R.array.testprogram);
            String name = (String) view.getTag(R.string.test_button_name);

            if (name.equals(programnames[0])) {
                GlobalFunc.reboot();

            }else if (name.equals(programnames[1])) {
                // testNetWork only queues work on a pool thread and returns at once, so the tab
                // message below is sent before any ping has run.
                testNetWork();

                // Unlike the page entries, this sends only the token, with no page tag.
                Messenger.getDefault().sendNoMsg("MainActivity_show_testtab");
            }else if (name.equals(programnames[2])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_SERIAL_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[3])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_ICCID_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[4])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_PRINTER_TAG, "TestFuncViewModel_show_testfragment");

            }else if (name.equals(programnames[5])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_GPIO_TAG, "TestFuncViewModel_show_testfragment");

            }else if (name.equals(programnames[6])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_SCREEN_TAG, "TestFuncViewModel_show_testfragment");
            } else if (name.equals(programnames[7])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_SOUND_TAG, "TestFuncViewModel_show_testfragment");
            } else if (name.equals(programnames[8])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_DENSITY_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[9])) {
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from the view's context even when
                // that context is not an activity.
                Context ctx = view.getContext();
                Intent intent = new Intent(ctx, TpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);

            } else if (name.equals(programnames[10])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_TTCARD_TAG, "TestFuncViewModel_show_testfragment");
            } else if (name.equals(programnames[11])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_FACE_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[12])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_DNPPRINTER_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[13])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_SFACE_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[14])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_CAMERA_TAG, "TestFuncViewModel_show_testfragment");
            }else if (name.equals(programnames[15])) {
                Context ctx = view.getContext();
                Intent intent = new Intent(ctx, ChassisActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }else if (name.equals(programnames[16])) {
                Messenger.getDefault().send(TestFuncViewModel.FRAG_SCOREBANK_TAG, "TestFuncViewModel_show_testfragment");
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Logs attachment and visibility state so the fragment's lifecycle can be followed in the
        // log; every lifecycle override below uses the same tag.
        Log.i("Test20250113", "[TestCata] onCreateView this=" + this
                + " isAdded=" + isAdded() + " isDetached=" + isDetached()
                + " isHidden=" + isHidden());
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_test_catalogue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        Log.i("Test20250113", "[TestCata] onViewCreated " + view + " this=" + this);
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the root of frag_test_catalogue to be a RecyclerView; any other root
        // type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) view;
        TestButtonAdapter adapter = new TestButtonAdapter(getActivity(),getActivity().getResources().getStringArray(R.array.testprogram));
        // All buttons share one listener, which tells them apart only by their name tag.
        adapter.setOnButtonClickListener(onClickListenerBtn);

        recyclerView.setAdapter(adapter);
        // Adapter position i lands in row i / 4, column i % 4, both counted from zero; for
        // example, position 9 sits in row 2, column 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4); // 每行4个按钮
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        Log.i("Test20250113", "[TestCata] onViewCreated end this=" + this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("Test20250113", "[TestCata] onStart this=" + this
                + " viewNotNull=" + (getView() != null) + " userVisibleHint=" + getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Test20250113", "[TestCata] onResume this=" + this + " isAdded=" + isAdded()
                + " isVisible=" + isVisible() + " viewNotNull=" + (getView() != null));
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Test20250113", "[TestCata] onPause this=" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("Test20250113", "[TestCata] onStop this=" + this + " isAdded=" + isAdded());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("Test20250113", "[TestCata] onDestroyView this=" + this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("Test20250113", "[TestCata] onDetach this=" + this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("Test20250113", "[TestCata] onHiddenChanged hidden=" + hidden + " this=" + this);
    }

    /**
     * Runs the whole check off the main thread because every step blocks on the network or on a
     * shell command. Nothing is returned; results go only to the log.
     */
    private void testNetWork(){
        GlobalThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Half-second pause before the first ping; an interrupt is only printed, and
                    // the checks go on.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //测试网关是否正常
                String gateway = DataSource.getInstance().getGatewayObservable().get();
                // Empty values and values that isHostAddress rejects are skipped, so only
                // host-like text reaches the root shell command line.
                if (!"".equals(gateway) && isHostAddress(gateway)) {
                    // -c 1 sends one echo request and -w 10 caps the wait at ten seconds. Output
                    // containing ttl counts as a reply; empty output logs neither success nor
                    // failure.
                    GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + gateway, true);
                    if(result.successMsg != null && !"".equals(result.successMsg)){
                        if(result.successMsg.contains("ttl")){
                            LogUtil.i("Nettest", "ping gateway["+gateway+"] success");
                        }else{
                            LogUtil.i("Nettest", "ping gateway["+gateway+"] failed");
                        }
                    }
                }

                //测试DNS是否正常
                String dnsip = DataSource.getInstance().getDns();
                if (!"".equals(dnsip) && isHostAddress(dnsip)) {
                    GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + dnsip, true);
                    if(result.successMsg != null && !"".equals(result.successMsg)){
                        if(result.successMsg.contains("ttl")){
                            LogUtil.i("Nettest", "ping DNS["+dnsip+"] success");
                        }else{
                            LogUtil.i("Nettest", "ping DNS["+dnsip+"] failed");
                        }
                    }
                }

                //测试百度是否正常
                GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 www.baidu.com", true);
                if(result.successMsg != null && !"".equals(result.successMsg)){
                    if(result.successMsg.contains("ttl")){
                        LogUtil.i("Nettest", "ping www.baidu.com success");
                    }else{
                        LogUtil.i("Nettest", "ping www.baidu.com failed");
                    }
                }

                //ping mip
                String mip = Setting.getStringItem("mip");
                if (!"".equals(mip)) {
                    if (isHostAddress(mip)) {
                        result = GlobalFunc.runCmdWithRoot("ping -c 1 -w 10 " + mip, true);
                        if(result.successMsg != null && !"".equals(result.successMsg)){
                            if(result.successMsg.contains("ttl")){
                                LogUtil.i("Nettest", "ping "+mip+" success");
                            }else{
                                LogUtil.i("Nettest", "ping "+mip+" failed");
                            }
                        }
                    } else {
                        // A value that fails isHostAddress is logged as a failed ping without
                        // running the command, but the telnet attempt below still runs.
                        LogUtil.i("Nettest", "ping "+mip+" failed");
                    }
                    TelnetClient telnetClientTst = new TelnetClient();
                    try {
                        //telnet mip mipport
                        LogUtil.i("Nettest", "telnet step1");
                        // A non-numeric mipport throws NumberFormatException, which the catch
                        // below logs as a telnet failure.
                        int mipport = Integer.parseInt(Setting.getStringItem("mipport"));
                        telnetClientTst.connect(mip, mipport);
                        LogUtil.i("Nettest", "telnet step2");
                        InputStream is = telnetClientTst.getInputStream();
                        OutputStream os = telnetClientTst.getOutputStream();
                        LogUtil.i("Nettest", "telnet step3");
                        // Sends a short line to check that the connection accepts writes.
                        os.write("hhhh\n".getBytes(StandardCharsets.UTF_8));
                        os.flush();
                        LogUtil.i("Nettest", "telnet step4");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                        // Success is logged only after connect, write and disconnect have all
                        // returned without an exception.
                        telnetClientTst.disconnect();
                        LogUtil.i("Nettest", "telnet ip "+mip+" port "+mipport+"success");
                    } catch (IOException | NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.i("Nettest", "telnet "+mip+" failed "+e.getLocalizedMessage());
                    } finally {
                        // Covers the case where an exception left the client connected, so the
                        // socket is not kept open.
                        if (telnetClientTst.isConnected()) {
                            try {
                                telnetClientTst.disconnect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                //ping ds
                long delay = getPingTime(PING_HOST);
                double downloadSpeed = getDownloadSpeed();
                double uploadSpeed = getUploadSpeed();

                // 输出结果
                LogUtil.i("Nettest", "延迟：" + delay + " ms");
                LogUtil.i("Nettest", String.format("下载速度：%.2f M/s", downloadSpeed));
                LogUtil.i("Nettest", String.format("上传速度：%.2f M/s", uploadSpeed));

                // Both a failed lookup and an unreachable host return 999, which falls in the
                // poorest band.
                try {
                    LogUtil.i("Nettest", getNetLevel(delay));
                } catch (IllegalStateException e) {
                    // The label needs the fragment's resources, which are gone once it is detached.
                    LogUtil.i("Nettest", "net level unavailable: " + e.getLocalizedMessage());
                }
            }
        });
    }

    // 主机名或IP地址（仅字母、数字、点、冒号、百分号、下划线、连字符）
    private static boolean isHostAddress(String host) {
        return host != null && host.matches("[A-Za-z0-9:][A-Za-z0-9.:%_-]*");
    }

    // 获取延迟
    private long getPingTime(String host) {
        // Times a single reachability probe with a one-second timeout. The clock starts before the
        // name lookup, so lookup time is included; 999 stands for an unreachable host or a lookup
        // failure.
        try {
            long startTime = System.currentTimeMillis();
            InetAddress address = InetAddress.getByName(host);
            boolean reachable = address.isReachable(1000);
            long endTime = System.currentTimeMillis();
            if (reachable) {
                return endTime - startTime;
            } else {
                return 999;
            }
        } catch (IOException e) {
            return 999;
        }
    }

    // 获取下载速度 (MB/s)
    private double getDownloadSpeed() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(Setting.at(TEST_DOWN_URL, "testDownHost"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);

            // The clock starts before getInputStream, so connecting and waiting for the response
            // headers count against the two-second window.
            long startTime = System.currentTimeMillis();

            InputStream inputStream = new BufferedInputStream(connection.getInputStream());

            byte[] buffer = new byte[1024];
            long totalBytesRead = 0;

            int bytesRead;
            // Counts only bytes read within the first two seconds; the read that crosses the limit
            // is dropped. For example, 3,145,728 bytes counted over 2.0 s gives 3 MB / 2 s = 1.5
            // MB/s.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // 超过2秒后停止计数，最后一次读取不计入
                if(System.currentTimeMillis() - startTime >= 2000)
                {
                    break;
                }

                totalBytesRead += bytesRead;
            }

            long endTime = System.currentTimeMillis();
            // If the body ends before two seconds, the shorter elapsed time is used, so the rate
            // still reflects the actual read time.
            double elapsedTime = (endTime - startTime) / 1000.0;  // 转换为秒

            inputStream.close();
            connection.disconnect();

            double downloadSpeed = (totalBytesRead / 1024.0 / 1024.0) / elapsedTime;
            return downloadSpeed;
        } catch (Exception e) {
            return 0.0;
        } finally {
            // Disconnects again here so that paths which threw before the first disconnect also
            // release the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // 获取上传速度 (MB/s)
    private double getUploadSpeed() {
        HttpURLConnection connection = null;
        try {
            // Setting.at is given the default POST address and the testUpHost key to produce the
            // upload target.
            URL url = new URL(Setting.at("https://httpbin.org/post", "testUpHost"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);

            // A zero-filled body of 102,400 bytes, about 0.0977 MB; a 0.5 s round trip therefore
            // gives about 0.195 MB/s.
            byte[] uploadData = new byte[100 * 1024]; // 100KB
            long startTime = System.currentTimeMillis();

            // The body is sent only when the response is asked for, so the time runs until the
            // server's answer.
            connection.getOutputStream().write(uploadData);
            connection.getOutputStream().flush();
            connection.getResponseCode();

            long endTime = System.currentTimeMillis();
            double elapsedTime = (endTime - startTime) / 1000.0;  // 转换为秒

            connection.disconnect();

            double uploadSpeed = (uploadData.length / 1024.0 / 1024.0) / elapsedTime;
            return uploadSpeed;
        } catch (Exception e) {
            return 0.0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Bands: below 30 ms is excellent, below 60 good, below 100 normal, otherwise poor. For
     * example, 45 ms gives good and 999 gives poor. getString needs the fragment to be attached.
     */
    private String getNetLevel(long delay) {
        // 根据延迟来判断网络质量等级
        if (delay < 30) {
            return getString(R.string.net_quality_excellent);
        } else if (delay < 60) {
            return getString(R.string.net_quality_good);
        } else if (delay < 100) {
            return getString(R.string.net_quality_normal);
        } else {
            return getString(R.string.net_quality_poor);
        }
    }
}

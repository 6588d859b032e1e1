/*
 * Test screen for a board that drives relay outputs over one serial port, shows touch events from
 * a second serial port, and shows four GPIO lines. Button clicks pick a relay channel and write
 * one of its two fixed byte strings to the relay port. A background thread copies bytes from the
 * touch port into comData, and doComData cuts them into checksummed frames whose payload goes to a
 * weituTPV view. When the interact switch is on, an accepted touch event sets GPIO 3 high, and the
 * same thread sets it low again after 10 seconds. onResume opens the relay port and starts the
 * threads, the run button opens the touch port, and onPause and onDestroyView stop and close them.
 */
package com.cytadex.widget.test;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.FragTestWeituZkBinding;
import com.cytadex.drawView.weituTPV;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.widget.dropMenu;
import com.lanritor.SerialPort;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class TestWeiTuZKFragment extends Fragment {
    private DaemThread daemThread;
    private FragTestWeituZkBinding binding;
    private WeiTuStatusViewModel weiTuStatusViewModel;
    /**
     * Each relay channel has two strings: index 0 is sent for open/on and index 1 for close/off,
     * chosen by sendSerial's command argument.
     */
    private String[] serialCommand1 = {"", ""};
    private String[] serialCommand2 = {"", ""};
    private String[] serialCommand3 = {"", ""};
    private String[] serialCommand4 = {"", ""};
    private SerialPort relay;
    private SerialPort ttyTp = null;
    /**
     * Compared with the raw value of GPIO 1, which the status poll also reads as the door state.
     */
    private final int door_close = 0;
    private final int door_open = 1;
    private dropMenu tp_comport = null;
    private weituTPV weituView = null;
    private LinearLayout tpView =  null;
    private Switch swh_interact = null;

    /**
     * Cleared by onPause and onDestroyView so the touch reader loop ends; onResume sets it again
     * before starting a new loop.
     */
    private boolean mComRun = true;
    /**
     * True while interactive mode holds GPIO 3 high; it stops more touch events from restarting
     * the 10-second window.
     */
    private boolean mInteractive = false;
    /**
     * Receive buffer shared by the reader thread and doComData, which runs on that same thread.
     * lenData is the count of unparsed bytes at its front.
     */
    private byte[] comData = new byte[16 * 1024];
    private int lenData = 0;
    /**
     * Size of the touch view, passed with each frame so freshEvent can scale the touch data.
     */
    private int tpWW = 0;
    private int tpHH = 0;
    /**
     * elapsedRealtime when interactive mode was turned on, or 0 when it is off.
     */
    private long tpActStamp = 0;

    /**
     * Runs a process, writes cmd to its standard input and reads its output line by line into lst,
     * skipping lines that mention bluetooth. Any exception is printed, and lst keeps whatever
     * lines were added before it.
     */
    private static void getTty(ArrayList<String> lst, String cmd){
        try {
            Process process = Runtime.getRuntime().exec("");

            OutputStream outputStream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.writeBytes(cmd);

            // 读取命令的执行结果
            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            int pos = 0;
            // Standard input is closed before reading so the process reaches end of input and its
            // output can end; otherwise readLine could block.
            dataOutputStream.flush();
            dataOutputStream.close();
            while ((line = reader.readLine()) != null) {
                if((pos = line.indexOf("")) >= 0
                    && !line.contains("bluetooth")){
                    lst.add(line.substring(pos));
                }
            }

            outputStream.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_test_weitu_zk, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_weitu_opendoor).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_closedoor).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_openlight).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_closelight).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_openfan).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_closefan).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_opendisinfect).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_weitu_closedisinfect).setOnClickListener(onClickListener);
        swh_interact = view.findViewById(R.id.swh_interact);
        swh_interact.setChecked(false);

        // The tag holds the touch run state before a click: 0 means stopped, 1 means running.
        Button btn_tp = view.findViewById(R.id.btn_weitu_tprun);
        btn_tp.setTag(0);
        btn_tp.setOnClickListener(onClickListener);
        Button btn_tp_clr = view.findViewById(R.id.btn_weitu_tpclear);
        btn_tp_clr.setOnClickListener(onClickListener);

        Context dialogContext = view.getContext();

        tp_comport = new dropMenu(dialogContext);
        ArrayList<String> devices = new ArrayList<>();
        // The two calls append to the same list, so the drop menu offers the results of both
        // lookups.
        getTty(devices, "");
        getTty(devices, "");
        tp_comport.setItemsData(devices);
        LinearLayout linearLayout = view.findViewById(R.id.tp_weitu_comport);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.addView(tp_comport, lpp);

        tpView = view.findViewById(R.id.btn_weitu_tpview);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

        // Closes the touch port, which onPause leaves open, and the relay port if it is still
        // open.
        try{
            mComRun = false;
            if(ttyTp != null){
                ttyTp.close();
                ttyTp = null;
            }

            if(relay != null){
                relay.close();
                relay = null;
            }

            if(weituView != null){
                weituView = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // Parses frames of the form 0x68, len, cmd, payload..., checksum from comData; a 0x68 inside a frame is data
    private void doComData(int ofs_data, int len_data){
        int pos, len, cnt, chksum, cmd, start;

        // At most three frames are taken per call, and each complete frame ends the inner scan
        // with a break. Fewer than 10 buffered bytes are treated as not enough for a frame.
        for(int j = 0; j < 3; j ++){
            if(lenData < 10){
                return;
            }

            pos = 0;
            len = cnt = chksum = cmd = start = 0;
            while(pos < lenData){
                int data = comData[pos]&0x0ff;
                if(data == 0x68 && len == 0){
                    // A frame spans len + 2 bytes: the header, the length, the command, len - 2
                    // payload bytes and the checksum. For example, 68 05 01 a b c s holds three
                    // payload bytes.
                    len = comData[pos + 1]&0x0ff;
                    cmd = comData[pos + 2]&0x0ff;
                    // The checksum is the low byte of the sum of the header, length, command and
                    // payload bytes.
                    chksum = len + cmd + data;
                    if(pos + 2 + len > lenData){
                        // incomplete frame: move it to the front and wait for more data
                        System.arraycopy(comData, pos, comData, 0, lenData - pos);
                        lenData -= pos;
                        return;
                    }
                    start = pos;
                    // With the loop's pos += 1, pos lands on the first payload byte and cnt counts
                    // it as 1.
                    pos += 2;
                    cnt = 1;
                } else if(len > 0){
                    // With len 5, the payload bytes move cnt from 1 up to 4, so the byte read at
                    // cnt == 4 is compared as the checksum.
                    if(cnt == len - 1 && (chksum&0x0ff) == data){
                        pos += 1;
                        // start now points at the first payload byte. For a frame at 0 with len 5,
                        // start is 3, pos is 7 and temp gets 7 - 1 - 3 = 3 bytes.
                        start += 3;

                        if(pos - start > 1
                                && (cmd == 0 || cmd == 1 || cmd == 2)){
                            byte[] temp = new byte[pos - 1 - start];
                            System.arraycopy(comData, start, temp, 0, temp.length);
                            if(weituView.freshEvent(temp, cmd, tpWW, tpHH)
                                && !mInteractive
                                && swh_interact != null
                                && swh_interact.isChecked()){
                                tpActStamp = SystemClock.elapsedRealtime();
                                ((XHApi)BoardUtil.boardApi).setGpioValue(3, 1);
                                mInteractive = true;
                                Log.i("TXT", "==========> interactive enable");
                                ToastUtils.showShort(getString(R.string.test_weitu_tpinteract_enable));
                            }
                        }

                        // Moves the bytes after the frame to the front so the next pass scans from
                        // index 0.
                        if(lenData > pos && pos >= 0){
                            System.arraycopy(comData, pos, comData, 0, lenData - pos);
                            lenData -= pos;
                        } else {
                            lenData = 0;
                        }
                        break;
                    }

                    if(cnt == len - 1){
                        // checksum mismatch: drop the frame
                        pos += 1;
                        if(lenData > pos){
                            System.arraycopy(comData, pos, comData, 0, lenData - pos);
                            lenData -= pos;
                        } else {
                            lenData = 0;
                        }
                        break;
                    }

                    chksum += data;
                    cnt += 1;
                }

                pos += 1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mComRun = true;

        // Opens the relay port at 9600 baud on its own thread, so the UI thread does not wait on
        // it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    relay = new SerialPort(new File(""), 9600);
                    if (relay.getOutputStream() != null) {
                        ToastUtils.showShort(getString(R.string.test_weitu_relay_open_success));
                    } else {
                        ToastUtils.showShort(getString(R.string.test_weitu_relay_open_fail));
                    }
                } catch (IOException e) {
                    LogUtil.i("Device", "open serial port error ");
                }
            }
        });
        thread.start();
        // Touch reader loop. It runs until mComRun is cleared and does nothing until both a touch
        // port and the view exist.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int waitCnt = 0;
                    boolean stopev = false;
                    boolean init_com = false;

                    while(mComRun){
                        // Reads ttyTp once into a local, because a click can close the port and
                        // null the field at any time.
                        SerialPort tty = ttyTp;
                        if(tty != null
                                && weituView != null){
                            if(tty.getInputStream() != null){
                                // On the first pass with an open port, two byte arrays are written
                                // to the port, each followed by a one-second pause. init_com is
                                // reset when the port goes away, so they are sent again when it
                                // reopens.
                                if(!init_com){
                                    tty.getOutputStream().write(new byte[] {});
                                    SystemClock.sleep(1000);
                                    tty.getOutputStream().write(new byte[] {});
                                    SystemClock.sleep(1000);
                                    init_com = true;
                                }

                                int len = tty.getInputStream().available();
                                if(len > 0){
                                    byte[] temp = new byte[len];
                                    int len_read = tty.getInputStream().read(temp, 0, len);

                                    // If the new chunk would fill the buffer, the unparsed bytes
                                    // are thrown away. For example, lenData 16000 plus len 500 is
                                    // 16500, which is at least 16384, so the 500 bytes are copied
                                    // to index 0 and lenData becomes 500.
                                    if(lenData + len >= comData.length)
                                        lenData = 0;

                                    try {
                                        if (lenData + len >= comData.length) {
                                            System.arraycopy(temp, 0, comData, 0, len);
                                            lenData = len;
                                        } else {
                                            System.arraycopy(temp, 0, comData, lenData, len);
                                            lenData += len;
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        lenData = 0;
                                    }

                                    doComData(len_read, len);

                                    stopev = true;
                                    waitCnt = 0;
                                    // Skips the sleep so the next chunk is read at once while data
                                    // keeps arriving.
                                    continue;
                                }else {
                                    SystemClock.sleep(100);
                                    if(stopev){
                                        // After data stops, the twelfth empty 100 ms poll (about
                                        // 1.2 s of quiet) calls stEdEvt(1) once, until more data
                                        // arrives.
                                        if(waitCnt++ > 10){
                                            stopev = false;
                                            waitCnt = 0;
                                            weituView.stEdEvt(1);
                                        }
                                    }

                                    // Interactive mode ends 10 s after it began. The check runs
                                    // only on polls with no data waiting.
                                    if(tpActStamp != 0
                                            && (SystemClock.elapsedRealtime() - tpActStamp) > 10000){
                                        tpActStamp = 0;
                                        ((XHApi)BoardUtil.boardApi).setGpioValue(3, 0);
                                        mInteractive = false;
                                        ToastUtils.showShort(getString(R.string.test_weitu_tpinteract_disable));
                                    }
                                }
                            }
                        } else {
                            SystemClock.sleep(500);
                            init_com = false;
                        }
                    }
                } catch (IOException e) {
                    LogUtil.i("Device", "open serial port error ");
                }
            }
        });
        thread.start();

        // Interactive mode starts with GPIO 3 low.
        if(BoardUtil.boardApi instanceof XHApi){
            XHApi api = (XHApi)BoardUtil.boardApi;
            api.setGpioValue(3, 0);
        }

        // Every poll posts its work to the UI thread, because it writes to bound views. GPIO 1 is
        // shown as the door state and GPIO 0 as someone or nobody. GPIO 2 and GPIO 3 are shown as
        // raw values, with GPIO 3 also labelled enabled or disabled.
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> {
                    if (BoardUtil.boardApi instanceof XHApi) {
                        XHApi api = (XHApi)BoardUtil.boardApi;

                        int value = api.readGpioValue(1);
                        Log.i("Test20260720", "" + value);
                        binding.txtGpio2name.setText(getResources().getString(R.string.test_weitu_gpiocheck2, "" + value));
                        if (value == 0)
                            weiTuStatusViewModel.gpio2Status.set(getContext().getString(R.string.test_weitu_closed));
                        else if (value == 1)
                            weiTuStatusViewModel.gpio2Status.set(getContext().getString(R.string.test_weitu_opened));

                        value = api.readGpioValue(0);
                        binding.txtGpio1name.setText(getResources().getString(R.string.test_weitu_gpiocheck1, "" + value));
                        if (value == 0)
                            weiTuStatusViewModel.gpio1Status.set(getContext().getString(R.string.test_weitu_someone));
                        else if (value == 1)
                            weiTuStatusViewModel.gpio1Status.set(getContext().getString(R.string.test_weitu_nobody));

                        value = api.readGpioValue(2);
                        binding.txtGpio3nv.setText(getResources().getString(R.string.test_weitu_gpiocheck3,   "" + value));
                        value = api.readGpioValue(3);
                        binding.txtGpio4nv.setText(getResources().getString(R.string.test_weitu_gpiocheck4,   "" + value, value==0?getString(R.string.test_weitu_gpio_disable):getString(R.string.test_weitu_gpio_enable)));
                    }
                });
            }
        }, "test_weitu", 1000);
        daemThread.start();

        weiTuStatusViewModel = new WeiTuStatusViewModel();
        binding.setWeituStatusViewModel(weiTuStatusViewModel);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The touch port stays open here; only the reader loop stops, and onDestroyView closes the
        // port.
        mComRun = false;
        if (daemThread != null) {
            daemThread.shutdownGracefully();
            daemThread.interrupt();
        }

        if(relay != null){
            relay.close();
            relay = null;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                // Door buttons pulse relay channel 0 only when GPIO 1 shows the door in the
                // opposite state: command 0, a 500 ms sleep on the UI thread, then command 1.
                if (v.getId() == R.id.btn_weitu_opendoor) {
                    if(BoardUtil.boardApi instanceof XHApi){
                        XHApi api = (XHApi)BoardUtil.boardApi;
                        int value = api.readGpioValue(1);
                        if (value == door_close) {
                            sendSerial(0, 0);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            sendSerial(0, 1);
                        }
                    }
                } else if (v.getId() == R.id.btn_weitu_closedoor) {
                    if(BoardUtil.boardApi instanceof XHApi){
                        XHApi api = (XHApi)BoardUtil.boardApi;
                        int value = api.readGpioValue(1);
                        if (value == door_open) {
                            sendSerial(0, 0);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            sendSerial(0, 1);
                        }
                    }
                } else if (v.getId() == R.id.btn_weitu_openlight) {
                    sendSerial(1, 0);
                } else if (v.getId() == R.id.btn_weitu_closelight) {
                    sendSerial(1, 1);
                } else if (v.getId() == R.id.btn_weitu_openfan) {
                    sendSerial(2, 0);
                } else if (v.getId() == R.id.btn_weitu_closefan) {
                    sendSerial(2, 1);
                } else if (v.getId() == R.id.btn_weitu_opendisinfect) {
                    sendSerial(3, 0);
                } else if (v.getId() == R.id.btn_weitu_closedisinfect) {
                    sendSerial(3, 1);
                } else if (v.getId() == R.id.btn_weitu_tprun){
                    int tag = (int)v.getTag();
                    Button btn = (Button)v;

                    // The label and tag switch before the port is opened or closed, so the button
                    // shows the new state even if opening throws.
                    btn.setText(tag == 0 ? R.string.test_weitu_tpstop : R.string.test_weitu_tprun);
                    v.setTag(tag == 0 ? 1 : 0);

                    tp_comport.getIndex();
                    // The view is made once and kept across stop and start. Its width is the
                    // container width minus 4, and its height is that times 16/9; for example, 724
                    // gives 720 by 1280.
                    if(tag == 0 && tpView != null && weituView == null){
                        int ww = tpView.getWidth() - 4;
                        int hh = ww * 16 / 9;

                        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ww, hh);
                        weituView = new weituTPV(v.getContext(), ww, hh);
                        weituView.setBackgroundResource(R.drawable.bg_border);
                        tpView.addView(weituView, lpp);

                        tpWW = ww;
                        tpHH = hh;
                    }

                    if(ttyTp == null && tag == 0){
                        // Opens the device path chosen in the drop menu at 115200 baud. The toast
                        // shows the path without its first five characters.
                        ttyTp = new  SerialPort(new File(tp_comport.getText()), 115200);
                        if (ttyTp.getOutputStream() != null) {
                            ToastUtils.showShort(getString(R.string.test_weitu_tp_open_success, tp_comport.getText().substring(5)));
                        } else {
                            ToastUtils.showShort(getString(R.string.test_weitu_tp_open_fail, tp_comport.getText().substring(5)));
                        }
                    } else if(ttyTp != null && tag == 1){
                        ttyTp.close();
                        ttyTp = null;
                    }
                } else if (v.getId() == R.id.btn_weitu_tpclear){
                    if(weituView != null){
                        weituView.clearEvent();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    /**
     * target 0 to 3 selects the door, light, fan or disinfect string pair, and command 0 or 1
     * picks the string within it. Other targets write nothing, and an IOException is only logged.
     */
    private  void sendSerial(int target, int command){
        try {
            switch (target) {
                case 0:
                    relay.getOutputStream().write(serialCommand1[command].getBytes());
                    break;
                case 1:
                    relay.getOutputStream().write(serialCommand2[command].getBytes());
                    break;
                case 2:
                    relay.getOutputStream().write(serialCommand3[command].getBytes());
                    break;
                case 3:
                    relay.getOutputStream().write(serialCommand4[command].getBytes());
                    break;
            }
        } catch (IOException e) {
            LogUtil.i("Device", "sendSerial error");
        }

    }

    /**
     * Holds the two GPIO labels for data binding; onResume fills them from the status poll.
     */
    public class WeiTuStatusViewModel {
        public ObservableField<String> gpio1Status = new ObservableField<>();
        public ObservableField<String> gpio2Status = new ObservableField<>();
    }
}

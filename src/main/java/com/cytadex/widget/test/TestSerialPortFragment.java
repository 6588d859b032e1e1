/*
 * Builds a screen for trying out two serial ports side by side. Each port has its own device and
 * baud-rate pickers, open and close buttons, and text and hex send buttons. initView wires each
 * panel with an index, 0 or 1, and every handler for that panel keys off the matching serialPorts
 * slot, where null means closed. Opening a port starts a background loop that polls its input and
 * posts received bytes to the main thread. There they join sent entries in a short shared log,
 * which is re-rendered as text or hex according to the receive mode. The fragment closes the
 * SerialPortLogicControl instance in onResume and reopens it in onPause, after closing both test
 * ports.
 */
package com.cytadex.widget.test;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.control.SerialPortLogicControl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.widget.CustomArrayAdapter;
import com.lanritor.SerialPort;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TestSerialPortFragment extends Fragment {
    private TextView receiveTxt;
    private ScheduledExecutorService scheduledExecutorService;
    private SerialPort serialPortActual1,serialPortActual2;
    /**
     * One slot per panel, indexed 0 and 1, where null means that panel's port is closed. The open,
     * close, send and popup handlers and each read loop test this slot, and onPause closes and
     * clears both.
     */
    private SerialPort[] serialPorts = new SerialPort[2];
    /**
     * Set only through refreshReceiveMode. When it is 1, the append paths render received entries
     * as hex and keep sent entries as text.
     */
    private int receiveMode = 0; //0为字符模式，1为16进制模式
    private String shw = null;
    /**
     * Each entry is a String prefix and a byte[] payload; a prefix holding " to " marks a sent
     * entry and " from " a received one. Entries are added on the main thread. The trim-then-add
     * step caps the queue at 11: at 11 entries one is polled before the add, at 10 none is.
     */
    private ConcurrentLinkedQueue<Object[]> logInfoList = new ConcurrentLinkedQueue<>();
    private CheckBox hexCheckBox = null;
    private CheckBox strCheckBox = null;
    private Button serialOpen1=null;
    private Button serialClose1=null;
    private Button serialOpen2=null;
    private Button serialClose2=null;

    /**
     * Treats the two boxes as a pair, with the box id picking the case. Checking the text box or
     * unchecking the hex box selects mode 0. Any other change, checking hex or unchecking text,
     * selects mode 1.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked&&buttonView.getId()==R.id.checkbox_isstr||!isChecked&&buttonView.getId()==R.id.checkbox_ishex){
                refreshReceiveMode(0);
            }else{
                refreshReceiveMode(1);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frag_test_serialport, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.i("Test20250114", "TestSerialPortFrag onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        receiveTxt = view.findViewById(R.id.txt_serialportreceive);
        Button serialPortCleanBtn = view.findViewById(R.id.btn_serialportclean);
        serialPortCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the view and the log queue, so the next entry starts a fresh list
                // instead of re-rendering old ones.
                shw = null;
                receiveTxt.setText("");
                logInfoList.clear();
            }
        });

        strCheckBox=view.findViewById(R.id.checkbox_isstr);
        hexCheckBox=view.findViewById(R.id.checkbox_ishex);
        // Passes the mode already held, so the equality guard in refreshReceiveMode returns at
        // once and the boxes keep their layout state until first toggled.
        refreshReceiveMode(receiveMode);
        strCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        hexCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);


        RelativeLayout spLayout1=view.findViewById(R.id.ly_serialport1);
        RelativeLayout brLayout1=view.findViewById(R.id.ly_baudrate1);
        EditText sendEt1 = view.findViewById(R.id.txt_serialport1send);
        EditText spEt1 = view.findViewById(R.id.edit_serialport1);
        EditText brEt1 = view.findViewById(R.id.edit_baudrate1);
        ImageView spArrow1 = view.findViewById(R.id.img_downarrow1);
        ImageView brArrow1=view.findViewById(R.id.img_baudrate_downarrow1);
        serialOpen1=view.findViewById(R.id.btn_serialportopen1);
        serialClose1=view.findViewById(R.id.btn_serialportclose1);
        Button serialStrSendBtn1 = view.findViewById(R.id.btn_serialport_strsend1);
        Button serialHexSendBtn1 = view.findViewById(R.id.btn_serialport_hexsend1);


        RelativeLayout spLayout2=view.findViewById(R.id.ly_serialport2);
        RelativeLayout brLayout2=view.findViewById(R.id.ly_baudrate2);
        EditText sendEt2 = view.findViewById(R.id.txt_serialport2send);
        EditText spEt2 = view.findViewById(R.id.edit_serialport2);
        EditText brEt2 = view.findViewById(R.id.edit_baudrate2);
        ImageView spArrow2= view.findViewById(R.id.img_downarrow2);
        ImageView brArrow2=view.findViewById(R.id.img_baudrate_downarrow2);
        serialOpen2=view.findViewById(R.id.btn_serialportopen2);
        serialClose2=view.findViewById(R.id.btn_serialportclose2);
        Button serialStrSendBtn2 = view.findViewById(R.id.btn_serialport_strsend2);
        Button serialHexSendBtn2= view.findViewById(R.id.btn_serialport_hexsend2);

        // Indexes 0 and 1 tie each panel's handlers to its own slot in serialPorts.
        initView(spLayout1,brLayout1,sendEt1,spEt1,brEt1,spArrow1,brArrow1,serialOpen1,serialClose1,serialStrSendBtn1,serialHexSendBtn1,0);
        initView(spLayout2,brLayout2,sendEt2,spEt2,brEt2,spArrow2,brArrow2,serialOpen2,serialClose2,serialStrSendBtn2,serialHexSendBtn2,1);
    }

    /**
     * Anchors a dropdown of lst to clickView, opens it from imageView and writes the chosen item
     * into showView, which is cast to EditText. It prefills showView with the first item. A
     * panel's device and baud-rate popups pass the same index, so neither opens while that panel's
     * port is open.
     */
    private void createPopUpWindow(View clickView, View imageView, View showView, String[] lst,int index) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
        CustomArrayAdapter sortAdapter = new CustomArrayAdapter(getContext(), android.R.layout.simple_list_item_1, lst);
        listPopupWindow.setAdapter(sortAdapter);
        listPopupWindow.setAnchorView(clickView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(serialPorts[index]!=null){
                    return;
                }
                clickView.requestFocus();
                // Width is read at click time, since the anchor has no measured width while
                // onViewCreated is still running.
                listPopupWindow.setWidth(clickView.getWidth());
                listPopupWindow.setModal(true);
                listPopupWindow.show();
            }
        });
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    listPopupWindow.dismiss();
                    ((EditText)showView).setText(sortAdapter.getItem(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((EditText)showView).setText(sortAdapter.getItem(0));
    }

    /**
     * Runs the given command in a root shell started with su, feeding it on the shell's stdin.
     * Each output line that contains /dev/tty but not bluetooth contributes its text from /dev/tty
     * onward, so an ls -l line ending in /dev/ttyS3 adds /dev/ttyS3. Any failure, such as su being
     * absent, is printed and leaves lst with what was added so far. The process is destroyed
     * either way.
     */
    private static void getTty(ArrayList<String> lst, String wordToSent){
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            OutputStream os = process.getOutputStream();
            DataOutputStream mDOut = null;
            mDOut = new DataOutputStream(os);
            mDOut.writeBytes(wordToSent);
            BufferedReader mBean = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String msg = null;
            mDOut.flush();
            // Closing stdin before reading lets the shell reach end of input and exit, which is
            // what ends the readLine loop below.
            mDOut.close();
            while ((msg = mBean.readLine()) != null) {
                int idx=msg.indexOf("/dev/tty");
                if(idx>=0&&!msg.contains("bluetooth")){
                    lst.add(msg.substring(idx));
                }
            }
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Records an outgoing entry and re-renders the whole log into receiveTxt. The raw text is
     * logged as typed, so a hex send appears with its spaces and before decoding. It is logged
     * even when the port is closed or the later write fails.
     */
    private void setSndLog(String portstr,String str){
        try {
            if(portstr.startsWith("/dev/")){
            }
            Object[] logInfo=new Object[]{new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date())+" to "+portstr+": ",str.getBytes()};
            if(logInfoList.size()>10){
                logInfoList.poll();
            }
            logInfoList.add(logInfo);
            StringBuilder str1 = new StringBuilder();
            for(Object[] log:logInfoList){
                if(receiveMode==0){
                    str1.append(((String)log[0])+new String((byte[]) log[1])+"\r\n");
                }else if(receiveMode==1){
                    if(((String)log[0]).contains(" to ")){
                        str1.append(((String)log[0])+new String((byte[]) log[1])+"\r\n");
                    }else{
                        str1.append((String)log[0]+CommonUtil.byte2Hex((byte[])log[1])+"\r\n");
                    }
                }
            }
            receiveTxt.setText(str1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ports share one list, and the second initView call overwrites it.
     */
    private String[] ttyLst=null;
    /**
     * Wires one panel: its device list, its baud-rate list, and its open, close, text-send and
     * hex-send handlers, all closing over index. The device list comes from the root ls of ttyS*
     * and then ttyU*. If both find nothing, a resource array is used instead, chosen by whether
     * the board model contains ZC3588S.
     */
    private void initView(RelativeLayout layout,RelativeLayout layoutbaud,EditText sendEt,EditText et,EditText baudrate, ImageView imageView,ImageView imageViewBaud,
                          Button serialOpenBtn,Button serialCloseBtn,Button serialStrSendBtn,Button serialHexSendBtn,int index){

        String[] madeups = GlobalParam.boardModel.contains("ZC3588S")?getContext().getResources().getStringArray(com.cytadex.util.R.array.serialport1):getContext().getResources().getStringArray(com.cytadex.util.R.array.serialport);
        ArrayList<String> serislPorts=new ArrayList<>();
        getTty(serislPorts,"ls -l /dev/ttyS*");
        getTty(serislPorts,"ls -l /dev/ttyU*");
        ttyLst=serislPorts.isEmpty()?madeups:serislPorts.toArray(new String[0]);
        createPopUpWindow(layout,imageView,et,ttyLst,index);

        createPopUpWindow(layoutbaud,imageViewBaud,baudrate,getContext().getResources().getStringArray(R.array.baudrate),index);
        Log.i("Test20250114", "TestSerialPortFrag onViewCreated3");
        serialOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if this slot is already open. A baud rate that is not an integer,
                // such as an empty field, is printed and the open is abandoned.
                if(serialPorts[index]!=null){
                    return;
                }
                String serialPortStr=et.getEditableText().toString();
                int baudrateInt;
                try {
                    baudrateInt=Integer.parseInt(baudrate.getEditableText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // If the constructor throws, the slot is never assigned and stays null, so the
                    // panel remains closed and no read loop starts.
                    serialPorts[index]=new SerialPort(new File(serialPortStr),baudrateInt);
                    // The loop compares the slot with this captured instance. Closing (slot set to
                    // null) or reopening with a new object therefore ends this loop rather than
                    // letting it read another port.
                    final SerialPort openedPort=serialPorts[index];
                    // A new single-thread scheduler is created on each open; it shuts itself down
                    // once its port is closed. The field keeps only the latest one.
                    final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
                    scheduledExecutorService = executor;
                    scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            // One run loops until the port opened here is closed or has no input
                            // stream. A fixed-rate task never overlaps itself, so later ticks wait
                            // for it to return.
                            while (true) {
                                try {
                                    if (serialPorts[index] == openedPort && openedPort.getInputStream() !=null) {
                                        // available() gives the bytes ready now, and reading
                                        // exactly that many fills a fresh array that the posted
                                        // task keeps. Each poll thus becomes one log entry; for
                                        // example, 5 waiting bytes yield one 5-byte entry.
                                        int length = openedPort.getInputStream().available();
                                        if (length > 0) {
                                            byte[] bytes = new byte[length];
                                            openedPort.getInputStream().read(bytes, 0, length);
                                            // The view and the log queue are touched only on the
                                            // main thread via post. serialPortStr is the path
                                            // captured at open time, so the entry names that path
                                            // even if the field is edited later.
                                            receiveTxt.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Object[] logInfo=new Object[]{new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date())+" from "+serialPortStr+ ": ",bytes};
                                                    if(logInfoList.size()>10){
                                                        logInfoList.poll();
                                                    }
                                                    logInfoList.add(logInfo);
                                                    StringBuilder str = new StringBuilder();
                                                    for(Object[] log:logInfoList){
                                                        if(receiveMode==0){
                                                            str.append(((String)log[0])+new String((byte[]) log[1])+"\r\n");
                                                        }else if(receiveMode==1){
                                                            if(((String)log[0]).contains(" to ")){
                                                                str.append(((String)log[0])+new String((byte[]) log[1])+"\r\n");
                                                            }else{
                                                                str.append((String)log[0]+CommonUtil.byte2Hex((byte[])log[1])+"\r\n");
                                                            }
                                                        }
                                                    }
                                                    Log.i("Test20240614", "logInfo list size "+logInfoList.size());
                                                    receiveTxt.setText(str.toString());
                                                }
                                            });
                                        } else {
                                            // With no input the loop sleeps 500 ms rather than
                                            // spinning. This sleep, not the schedule period, sets
                                            // the polling rate while the loop runs.
                                            Thread.sleep(500);
                                            Log.i("Test20240614", "serial port nothing to read");
                                        }
                                    } else {
                                        Log.i("Test20240614", "not open");
                                        // shutdown stops further ticks of the periodic task, so
                                        // the executor's thread ends once this run returns.
                                        executor.shutdown();
                                        break;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException ie) {
                                        ie.printStackTrace();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 0, 500, TimeUnit.MILLISECONDS);
                    // Green on the open button and white on close mark the panel open; the close
                    // handler swaps them.
                    serialOpenBtn.setTextColor(Color.GREEN);
                    serialCloseBtn.setTextColor(Color.WHITE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        serialCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on an open slot. Setting it to null is what the read loop watches for
                // to stop.
                if (serialPorts[index] != null) {
                    serialPorts[index].close();
                    serialPorts[index] = null;
                    serialOpenBtn.setTextColor(Color.WHITE);
                    serialCloseBtn.setTextColor(Color.GREEN);
                }
            }
        });

        serialStrSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs first, then writes the text's bytes in the platform default charset only if
                // the port and its output stream exist. Write errors are printed.
                String str = sendEt.getEditableText().toString();
                setSndLog(et.getEditableText().toString(),str);
                if (serialPorts[index] != null&&serialPorts[index].getOutputStream()!=null) {
                    try {
                        serialPorts[index].getOutputStream().write(str.getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        serialHexSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = sendEt.getEditableText().toString();
                setSndLog(et.getEditableText().toString(),str);
                // Spaces are removed before decoding, so "0A 1B" sends the two bytes 0x0A and
                // 0x1B. A non-hex character makes decode throw, which is caught below, and nothing
                // is written.
                str = str.replace(" ", "");
                if (serialPorts[index] != null&&serialPorts[index].getOutputStream()!=null) {
                    try {
                        serialPorts[index].getOutputStream().write(decode(str));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The mode is stored before the boxes change because setChecked fires the shared listener
     * again, and that nested call must hit the guard. For example, checking the text box calls
     * this with 0; the hex box is unchecked, its listener calls back with 0, and the guard
     * returns.
     */
    private void refreshReceiveMode(int num){
        if (receiveMode != num) {
            receiveMode = num;
            hexCheckBox.setChecked(num != 0);
            strCheckBox.setChecked(num == 0);
            receiveModeSwitch(num);
        }
    }

    /**
     * Re-renders the whole log for the given mode. Unlike the append paths, mode 1 here applies
     * byte2Hex to every entry, sent ones included.
     */
    private void receiveModeSwitch(int num){
        StringBuilder str = new StringBuilder();
        for(Object[] log:logInfoList){
            if(num==0){
                str.append(((String)log[0])+new String((byte[]) log[1])+"\r\n");
            }else if(num==1) {
                str.append(((String) log[0]) + CommonUtil.byte2Hex((byte[]) log[1]) + "\r\n");
            }
        }
        Log.i("Test20240614", "logInfo list size "+logInfoList.size());
        receiveTxt.setText(str.toString());
    }

    private static byte[] decode(String hexString) throws Exception {
        // The array has room for a trailing half byte; the loop reads full pairs and a trailing
        // digit becomes the last byte. For "0A1B2" (5 chars) it gives 3 bytes: 0x0A, 0x1B and
        // 0x02. An empty string gives an empty array.
        byte[] hexbytes = new byte[(hexString.length() + 1) / 2];
        int n = 0;
        int j = 1;
        while (j < hexString.length()) {
            char cHigh = hexString.charAt(j - 1);
            char cLow = hexString.charAt(j);
            hexbytes[n] = decodeByte(cHigh, cLow);
            n++;
            j = j + 2;
        }
        if (hexString.length() % 2 != 0) {
            hexbytes[n] = decodeByte('0', hexString.charAt(hexString.length() - 1));
        }
        return hexbytes;
    }

    /**
     * Maps a hex digit of either case to 0 through 15, shifts the high one left by four and ORs in
     * the low one. For 'F' and 'f' the high part is 0xF0 and the low 0x0F, giving 0xFF, which is
     * -1 as a Java byte. Any other character throws.
     */
    private static byte decodeByte(char cHigh, char cLow) throws Exception {
        // 高4位转换
        byte byteHigh = 0;
        if (cHigh >= 'A' && cHigh <= 'F') {
            byteHigh = (byte) (cHigh - 'A');
            byteHigh += 0x0A;
        } else if (cHigh >= 'a' && cHigh <= 'f') {
            byteHigh = (byte) (cHigh - 'a');
            byteHigh += 0x0A;
        } else if (cHigh >= '0' && cHigh <= '9') {
            byteHigh = (byte) (cHigh - '0');
        } else {
            throw new Exception("decode hexadecimal failed");
        }

        byteHigh = (byte) (byteHigh << 4);

        // 低4位转换
        byte byteLow = 0;
        if (cLow >= 'A' && cLow <= 'F') {
            byteLow = (byte) (cLow - 'A');
            byteLow += 0x0A;
        } else if (cLow >= 'a' && cLow <= 'f') {
            byteLow = (byte) (cLow - 'a');
            byteLow += 0x0A;
        } else if (cLow >= '0' && cLow <= '9') {
            byteLow = (byte) (cLow - '0');
        } else {
            throw new Exception("decode hexadecimal failed");
        }
        return (byte) (byteHigh | byteLow);
    }

    @Override
    public void onResume() {
        Log.i("Test20250114", "TestSerial onResume1");
        super.onResume();
        // The SerialPortLogicControl instance stays closed while this fragment is in front;
        // onPause opens it again after both test ports are closed.
        SerialPortLogicControl.getInstance().close();
        Log.i("Test20250114", "TestSerial onResume2");
    }

    @Override
    public void onPause() {
        Log.i("Test20250114", "TestSerial onPause1");
        super.onPause();

        // Closing and clearing both slots also makes each running read loop see a changed slot and
        // shut down its executor.
        for (SerialPort serialPort:serialPorts){
            if(serialPort!=null){
                serialPort.close();
            }
        }
        serialPorts[0]=null;serialPorts[1]=null;
        // All four buttons go white here, so neither panel shows as open or closed after a pause.
        serialOpen1.setTextColor(android.graphics.Color.WHITE);
        serialClose1.setTextColor(android.graphics.Color.WHITE);
        serialOpen2.setTextColor(android.graphics.Color.WHITE);
        serialClose2.setTextColor(android.graphics.Color.WHITE);
        SerialPortLogicControl.getInstance().open();
        Log.i("Test20250114", "TestSerial onPause2");
    }
}

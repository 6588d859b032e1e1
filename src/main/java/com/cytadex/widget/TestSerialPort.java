/*
 * Builds a test screen for sending data to and receiving data from two serial ports. loadView
 * inflates the layout and wires the port 1 controls, then initSend2 wires the same set of controls
 * for port 2. Opening a port stores a SerialPort in a volatile field and starts a one-thread
 * scheduled executor whose task polls the port's input stream. Each chunk read is posted to the UI
 * thread, added to the shared bounded queue logInfoList, and the whole text view is redrawn as
 * text or hex according to receiveMode. init stops the card reader and vocal detector when their
 * settings enable them; unInit closes both ports and starts those services again.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.telsaza.device.dkcard.DKCardReader;
import com.telsaza.device.vocaldetect.VocalDetect;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One instance holds the state for both ports, and loadView's listeners capture it, so the fields
 * outlive a single click and persist across repeated loadView calls.
 */
public class TestSerialPort {
    private TextView receiveTxt;
    /**
     * Written on the UI thread by the open and close handlers and read by the polling threads;
     * volatile makes a close on the UI thread visible to the loop, which compares this field by
     * identity with the port it opened.
     */
    private volatile SerialPort serialPortActual1;
    private volatile SerialPort serialPortActual2;
    /**
     * One executor per port; a new one is created on every successful open and is shut down only
     * by that port's close handler or unInit.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private ScheduledExecutorService scheduledExecutorService2;

    /**
     * Read on the UI thread whenever the log is rebuilt, so changing it redraws all entries
     * already held, not just new ones.
     */
    private int receiveMode = 0; // 接收模式 0：字符串  1：16进制显示
    /**
     * Shared by both ports. Each entry is {label String, raw byte[]}; the raw bytes are kept so
     * the same entries can be shown again as text or hex after a mode switch.
     */
    private ConcurrentLinkedQueue<Object[]>  logInfoList = new ConcurrentLinkedQueue<Object[]>();

    public TestSerialPort()
                    {
    }

    /**
     * Inflates a new view on every call, with no parent, so the caller must attach it. The port 2
     * wiring in initSend2 runs last, on the same view.
     */
    public View loadView(final Context context) {
        Log.i("Test20240621","TestSerialPort load View");
        View view = LayoutInflater.from(context).inflate(R.layout.test_serialport, null, false);

        receiveTxt = (TextView) view.findViewById(R.id.txt_serialportreceive);
        Button serialportClean = (Button) view.findViewById(R.id.btn_serialportclean);
        serialportClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the view and the queue are cleared; clearing only the text would let the
                // next received chunk or mode switch redraw the old entries.
                receiveTxt.setText("");
                logInfoList.clear();
            }
        });
        CheckBox isstrCheckBox = (CheckBox) view.findViewById(R.id.checkbox_isstr);
        CheckBox ishexCheckBox = (CheckBox) view.findViewById(R.id.checkbox_ishex);
        // The initial check state is set before the listeners are attached below, so it doesn't
        // trigger a mode switch.
        if(receiveMode == 0){
            isstrCheckBox.setChecked(true);
        }else if(receiveMode == 1){
            ishexCheckBox.setChecked(true);
        }

        // Keeps exactly one box checked. setChecked on the other box fires this listener again for
        // that box. Example: checking hex while mode is 0 unchecks str, and the nested call sees
        // mode 0, rechecks hex (already checked, so no further event) and sets mode 1. The outer
        // call then also sets mode 1, so both paths agree and the view is rebuilt in hex.
        CompoundButton.OnCheckedChangeListener isstrIshexListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    int id = buttonView.getId();
                    if (id == R.id.checkbox_isstr) {
                        if(receiveMode == 1) {
                            ishexCheckBox.setChecked(false);
                            receiveMode = 0;
                            receiveModeSwitch(receiveMode);
                        }
                    } else if (id == R.id.checkbox_ishex) {
                        if(receiveMode == 0) {
                            isstrCheckBox.setChecked(false);
                            receiveMode = 1;
                            receiveModeSwitch(receiveMode);
                        }
                    }
                }else{
                    // Unchecking the active box selects the other mode instead of leaving none, so
                    // the user can't end up with both boxes clear.
                    int id = buttonView.getId();
                    if (id == R.id.checkbox_isstr) {
                        if(receiveMode == 0) {
                            ishexCheckBox.setChecked(true);
                            receiveMode = 1;
                            receiveModeSwitch(receiveMode);
                        }
                    } else if (id == R.id.checkbox_ishex) {
                        if(receiveMode == 1) {
                            isstrCheckBox.setChecked(true);
                            receiveMode = 0;
                            receiveModeSwitch(receiveMode);
                        }
                    }
                }
            }
        };
        isstrCheckBox.setOnCheckedChangeListener(isstrIshexListener);
        ishexCheckBox.setOnCheckedChangeListener(isstrIshexListener);

        EditText send1Txt = (EditText) view.findViewById(R.id.txt_serialport1send);
        EditText serialport1 = (EditText) view.findViewById(R.id.edit_serialport1);
        EditText edit_baudrate1 = (EditText) view.findViewById(R.id.edit_baudrate1);
        ImageView img_downarrow1 = (ImageView) view.findViewById(R.id.img_downarrow1);
        ImageView img_baudrate_downarrow1 = (ImageView) view.findViewById(R.id.img_baudrate_downarrow1);
        Button serialOpen1 = (Button) view.findViewById(R.id.btn_serialportopen1);
        Button serialClose1 = (Button) view.findViewById(R.id.btn_serialportclose1);
        Button send1Str = (Button) view.findViewById(R.id.btn_serialport_strsend1);
        Button send1Hex = (Button) view.findViewById(R.id.btn_serialport_hexsend1);
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        String[] serialPorts;
        // Only the port 1 list depends on the board model; port 2 always uses the default
        // serialport array.
        if (GlobalParam.boardModel.contains("ZC3588S")) {
            serialPorts = context.getResources().getStringArray(com.cytadex.util.R.array.serialport1);
        }else{
            serialPorts = context.getResources().getStringArray(com.cytadex.util.R.array.serialport);
        }
        final CustomArrayAdapter sortAdapter = new CustomArrayAdapter(
                context, android.R.layout.simple_list_item_1, serialPorts);
        listPopupWindow.setAdapter(sortAdapter);
        listPopupWindow.setAnchorView(serialport1);
        final ListPopupWindow spBaudratePopup = new ListPopupWindow(context);
        String[] baudrates = context.getResources().getStringArray(R.array.baudrate);
        final CustomArrayAdapter baudrateSortAdapter = new CustomArrayAdapter(
                context, android.R.layout.simple_list_item_1, baudrates);
        spBaudratePopup.setAdapter(baudrateSortAdapter);
        spBaudratePopup.setAnchorView(edit_baudrate1);

        img_downarrow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serialport1.requestFocus();
                // The width is set at show time because the anchor field's width is only known
                // after layout.
                listPopupWindow.setWidth(serialport1.getWidth());
                listPopupWindow.setModal(true);
                listPopupWindow.show();
            }
        });
        img_baudrate_downarrow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_baudrate1.requestFocus();
                spBaudratePopup.setWidth(edit_baudrate1.getWidth());
                spBaudratePopup.setModal(true);
                spBaudratePopup.show();
            }
        });
        // 串口打开
        serialOpen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Test20250114","serialOpen1 click");
                // A second open click while the port is open is ignored; the port must be closed
                // first.
                if(serialPortActual1 !=  null){
                    return;
                }
                // The path text is captured here and used as the label of every log entry from
                // this open, even if the field is edited later.
                String serialPortStr  = serialport1.getEditableText().toString();
                // An empty or non-numeric baud rate is caught here and the port is not opened.
                int baudrate;
                try {
                    baudrate = Integer.parseInt(edit_baudrate1.getEditableText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                     // The field is assigned only if the constructor returns. On IOException it
                     // stays null, no executor is started, and the open button can be tried again.
                     serialPortActual1 = new SerialPort(new File(serialPortStr), baudrate);
                    // The loop compares against this local rather than any non-null value, so
                    // after close and reopen the old loop still stops even though the field is
                    // non-null again.
                    final SerialPort openedPort1 = serialPortActual1;
                    // Port 2 keeps its executor in a separate field.
                    scheduledExecutorService = Executors.newScheduledThreadPool(1);
                    // Runs of one fixed-rate task never overlap, so the loop below holds the
                    // single pool thread until the port field no longer refers to the port opened
                    // here. The executor is shut down when the port is closed.
                    scheduledExecutorService.scheduleAtFixedRate(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // 执行任务的代码
                                    while(true){
                                        try {
                                            // The field is re-read on every pass. Once it no longer
                                            // refers to the port opened here, the loop ends.
                                            if(serialPortActual1 != openedPort1 || openedPort1.getInputStream() == null){
                                                break;
                                            }
                                            // Only the bytes reported as available are requested,
                                            // so the read call normally does not block waiting for
                                            // more.
                                            int size =  openedPort1.getInputStream().available();
                                            if (size > 0) {
                                                // A new array for every read, so the runnable posted
                                                // below owns its bytes and the next read can't
                                                // overwrite them.
                                                byte[] cmdbuffer = new byte[size];
                                                openedPort1.getInputStream().read(cmdbuffer, 0, size);
                                                // 在UI界面显示日志

                                                receiveTxt.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Object[] logInfo = new Object[2];
                                                        // The timestamp is taken when the UI thread runs
                                                        // this runnable, not when the bytes were read.
                                                        SimpleDateFormat dateFormat = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ");
                                                        String time = dateFormat.format(new Date());
                                                        logInfo[0] = time + " from " + serialPortStr + ": ";
                                                        logInfo[1] = cmdbuffer;

                                                        // 不能处理无限次添加数据，避免OOM
                                                        if(logInfoList.size() > 10){
                                                            logInfoList.poll();
                                                        }

                                                        logInfoList.add(logInfo);
                                                        StringBuilder sb = new StringBuilder();
                                                        // The full text is rebuilt from every held entry on
                                                        // each chunk, so the view always matches the queue
                                                        // and the current receiveMode.
                                                        for(Object[] objInfo : logInfoList){
                                                            if(receiveMode == 0){
                                                               // new String uses the platform default charset, so
                                                               // bytes that aren't valid in it show as replacement
                                                               // characters; hex mode shows them exactly.
                                                               sb.append(((String)objInfo[0]) + new String((byte[])objInfo[1]) + "\r\n");
                                                            }else if(receiveMode == 1){
                                                                sb.append(((String)objInfo[0]) + CommonUtil.byte2Hex((byte[])objInfo[1]) + "\r\n");
                                                            }
                                                        }

                                                        Log.i("Test20240614","logInfo list size " + logInfoList.size());
                                                        receiveTxt.setText(sb.toString());
                                                    }

                                                });
                                            }else{
                                                // With nothing available the loop sleeps 500 ms
                                                // between checks; this sleep, not the fixed-rate
                                                // period, paces the polling while the port stays
                                                // open.
                                                Thread.sleep(500);
                                                Log.i("Test20240614","serial port nothing to read");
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
                                    // Reached only after the field check breaks out of the loop.
                                    Log.i("Test20240614","not open");

                                }
                            },
                            0, // 初始延迟时间
                            500, // 每次执行的时间间隔
                            TimeUnit.MILLISECONDS // 时间单位
                    );
                    // Text colors mark the state: green on the open button means open, green on
                    // the close button means closed.
                    serialOpen1.setTextColor(Color.GREEN);
                    serialClose1.setTextColor(Color.WHITE);
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        });

        // 串口关闭
        serialClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The port is closed and the field cleared before shutdownNow, so when the
                // interrupt wakes the loop, its identity check already fails and it exits.
                if(serialPortActual1 !=  null) {
                    serialPortActual1.close();
                    serialPortActual1 = null;
                    scheduledExecutorService.shutdownNow();
                    serialOpen1.setTextColor(Color.WHITE);
                    serialClose1.setTextColor(Color.GREEN);
                }
            }
        });
        // 字符串发送
        send1Str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // getBytes uses the platform default charset; empty text writes zero bytes.
                 // Nothing happens if the port is not open.
                 String sendData = send1Txt.getEditableText().toString();
                if(serialPortActual1 !=  null && serialPortActual1.getOutputStream() != null){
                    try {
                        serialPortActual1.getOutputStream().write(sendData.getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 16进制发送
        send1Hex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendData = send1Txt.getEditableText().toString();
                if(serialPortActual1 !=  null && serialPortActual1.getOutputStream() != null){
                    try {
                        // The whole text is decoded before anything is written, so a bad character
                        // throws, is caught below, and no bytes are sent.
                        serialPortActual1.getOutputStream().write(decode(sendData));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Picking an item only fills the path field; a path typed by hand works the same way when
        // open is clicked.
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();
                serialport1.setText(sortAdapter.getItem(position));
            }
        });
        spBaudratePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spBaudratePopup.dismiss();
                edit_baudrate1.setText(baudrateSortAdapter.getItem(position));
            }
        });

        // Port 2 uses the same view, display text and log queue as port 1.
        initSend2(context,view);
        return view;
    }

    /**
     * Mirrors the port 1 wiring with its own field and executor. Entries from both ports go into
     * the same queue, and the label's path tells them apart.
     */
    private void initSend2(final Context context, final View view) {

        TextView send2Txt = (TextView) view.findViewById(R.id.txt_serialport2send);
        EditText serialport2 = (EditText) view.findViewById(R.id.edit_serialport2);
        EditText edit_baudrate2 = (EditText) view.findViewById(R.id.edit_baudrate2);
        ImageView img_downarrow2 = (ImageView) view.findViewById(R.id.img_downarrow2);
        ImageView img_baudrate_downarrow2 = (ImageView) view.findViewById(R.id.img_baudrate_downarrow2);
        Button serialOpen2 = (Button) view.findViewById(R.id.btn_serialportopen2);
        Button serialClose2 = (Button) view.findViewById(R.id.btn_serialportclose2);
        Button send2Str = (Button) view.findViewById(R.id.btn_serialport_strsend2);
        Button send2Hex = (Button) view.findViewById(R.id.btn_serialport_hexsend2);
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        String[] serialPorts;
        // Unlike port 1, this list ignores the board model.
        serialPorts = context.getResources().getStringArray(com.cytadex.util.R.array.serialport);
        final CustomArrayAdapter sortAdapter = new CustomArrayAdapter(
                context, android.R.layout.simple_list_item_1, serialPorts);
        listPopupWindow.setAdapter(sortAdapter);
        listPopupWindow.setAnchorView(serialport2);
        final ListPopupWindow spBaudratePopup = new ListPopupWindow(context);
        String[] baudrates = context.getResources().getStringArray(R.array.baudrate);
        final CustomArrayAdapter baudrateSortAdapter = new CustomArrayAdapter(
                context, android.R.layout.simple_list_item_1, baudrates);
        spBaudratePopup.setAdapter(baudrateSortAdapter);
        spBaudratePopup.setAnchorView(edit_baudrate2);

        img_downarrow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serialport2.requestFocus();
                listPopupWindow.setWidth(serialport2.getWidth());
                listPopupWindow.setModal(true);
                listPopupWindow.show();
            }
        });
        img_baudrate_downarrow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_baudrate2.requestFocus();
                spBaudratePopup.setWidth(edit_baudrate2.getWidth());
                spBaudratePopup.setModal(true);
                spBaudratePopup.show();
            }
        });
        // 串口打开
        serialOpen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as port 1: a second open while the port is open does nothing.
                if(serialPortActual2 !=  null){
                    return;
                }
                String serialPortStr  = serialport2.getEditableText().toString();
                int baudrate;
                try {
                    baudrate = Integer.parseInt(edit_baudrate2.getEditableText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // On IOException the field stays null and no executor is created, so opening
                    // can be retried.
                    serialPortActual2 = new SerialPort(new File(serialPortStr), baudrate);
                    final SerialPort openedPort2 = serialPortActual2;
                    scheduledExecutorService2 = Executors.newScheduledThreadPool(1);
                    scheduledExecutorService2.scheduleAtFixedRate(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // 执行任务的代码
                                    while(true){
                                        try {
                                            // Stops the loop once close or unInit has cleared or
                                            // replaced serialPortActual2; shutdownNow's interrupt
                                            // alone doesn't end it.
                                            if(serialPortActual2 != openedPort2 || openedPort2.getInputStream() == null){
                                                break;
                                            }
                                            int size =  openedPort2.getInputStream().available();
                                            if (size > 0) {
                                                byte[] cmdbuffer = new byte[size];
                                                openedPort2.getInputStream().read(cmdbuffer, 0, size);
                                                // 在UI界面显示日志
                                                receiveTxt.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Object[] logInfo = new Object[2];
                                                        SimpleDateFormat dateFormat = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ");
                                                        String time = dateFormat.format(new Date());
                                                        // This label carries the port 2 path, which is how
                                                        // its lines are told apart from port 1's lines in
                                                        // the shared view.
                                                        logInfo[0] = time + " from " + serialPortStr + ": ";
                                                        logInfo[1] = cmdbuffer;

                                                        // 不能处理无限次添加数据，避免OOM
                                                        if(logInfoList.size() > 10){
                                                            logInfoList.poll();
                                                        }

                                                        logInfoList.add(logInfo);
                                                        StringBuilder sb = new StringBuilder();
                                                        for(Object[] objInfo : logInfoList){
                                                            if(receiveMode == 0){
                                                                sb.append(((String)objInfo[0]) + new String((byte[])objInfo[1]) + "\r\n");
                                                            }else if(receiveMode == 1){
                                                                sb.append(((String)objInfo[0]) + CommonUtil.byte2Hex((byte[])objInfo[1]) + "\r\n");
                                                            }
                                                        }

                                                        Log.i("Test20240614","logInfo list size " + logInfoList.size());
                                                        receiveTxt.setText(sb.toString());
                                                    }

                                                });

                                            }else{
                                                Thread.sleep(500);
                                                Log.i("Test20240614","serial port nothing to read");
                                            }
                                        } catch (IOException e) {
                                            // As for port 1, a read error waits 500 ms and
                                            // rechecks the field rather than ending the loop.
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
                                    Log.i("Test20240614","not open");

                                }
                            },
                            0, // 初始延迟时间
                            500, // 每次执行的时间间隔
                            TimeUnit.MILLISECONDS // 时间单位
                    );
                    serialOpen2.setTextColor(Color.GREEN);
                    serialClose2.setTextColor(Color.WHITE);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("Test20240614","serial port open error ");
                }
            }
        });

        // 串口关闭
        serialClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(serialPortActual2 !=  null) {
                    // Same order as port 1: close, clear the field, then interrupt the polling
                    // thread.
                    serialPortActual2.close();
                    serialPortActual2 = null;
                    scheduledExecutorService2.shutdownNow();
                    serialOpen2.setTextColor(Color.WHITE);
                    serialClose2.setTextColor(Color.GREEN);
                }
            }
        });
        // 字符串发送
        send2Str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text bytes use the platform default charset; nothing is written while the port
                // is closed.
                String sendData = send2Txt.getEditableText().toString();
                if(serialPortActual2 !=  null && serialPortActual2.getOutputStream() != null){
                    try {
                        serialPortActual2.getOutputStream().write(sendData.getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 16进制发送
        send2Hex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendData = send2Txt.getEditableText().toString();
                if(serialPortActual2 !=  null && serialPortActual2.getOutputStream() != null){
                    try {
                        // A decode failure throws before the write, so a bad hex string sends
                        // nothing.
                        serialPortActual2.getOutputStream().write(decode(sendData));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();
                serialport2.setText(sortAdapter.getItem(position));
            }
        });
        spBaudratePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spBaudratePopup.dismiss();
                edit_baudrate2.setText(baudrateSortAdapter.getItem(position));
            }
        });

    }

    /**
     * The parameter shadows the field and is used for the redraw; callers pass the value just
     * stored in the field, so both agree. The text is rebuilt from the queue with the same format
     * as the receive path.
     */
    private void receiveModeSwitch(int receiveMode) {
        StringBuilder sb = new StringBuilder();
        for(Object[] objInfo : logInfoList){
            if(receiveMode == 0){
                sb.append(((String)objInfo[0]) + new String((byte[])objInfo[1]) + "\r\n");
            }else if(receiveMode == 1){
                sb.append(((String)objInfo[0]) + CommonUtil.byte2Hex((byte[])objInfo[1]) + "\r\n");
            }
        }

        Log.i("Test20240614","logInfo list size " + logInfoList.size());
        receiveTxt.setText(sb.toString());

    }

    /**
     * Stops the card reader only when cards are enabled and the reader type is 0, and the vocal
     * detector only when it is enabled. unInit restarts them under the same conditions.
     */
    public void init(){
        Log.i("Test20240621","TestSerialPort init start");
        if(Setting.getIntItem("cardEnable") == 1) {
            if (Setting.getIntItem("cardReaderType") == 0) {
                DKCardReader.getInstance().stop();
            }
        }
        if(Setting.getIntItem("vocalEnable") == 1) {
            VocalDetect.getInstance().stop();
        }
        Log.i("Test20240621","TestSerialPort init end");

    }

    /**
     * Closes any open port first, with the same close, clear and shut down order as the close
     * buttons, then starts the services that init stopped.
     */
    public void unInit() {
        if(serialPortActual1 != null) {
            serialPortActual1.close();
            serialPortActual1 = null;
            scheduledExecutorService.shutdownNow();
        }
        if(serialPortActual2 != null) {
            serialPortActual2.close();
            serialPortActual2 = null;
            scheduledExecutorService2.shutdownNow();
        }
        if(Setting.getIntItem("cardEnable") == 1) {
            if (Setting.getIntItem("cardReaderType") == 0) { // 打开卡片读卡Socket
                // 子线程中直接调用Handler是导致Can't create handler inside thread that has not called Looper.prepare()的原因
                // 首先调用了Looper.prepare();
                Looper.prepare();
                DKCardReader.getInstance().start();
            }
        }
        if(Setting.getIntItem("vocalEnable") == 1) {
            VocalDetect.getInstance().start();
        }
    }

    /** 十六进制转字符串 */
    public static String hexToString(String s) {
        // Any decode failure is caught, and the method then returns an empty string rather than
        // throwing.
        try {
            // Hex字符串转byte
            byte[] baKeyword = TestSerialPort.decode(s);
            // byte转String
            return new String(baKeyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 字符串转16进制 */
    public static String stringToHex(String s) {
        //  byte转Hex
        byte[] bytes = s.getBytes();
        // The input is turned into bytes by s.getBytes(), which uses the platform default charset,
        // so non-ASCII text gives different hex under another charset.
        return CommonUtil.byte2Hex(bytes);
    }

    /**
     * Turns a string of hex digit pairs into bytes, two characters per byte, with no separators
     * allowed. The array holds (length + 1) / 2 bytes, so with an odd-length input the last
     * character is the final byte: "1A2" gives {0x1A, 0x02}. An empty
     * string gives an empty array. Any non-hex character inside a pair, including a space, makes
     * decodeByte throw.
     */
    public static byte[] decode(String bytes) throws Exception {
        // Each pair of characters gives one byte, and a leftover odd character takes one more
        // slot: a length of 5 gives 3 bytes.
        byte[] result = new byte[(bytes.length() + 1) / 2];
        int index = 0;
        // 将每2位16进制整数组装成一个字节
        for (int i = 1; i < bytes.length(); i = i + 2) {
            result[index] = TestSerialPort.decodeByte(bytes.charAt(i - 1),
                    bytes.charAt(i));
            index++;
        }
        // After the loop, index is the slot just past the last pair, so the leftover character is
        // written there with '0' as its high half.
        if (bytes.length() % 2 != 0) {
            result[index] = TestSerialPort.decodeByte('0', bytes.charAt(bytes.length() - 1));
        }
        return result;
    }

    /**
     * Upper and lower case letters are accepted for both halves. Any other character throws before
     * a byte is returned.
     */
    public static byte decodeByte(char hight, char low) throws Exception {
        byte ret = 0;
        if (hight >= 'A' && hight <= 'F') {
            int tempRet = (byte) (hight - 'A');
            // The high half is shifted into the top four bits and cast to byte, so 'F' gives 15 <<
            // 4 = 240, stored as -16 (0xF0).
            ret = (byte) ((tempRet + 10) << 4);
        } else if (hight >= 'a' && hight <= 'f') {
            int tempRet = (byte) (hight - 'a');
            ret = (byte) ((tempRet + 10) << 4);
        } else if (hight >= '0' && hight <= '9') {
            int tempRet = (byte) (hight - '0');
            ret = (byte) ((tempRet) << 4);
        } else {
            throw new Exception("decode hexadecimal failed");
        }

        if (low >= 'A' && low <= 'F') {
            int tempRet = (byte) (low - 'A');
            // The compound OR widens ret to int and casts back to byte. For ('F','F'), -16 | 15 =
            // -1, which is 0xFF.
            ret |= (byte) ((tempRet + 10));
        } else if (low >= 'a' && low <= 'f') {
            int tempRet = (byte) (low - 'a');
            ret |= (byte) ((tempRet + 10));
        } else if (low >= '0' && low <= '9') {
            int tempRet = (byte) (low - '0');
            ret |= (byte) (tempRet);
        } else {
            throw new Exception("decode hexadecimal failed");
        }

        return ret;
    }

}

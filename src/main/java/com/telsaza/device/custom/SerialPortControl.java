/*
 * Manages up to four configurable serial ports, one slot per index 0–3, each wrapped on first use
 * in a MultiUseSerialPort that opens the device, runs a reader thread and feeds received bytes
 * back into handleReceive. refresh and unRefresh run from the SerialPortLogicControl open and
 * close callbacks; they read the per-port enable settings and open or close slots. openAndSend and
 * sendAll write outgoing bytes. A slot's port name and baud rate are looked up again on every
 * open, so a changed setting takes effect on the next open. Received data is routed by its hex
 * prefix and published on the Messenger bus from a new thread.
 */
package com.telsaza.device.custom;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.control.SerialPortLogicControl;
import com.cytadex.serialport.SerialPortRegistry;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.util.R;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPortControl {
    private static volatile SerialPortControl instance;
    public static SerialPortControl getInstance() {
        if (instance == null) {
            synchronized (SerialPortControl.class) {
                if (instance == null) {
                    instance = new SerialPortControl();
                }
            }
        }
        return instance;
    }
    /**
     * The callbacks are registered once, when getInstance first builds the instance. After that,
     * SerialPortLogicControl open reopens the enabled ports and close shuts them.
     */
    private SerialPortControl() {
        SerialPortLogicControl.getInstance().addCallbacks(new SerialPortLogicControl.Callback() {
            @Override
            public void open() {
                refresh();
            }

            @Override
            public void close() {
                unRefresh();
            }
        });
    }
    /**
     * There are four fixed slots. Slot i reads the settings keys serialPort(i+1)Enable and
     * serialPort(i+1)Buadrate and entry i of the port-name array. Slots are created on first use
     * and never cleared, so a closed port keeps its object and is reopened in place. An index
     * outside 0–3 throws ArrayIndexOutOfBoundsException in the methods that index this array.
     */
    private MultiUseSerialPort[] multiUseSerialPorts = new MultiUseSerialPort[4];

    /**
     * Each enable setting acts as three states: 1 opens the slot or keeps it open, 0 closes it,
     * and any other value leaves it as it is. enableSerialPort skips ports that are already open,
     * so calling refresh repeatedly does not restart a running port.
     */
    public void refresh() {
        int serialPort1Enable = Setting.getIntItem("serialPort1Enable");
        if(serialPort1Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 0");
            enableSerialPort(0);
        } else if(serialPort1Enable == 0) {
            disabeleSerialPort(0);
        }
        int serialPort2Enable = Setting.getIntItem("serialPort2Enable");
        if(serialPort2Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 1");
            enableSerialPort(1);
        } else if(serialPort2Enable == 0) {
            disabeleSerialPort(1);
        }
        int serialPort3Enable = Setting.getIntItem("serialPort3Enable");
        if(serialPort3Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 2");
            enableSerialPort(2);
        } else if(serialPort3Enable == 0) {
            disabeleSerialPort(2);
        }
        int serialPort4Enable = Setting.getIntItem("serialPort4Enable");
        if(serialPort4Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 3");
            enableSerialPort(3);
        } else if(serialPort4Enable == 0) {
            disabeleSerialPort(3);
        }
    }

    /**
     * Only slots whose setting is currently 1 are closed. A slot opened while its setting is 0,
     * for example through openAndSend, stays open here.
     */
    public void unRefresh() {
        Log.i("Test20250728", "SerialPortControl unRefresh ");
        int serialPort1Enable = Setting.getIntItem("serialPort1Enable");
        if(serialPort1Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 0");
            disabeleSerialPort(0);
        }
        int serialPort2Enable = Setting.getIntItem("serialPort2Enable");
        if(serialPort2Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 1");
            disabeleSerialPort(1);
        }
        int serialPort3Enable = Setting.getIntItem("serialPort3Enable");
        if(serialPort3Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 2");
            disabeleSerialPort(2);
        }
        int serialPort4Enable = Setting.getIntItem("serialPort4Enable");
        if(serialPort4Enable == 1) {
            LogUtil.i("Device", "SerialPortControl open index 3");
            disabeleSerialPort(3);
        }
    }

    /**
     * The slot is created on first use; after that it is reopened only if isOpen is false, so an
     * open port is not torn down. isOpen only tracks whether the SerialPort object exists. After a
     * failed open it stays false, and the next call tries again.
     */
    public void enableSerialPort(int index) {
        LogUtil.i("Device", "enableSerialPort " + index);
        MultiUseSerialPort multiUseSerialPort = multiUseSerialPorts[index];
        if(multiUseSerialPort == null) {
            multiUseSerialPort = new MultiUseSerialPort(index);
            multiUseSerialPorts[index] = multiUseSerialPort;
            LogUtil.i("Device", "new & open enableSerialPort " + index);
            multiUseSerialPort.openSerialPort();
        } else {
            if(!multiUseSerialPort.isOpen()) {
                multiUseSerialPort.openSerialPort();
            }
        }
    }

    /**
     * Closing keeps the slot object in place. A slot that was never created is ignored.
     */
    public void disabeleSerialPort(int index) {
        LogUtil.i("Device", "disableSerialPort " + index);
        MultiUseSerialPort multiUseSerialPort = multiUseSerialPorts[index];
        if(multiUseSerialPort != null) {
            multiUseSerialPort.closeSerialPort();
        }
    }

    /**
     * An index outside 0–3 yields 0. openSerialPort treats that as no valid baud rate and skips
     * the open.
     */
    public int getBuadrate(int index) {
        switch (index) {
            case 0:
                return Setting.getIntItem("serialPort1Buadrate");
            case 1:
                return Setting.getIntItem("serialPort2Buadrate");
            case 2:
                return Setting.getIntItem("serialPort3Buadrate");
            case 3:
                return Setting.getIntItem("serialPort4Buadrate");
        }
        return 0;
    }

    /**
     * The board model picks which string array holds the device paths, and index selects the
     * entry. For example, on a board whose model contains LZ3399, index 1 returns the second entry
     * of serialport2. An index past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public String getSerialPortName(int index) {
        String[] serialPorts = null;
        if (GlobalParam.boardModel.contains("ZC3588S")) {
            serialPorts = GlobalParam.applicationContext.getResources().getStringArray(R.array.serialport1);
        }
        else if (GlobalParam.boardModel.contains("LZ3399")) {
            serialPorts = GlobalParam.applicationContext.getResources().getStringArray(R.array.serialport2);
        }
        else {
            serialPorts = GlobalParam.applicationContext.getResources().getStringArray(R.array.serialport);
        }
        if(serialPorts != null) {
            return serialPorts[index];
        }
        switch (index) {
            case 0:
                return "/dev/ttyS1";
            case 1:
                return "/dev/ttyS2";
            case 2:
                return "/dev/ttyS3";
            case 3:
                return "/dev/ttyS4";
        }
        return "";
    }

    /**
     * This is a non-static inner class because it calls the outer instance's getBuadrate,
     * getSerialPortName and handleReceive. Each object owns one device handle, its streams, a
     * 64-byte read buffer and the reader thread.
     */
    public class MultiUseSerialPort {
        private SerialPort serialPort;
        private InputStream inputStream;
        private OutputStream outputStream;
        private byte[] buffer = new byte[64];
        private int index;
        private DaemThread daemThread;
        MultiUseSerialPort(int index) {
            this.index = index;
        }

        /**
         * Any previous handle and reader thread are torn down before opening. So calling this on
         * an open port reopens it with the current name and baud rate, rather than leaving two
         * readers on the same device.
         */
        public void openSerialPort() {
            LogUtil.i("Device", "open serialport " + index);
            if(serialPort != null) {
                serialPort.close();
                serialPort = null;
            }
            if(daemThread != null) {
                DaemThread.stop(daemThread);//固定写法，用于线程打断
                daemThread = null;
            }
            int buadrate = getBuadrate(index);
            String serialPortName = getSerialPortName(index);
            // When the registry rejects the name, this slot's enable setting is written to 0
            // (index 2 writes serialPort3Enable). The next refresh then closes the slot instead of
            // retrying.
            if(!SerialPortRegistry.checkInvalidAutoOpen(serialPortName)) {
                LogUtil.i("Device", "SerialPortControl: open " + serialPortName + " is invalid");
                Setting.setIntItem("serialPort" + (index + 1) + "Enable", 0);
                return;
            }
            // A zero or negative baud rate, or an empty name, leaves the port closed without
            // logging an error.
            if(buadrate > 0 && !"".equals(serialPortName)) {
                try {
                    serialPort  = new SerialPort(new File(serialPortName), buadrate);
                    inputStream = serialPort.getInputStream();
                    outputStream = serialPort.getOutputStream();
                    daemThread = new DaemThread (new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each run reads at most 64 bytes into the shared buffer. The
                                // bytes read are copied into an array of exactly that size, so a
                                // later read that overwrites buffer does not change data already
                                // passed on. A read of 0 or -1 passes nothing.
                                int size = inputStream.read(buffer);
                                if (size > 0) {
                                    byte[] data = new byte[size];
                                    System.arraycopy(buffer, 0, data, 0 , size);
                                    serialPort.cbRecv(data, index);
                                    handle(data);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "vocalreceiver", 1000);
                    daemThread.start();
                } catch (IOException e) {
                    serialPort = null;
                    LogUtil.e("Device", "open serialport error ", e);
                }
            }
        }

        /**
         * Nothing is written when the port never opened or has been closed, because
         * closeSerialPort clears outputStream. Write errors are printed, not thrown to the caller.
         */
        public void send(byte[] data) {
            if(outputStream != null) {
                try {
                    LogUtil.i("Device", "send " + CommonUtil.byte2Hex(data) + " from serialport " + index);
                    outputStream.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The bytes are logged both as hex and as text in the platform charset, then passed to the
         * outer class with this slot's index.
         */
        private void handle(byte[] data) {
            LogUtil.i("Device", "receive " + CommonUtil.byte2Hex(data) + "(" + new String(data) + ")  from serialport " + index);
            handleReceive(data, index);
        }

        public boolean isOpen() {
            return serialPort != null;
        }

        /**
         * Each part is checked for null, so calling this on a port that is already closed does
         * nothing beyond logging.
         */
        public void closeSerialPort() {
            LogUtil.i("Device", "close serialport " + index);
            if(serialPort != null) {
                serialPort.close();
                serialPort = null;
                outputStream = null;
            }
            if(daemThread != null) {
                DaemThread.stop(daemThread);//固定写法，用于线程打断
                daemThread = null;
            }
        }

    }

    /**
     * Each call starts a new thread, so the Messenger send never runs on the reader thread, and
     * messages from back-to-back reads may be delivered out of order. Hex text starting with AA
     * goes unchanged to PlayDigitalHuman_set_voicetag. Text starting with CC is sent with an SP01:
     * prefix to PlayManager_tag_changed. Anything else is dropped.
     */
    private void handleReceive(byte[] data, int index) {
        String hexString = CommonUtil.byte2Hex(data);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (hexString.startsWith("AA")) {
                    Messenger.getDefault().send(hexString, "PlayDigitalHuman_set_voicetag");
                }
                else if (hexString.startsWith("CC")) {
                    Messenger.getDefault().send("SP01:" + hexString, "PlayManager_tag_changed");
                }
            }
        });
        thread.start();
    }
    /**
     * When the slot is empty, the new port is stored in multiUseSerialPorts, so sendAll and
     * disabeleSerialPort reach it.
     */
    public void openAndSend(byte data[], int index) {
        // The open logic matches enableSerialPort but ignores the enable setting, so this can open
        // a port that the settings mark as disabled.
        MultiUseSerialPort multiUseSerialPort = multiUseSerialPorts[index];
        if(multiUseSerialPort == null) {
            multiUseSerialPort = new MultiUseSerialPort(index);
            multiUseSerialPorts[index] = multiUseSerialPort;
            multiUseSerialPort.openSerialPort();
        } else {
            if(!multiUseSerialPort.isOpen()) {
                multiUseSerialPort.openSerialPort();
            }
        }
        multiUseSerialPort.send(data);
    }

    /**
     * Slots that were never created and slots that are closed are skipped. A slot whose open
     * failed counts as closed.
     */
    public void sendAll(byte[] data) {
        for(int i = 0; i < multiUseSerialPorts.length; i++) {
            MultiUseSerialPort multiUseSerialPort = multiUseSerialPorts[i];
            if(multiUseSerialPort != null) {
                if(multiUseSerialPort.isOpen()) {
                    multiUseSerialPort.send(data);
                }
            }
        }
    }
}

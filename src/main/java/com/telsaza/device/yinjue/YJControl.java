/*
 * Polls battery chargers over serial port /dev/ttyS4 at 19200 baud and decodes their checksummed
 * reply frames into a per-charger table of timestamped readings. It republishes that table as JSON
 * and announces chargers that have just begun charging. start opens the port, fills the charger id
 * set and launches two DaemThread workers. The receiver writes one request per charger, reads once
 * and hands the bytes to handle, which stores values through setChargeData. The sender builds JSON
 * from those values via getChargeData, sends it on the Messenger bus and compares it with the last
 * snapshot to queue spoken start messages; readings older than five seconds read back as empty
 * strings.
 */
package com.telsaza.device.yinjue;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.serialport.SerialPortRegistry;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YJControl {
    private InputStream inputStream;
    private OutputStream outputStream;
    private SerialPort serialPort;
    /**
     * Each receiver run does one read into this buffer, so at most 1024 bytes are parsed per run
     * and frames are looked for only within a single read.
     */
    private byte[] buffer = new byte[1024];
    private byte[] requestVA = new byte[]{(byte) 0xAA, 0x02, 0x22, 0x00, (byte)0xCE};
    /**
     * Polled charger addresses. The LinkedHashSet keeps insertion order, so the poll order, the
     * JSON array order and the index pairing in compareJsonChargeData all match.
     */
    private LinkedHashSet<Byte> chargerIds = new LinkedHashSet<>();
    private int pos = 0;
    private DaemThread daemThread;
    private long receiveTime;
    private String currentJsonData = "";
    /**
     * currentJsonData is the latest JSON snapshot; pastJsonData holds the snapshot last compared
     * for announcements and is empty until the first check.
     */
    private String pastJsonData = "";
    private DaemThread daemThread2;

    private final String FN_ID = "id";
    private final String FN_VOLTAGE = "voltage";
    private final String FN_CURRENT = "current";
    private final String FN_BATTERYTEMPERATURE = "batteryTemperature";
    private final String FN_CHARGINGSTATUS = "chargingStatus";
    private final String FN_SOC = "soc";
    private final String FN_TIME = "time";
    private final String CS_STANDBY = "空闲";
    private final String CS_PARKED = "待机";
    private final String CS_CHARGINGCC = "正在充电";
    private final String CS_CHARGINGCV = "涓流充电";
    private final String CS_CHARGINGCOMPLETED = "充电完成";
    private final String CS_PROTECTED = "中断";
    private final String VB_TYPE_1 = "1";

    /**
     * -1 means no announcement has been scheduled yet; otherwise it is the time in milliseconds
     * after which the sender may check and announce again.
     */
    private long voiceBroadcastStartTime = -1;
    /**
     * Readings keyed first by charger id as a decimal string ("1", not "01"), then by one of the
     * FN_ field names.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, ChargeField>> chargeData = new ConcurrentHashMap<>();
    private String emptyJsonData;
    /**
     * Maps charger id plus VB_TYPE_1 to the time checkFieldChange saw that charger switch into
     * charging.
     */
    private ConcurrentHashMap<String, Long> voiceBroadcastData = new ConcurrentHashMap<>();
    /**
     * Keys are the two-digit JSON id plus VB_TYPE_1, e.g. "03" + "1" = "031".
     * compareJsonChargeData fills it and the sender empties it after each announcement.
     */
    private ConcurrentHashMap<String, Long> voiceBroadcastData2 = new ConcurrentHashMap<>();
    /**
     * Set by handleConnect so that handleDisconnect reports the same port.
     */
    private String connectedPort = "";

    public void start(long refreshInterval, int chargerCount) {
        try {
            LogUtil.i("Device", "Yinjue detect start");
            // A failure opening the port is an IOException caught at the end, so no ids are filled
            // and no worker starts.
            serialPort = new SerialPort(new File("/dev/ttyS4"),19200);
            handleConnect("/dev/ttyS4");
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            // Zero or a negative count falls back to the eight ids 1 to 8; otherwise ids run from
            // 1 to chargerCount.
            if (chargerCount <= 0) {
                chargerIds.add((byte) 1);
                chargerIds.add((byte) 2);
                chargerIds.add((byte) 3);
                chargerIds.add((byte) 4);
                chargerIds.add((byte) 5);
                chargerIds.add((byte) 6);
                chargerIds.add((byte) 7);
                chargerIds.add((byte) 8);
            } else {
                for (int i = 1; i <= chargerCount; i++) {
                    chargerIds.add((byte) i);
                }
            }


            if (inputStream != null) {
                daemThread = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each run polls every charger in turn, 200 ms apart, so eight
                            // chargers take about 1.6 s of writes before the single read below.
                            for (Byte chargerId : chargerIds) {
                                composeAndSetRequest(chargerId);
                                Thread.sleep(200);
                            }

                            // Only one read happens per run, after all polls, and whatever it
                            // returns is parsed at once.
                            int readLen = inputStream.read(buffer);

                            if (readLen > 0) {
                                byte[] data = new byte[readLen];
                                System.arraycopy(buffer, 0, data, 0 ,readLen);
                                LogUtil.i("Device", "Yinjue detect receive size: " + readLen + " " + CommonUtil.byte2Hex(data));

                                handle(data);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtil.e("Device", "Yinjue detect read failed ", e);
                        } catch (InterruptedException e) {
                            // An interrupt during the pause is rethrown unchecked instead of being
                            // swallowed.
                            throw new RuntimeException(e);
                        }
                    }
                }, "chargereceiver", 1000);
                daemThread.start();

                LogUtil.i("Device", "Yinjue refresh interval " + refreshInterval);

                daemThread2 = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        // pastJsonData moves forward only when the announcement check runs. A
                        // start that first shows up during a skipped tick is therefore still
                        // compared on the next checked tick.
                        currentJsonData = composeJsonChargeData();
                        Messenger.getDefault().send(currentJsonData, "PlayChargeMenu_send_chargedata");
                        // The gate opens on the first run, then only once the time set after the
                        // previous announcement has passed. With no new channels that time equals
                        // the check time, so a later run passes.
                        if (voiceBroadcastStartTime == -1 || System.currentTimeMillis() - voiceBroadcastStartTime > 0) {
                            LogUtil.i("Device", "start time: " + voiceBroadcastStartTime);
                            // Before any snapshot exists, the baseline lists every charger with an
                            // empty status, so a charger already charging at the first check is
                            // announced.
                            compareJsonChargeData(pastJsonData.equals("") ? composeEmptyJsonChargeData() : pastJsonData, currentJsonData);
                            pastJsonData = currentJsonData;
                            StringBuilder alarm = new StringBuilder();
                            Set<String> channels = voiceBroadcastData2.keySet();
                            for (String c: channels) {
                                // The key's first two characters are the two-digit id and a
                                // leading zero is dropped, so "031" yields channel 3 and "121"
                                // yields 12.
                                String c2 = c.substring(0, 2);
                                alarm.append((c2.startsWith("0") ? c2.substring(1, 2) : c2) + "号开始充电，");
                            }
                            // The text is sent even when no channel started, in which case it is
                            // empty.
                            Messenger.getDefault().send(alarm.toString(), "TTSAlarmManager_send_tts");
                            // the key set is a live view, so count it before clearing
                            int channelCount = channels.size();
                            voiceBroadcastData2.clear();
                            // Allows three seconds per announced channel before the next check,
                            // e.g. two channels push it 6000 ms ahead; until then pastJsonData
                            // stays fixed.
                            voiceBroadcastStartTime = System.currentTimeMillis() + channelCount * 3000;

                            LogUtil.i("Device", "next start time: " + voiceBroadcastStartTime);
                        }
                    }
                }, "chargesender", refreshInterval);

                daemThread2.start();

                LogUtil.i("Device", "Yinque detect start end");
            } else {
                LogUtil.i("Device", "Yinjue detect start failed inputstream is null");
            }



        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("Device", "Yinjue detect start failed ", e);
        }
    }

    /**
     * The port is closed before the registry is notified, and the workers are told to stop
     * afterwards. Each step is skipped when start never created its object.
     */
    public void stop() {
        if (serialPort != null) {
            serialPort.close();
            handleDisconnect();
        }

        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }

        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
        }
    }

    /**
     * Scans one read for frames laid out as a 0xAA header, charger id, command type, payload
     * length n, n payload bytes, then a checksum byte at header + 4 + n. For example, a header at
     * index 0 with n = 9 puts the checksum at index 13, so the read must hold at least 14 bytes.
     */
    private void handle(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if ((data[i] & 0xFF) != 0xAA) {
                continue;
            }

            // At least six bytes must remain from the header, whatever length it declares. A frame
            // cut off at the end of the read is skipped and its bytes are not kept for the next
            // read.
            if ((i + 5) > (data.length - 1)) {
                LogUtil.i("Device", "get uncomplete pack");
                continue;
            }

            int dataLen = data[i + 3] & 0xFF;

            // total is the index of the checksum byte, not a length.
            int total = i + 4 + dataLen;

            if (total > (data.length - 1)) {
                continue;
            }

            LogUtil.i("Device", "split by length " + dataLen + " " + CommonUtil.byte2Hex(data, i, total));

            if (checkSum(data, i, total)) {
                // Command types: 0x10 carries voltage, current, status, SOC and elapsed time; 0x03
                // carries status only; 0x02 temperature; 0x01 voltage and current. Any other type
                // passes the checksum and is ignored.
                int cmdType = data[i + 2] & 0xFF;

                LogUtil.i("Device", "handle id " + (data[i + 1] & 0xFF) + " type " + cmdType);

                switch (cmdType) {
                    case 0x10:
                        // Two-byte little-endian value in tenths: bytes 0xE8 0x01 give 232 + 256 =
                        // 488, stored as 48.8V.
                        int voltageValue = Byte.toUnsignedInt(data[i + 4]) + (256 * Byte.toUnsignedInt(data[i + 5]));
                        int currentValue = Byte.toUnsignedInt(data[i + 6]) + (256 * Byte.toUnsignedInt(data[i + 7]));
                        LogUtil.i("Device", "get voltage value " + voltageValue + " current value " + currentValue);
                        int statusValue = Byte.toUnsignedInt(data[i + 8]);
                        LogUtil.i("Device", "get status value " + statusValue);
                        int socValue = Byte.toUnsignedInt(data[i + 9]);
                        LogUtil.i("Device", "get soc value " + socValue);
                        int hourValue = Byte.toUnsignedInt(data[i + 10]);
                        int minuteValue = Byte.toUnsignedInt(data[i + 11]);
                        int secondValue = Byte.toUnsignedInt(data[i + 12]);
                        LogUtil.i("Device", "get time value " + hourValue + " " + minuteValue + " " + secondValue);
                        // The id key is the signed id byte in decimal, which matches
                        // String.valueOf(chargerId) used when composing JSON.
                        setChargeData(String.valueOf(data[i + 1]), FN_VOLTAGE, (voltageValue / 10.0) + "V");
                        setChargeData(String.valueOf(data[i + 1]), FN_CURRENT, (currentValue / 10.0) + "A");
                        setChargeData(String.valueOf(data[i + 1]), FN_CHARGINGSTATUS, chargingStatusToDescription2(statusValue));
                        setChargeData(String.valueOf(data[i + 1]), FN_SOC, String.valueOf(socValue) + "%");
                        setChargeData(String.valueOf(data[i + 1]), FN_TIME, formatDoubleDigit(hourValue) + ":" + formatDoubleDigit(minuteValue) + ":" + formatDoubleDigit(secondValue));
                        break;
                    case 0x03:
                        int chargingStatus = Byte.toUnsignedInt(data[i + 4]);
                        LogUtil.i("Device", "get status value " + chargingStatus);
                        setChargeData(String.valueOf(data[i + 1]), FN_CHARGINGSTATUS, chargingStatusToDescription2(chargingStatus));
                        break;
                    case 0x02:
                        int temperature = Byte.toUnsignedInt(data[i + 4]);
                        LogUtil.i("Device", "get temperature value " + temperature);
                        setChargeData(String.valueOf(data[i + 1]), FN_BATTERYTEMPERATURE, temperature + "℃");
                        break;
                    case 0x01:
                        int voltageValue2 = Byte.toUnsignedInt(data[i + 4]) + (256 * Byte.toUnsignedInt(data[i + 5]));
                        int currentValue2 = Byte.toUnsignedInt(data[i + 6]) + (256 * Byte.toUnsignedInt(data[i + 7]));
                        LogUtil.i("Device", "get voltage value " + voltageValue2 + " current value " + currentValue2);
                        setChargeData(String.valueOf(data[i + 1]), FN_VOLTAGE, (voltageValue2 / 10.0) + "V");
                        setChargeData(String.valueOf(data[i + 1]), FN_CURRENT, (currentValue2 / 10.0) + "A");
                        break;
                }

            } else {
                LogUtil.i("Device", "check sum failed");
            }

            // Jumping to the checksum index lets the loop's increment resume right after the
            // frame, also after a checksum failure. Without a 0xAA the scan moves one byte at a
            // time.
            i = total;

        }

    }

    /**
     * Writes are dropped silently before start has opened the port, and a write error is only
     * printed.
     */
    public void send(byte[] data) {
        LogUtil.i("Device", "Yinjue detect send: " + CommonUtil.byte2Hex(data));
        if (outputStream != null) {
            try {
                outputStream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a five-byte poll with command 0x23 and zero length. For id 1 the sum 0xAA + 0x01 +
     * 0x23 + 0x00 = 206 gives checksum 0xCE.
     */
    public void composeAndSetRequest(byte id) {
        byte[] request = new byte[]{ (byte) 0xAA, id, 0x23, 0x00, 0x00 };
        setSum(request);
        send(request);
    }

    /**
     * Stores the low byte of the sum of every byte before the last into the last byte. Unlike
     * checkSum it also adds the length byte, which is zero in the polls built here.
     */
    private void setSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            sum += Byte.toUnsignedInt(data[i]);
        }

        data[data.length - 1] = (byte)(sum & 0xff);
    }

    /**
     * Sums data from start to end - 1, skipping the length byte, and compares the sum mod 256 with
     * the byte at end, the checksum index computed in handle.
     */
    private boolean checkSum(byte[] data, int start, int end) {
        boolean result = false;
        int sum = 0;
        for (int i = start; i < end; i++) {
            // the length byte is not part of the checksum
            if (i == start + 3) {
                continue;
            }

            sum += Byte.toUnsignedInt(data[i]);
        }
        int checkSum = sum % 256;

        int actualSum = Byte.toUnsignedInt(data[end]);

        if (checkSum == actualSum) {
            result = true;
        } else {
            LogUtil.i("Device", "check sum failed" + " checkSum: " + checkSum + " actualSum: " + actualSum);
        }

        if (checkSum == actualSum)
            result = true;

        return result;
    }

    /**
     * Holds one reading with the time it was last written; the volatile fields let the sender
     * thread see values written by the receiver thread.
     */
    class ChargeField {
        private String name = "";
        private volatile String value = "";
        private volatile long timeStamp = -1;

        public void update(String value) {
            this.value = value;
            timeStamp = System.currentTimeMillis();
        }

        /**
         * Returns the sentinel "uninitailized!" before the first update and "expired!" once
         * expiredPeriod milliseconds have passed since it. getChargeData and checkFieldChange
         * compare against these exact strings.
         */
        public String get(long expiredPeriod) {
            if (timeStamp == -1) {
                return "uninitailized!";
            }

            if ((System.currentTimeMillis() - timeStamp) < expiredPeriod) {
                return value;
            } else {
                return "expired!";
            }
        }
    }

    /**
     * Creates the per-id map and the field entry on first use. In every branch the change check
     * runs before update, so it sees the previous value.
     */
    private void setChargeData(String id, String field, String value) {
        if (chargeData.containsKey(id)) {
            ConcurrentHashMap<String, ChargeField> idData = chargeData.get(id);

            if (idData.containsKey(field)) {
                ChargeField fieldData = idData.get(field);
                checkFieldChange(id, fieldData, field, value);
                fieldData.update(value);
            } else {
                ChargeField fieldData = new ChargeField();
                checkFieldChange(id, fieldData, field, value);
                fieldData.update(value);
                idData.put(field, fieldData);
            }
        } else {
            ConcurrentHashMap<String, ChargeField> idData = new ConcurrentHashMap<>();
            ChargeField fieldData = new ChargeField();
            checkFieldChange(id, fieldData, field, value);
            fieldData.update(value);
            idData.put(field, fieldData);
            chargeData.put(id, idData);
        }
    }

    /**
     * Reads the previous value with the same five-second expiry, so a new or stale field counts as
     * not charging. A status switch into the CS_CHARGINGCC or CS_CHARGINGCV text from anything
     * else records the time under id + VB_TYPE_1.
     */
    private void checkFieldChange(String targetId, ChargeField fieldData, String fieldName, String fieldValue) {
        String pastStatus = fieldData.get(5000);
        if (fieldName.equals(FN_CHARGINGSTATUS) && !pastStatus.equals(CS_CHARGINGCC) && !pastStatus.equals(CS_CHARGINGCV) && (fieldValue.equals(CS_CHARGINGCC) || fieldValue.equals(CS_CHARGINGCV))) {
            voiceBroadcastData.put(targetId + VB_TYPE_1, System.currentTimeMillis());
        }
    }

    /**
     * Returns an empty string for an unknown id or field and for a reading older than 5000 ms, so
     * a charger that stops replying shows blank fields within five seconds.
     */
    private String getChargeData(String id, String field) {
        String result = "";
        if (chargeData.containsKey(id)) {
            ConcurrentHashMap<String, ChargeField> idData = chargeData.get(id);
            if (idData.containsKey(field)) {
                ChargeField fieldData = idData.get(field);
                result = fieldData.get(5000);
                if (result.equals("expired!") || result.equals("uninitailized!")) {
                    return "";
                } else {
                    return result;
                }
            }
        }


        return result;
    }

    /**
     * Maps status codes 0 to 5 onto the CS_ texts in order; codes 2 and 3 give the two texts
     * treated as charging. Any other code is logged and yields an empty string.
     */
    private String chargingStatusToDescription2(int chargingStatus) {
        switch (chargingStatus) {
            case 0:
                return "空闲";
            case 1:
                return "待机";
            case 2:
                return "正在充电";
            case 3:
                return "涓流充电";
            case 4:
                return "充电完成";
            case 5:
                return "中断";
            default:
                Log.i("Test20240813", "unexpected chargingStatus " + chargingStatus);
                return "";
        }
    }

    /**
     * Produces one object per polled charger in chargerIds order, with the id padded to two digits
     * and any reading possibly empty.
     */
    private String composeJsonChargeData() {

        JSONArray array = new JSONArray();

        for (Byte chargerId : chargerIds) {
            String current = getChargeData(String.valueOf(chargerId), FN_CURRENT);
            String voltage = getChargeData(String.valueOf(chargerId), FN_VOLTAGE);
            String batteryTemperature = getChargeData(String.valueOf(chargerId), FN_BATTERYTEMPERATURE);
            String chargingStatus = getChargeData(String.valueOf(chargerId), FN_CHARGINGSTATUS);
            String soc = getChargeData(String.valueOf(chargerId), FN_SOC);
            String time = getChargeData(String.valueOf(chargerId), FN_TIME);

            JSONObject object = new JSONObject();

            try {
                object.put(FN_ID, formatDoubleDigit(chargerId));
                object.put(FN_CURRENT, current);
                object.put(FN_VOLTAGE, voltage);
                object.put(FN_BATTERYTEMPERATURE, batteryTemperature);
                object.put(FN_CHARGINGSTATUS, chargingStatus);
                object.put(FN_SOC, soc);
                object.put(FN_TIME, time);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            array.put(object);
        }

        String result = array.toString();

        Log.i("Test20240815", "compose json " + result);

        return result;

    }

    /**
     * Same shape and order as composeJsonChargeData, with zero readings and an empty status; the
     * sender uses it as the first baseline.
     */
    private String composeEmptyJsonChargeData() {
        JSONArray array = new JSONArray();

        for (Byte chargerId : chargerIds) {
            JSONObject object = new JSONObject();

            try {
                object.put(FN_ID, formatDoubleDigit(chargerId));
                object.put(FN_CURRENT, "0.0A");
                object.put(FN_VOLTAGE, "0.0V");
                object.put(FN_BATTERYTEMPERATURE, "0℃");
                object.put(FN_CHARGINGSTATUS, "");
                object.put(FN_SOC, "0%");
                object.put(FN_TIME, "00:00:00");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            array.put(object);
        }

        return array.toString();
    }

    // compare old chargeData with new chargeData, then update voiceBroadcastData2
    private void compareJsonChargeData(String oldJsonChargeData, String newJsonChargerData) {
        // Both snapshots are parsed into lists of maps and paired by index, which lines up because
        // both come from the same chargerIds iteration.
        List<Map<String, Object>> oldData = new Gson().fromJson(oldJsonChargeData, new TypeToken<ArrayList<Map<String,Object>>>() {}.getType());
        List<Map<String, Object>> newData = new Gson().fromJson(newJsonChargerData, new TypeToken<ArrayList<Map<String,Object>>>() {}.getType());

        for (int i = 0; i < newData.size(); i++) {
            Map<String, Object> old = oldData.get(i);
            Map<String, Object> cur = newData.get(i);
            LogUtil.i("Device", "compare " + cur.get(FN_ID) + " current:" + cur.get(FN_CHARGINGSTATUS) + " past: " + old.get(FN_CHARGINGSTATUS));
            // A charger is queued when its new status is one of the two charging texts and its old
            // status is neither. Putting an existing key again only updates its time, so each
            // channel is announced once per check.
            if ((cur.get(FN_CHARGINGSTATUS).equals(CS_CHARGINGCC) || cur.get(FN_CHARGINGSTATUS).equals(CS_CHARGINGCV)) && (!old.get(FN_CHARGINGSTATUS).equals(CS_CHARGINGCC) && !old.get(FN_CHARGINGSTATUS).equals(CS_CHARGINGCV))) {
                voiceBroadcastData2.put((String) cur.get(FN_ID) + VB_TYPE_1, System.currentTimeMillis());
            }
        }

    }

    /**
     * Pads a single character with a leading zero: 5 gives "05" and 12 stays "12".
     */
    private String formatDoubleDigit(int value) {
        String str = String.valueOf(value);

        if (str.length() == 1) {
            return "0" + str;
        } else {
            return str;
        }
    }

    /**
     * Records the port and reports it open at 19200 baud, the rate start uses.
     */
    public void handleConnect(String port) {
        connectedPort = port;
        SerialPortRegistry.notifyOpen(port, 19200);
    }

    public void handleDisconnect() {
        SerialPortRegistry.notifyClose(connectedPort);
    }

    /**
     * Starts a thread that feeds generated readings every 10 s without end; an interruption is
     * printed and the loop goes on.
     */
    public void test() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    emulateData();
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes random readings for ids 1 to 10 through setChargeData, so status changes reach
     * checkFieldChange just as serial replies do. Status codes are drawn from 0 to 4, and ids
     * outside the polled set never appear in the JSON.
     */
    public void emulateData() {
        for (int i = 1; i <= 10; i++) {
            try {
                SecureRandom rand = SecureRandom.getInstance("SHA1PRNG");
                int t = rand.nextInt(10) + 20;
                int v = rand.nextInt(5);
                int c = rand.nextInt(3);
                int cs = rand.nextInt(5);
                int soc = rand.nextInt(100);
                int hour = rand.nextInt(12);
                int minute = rand.nextInt(59);
                int second = rand.nextInt(59);

                setChargeData(String.valueOf(i), FN_BATTERYTEMPERATURE, t + "℃");
                setChargeData(String.valueOf(i), FN_VOLTAGE, (v / 10.0) + "V");
                setChargeData(String.valueOf(i), FN_CURRENT, (c / 10.0) + "A");
                setChargeData(String.valueOf(i), FN_CHARGINGSTATUS, chargingStatusToDescription2(cs));
                setChargeData(String.valueOf(i), FN_SOC, soc + "%");
                setChargeData(String.valueOf(i), FN_TIME, formatDoubleDigit(hour) + ":" + formatDoubleDigit(minute) + ":" + formatDoubleDigit(second));

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // If the generator algorithm is unavailable, no further ids are filled.
                break;
            }
        }


    }
}

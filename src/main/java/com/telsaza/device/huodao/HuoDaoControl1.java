/*
 * Drives a channel board over a 9600-baud serial port with a send-then-wait exchange. init opens
 * the port and starts a daemon thread that calls ioLoop on each pass; each pass either runs a
 * pending dispense or, when none is pending, a heartbeat that is due. vendorOut, called from other
 * threads, only sets the volatile request flag and channel that the I/O thread later consumes.
 * Every frame goes out through sendFrame, which stamps the last send time used for spacing frames,
 * and every reply is assembled by waitForResponse and findFrameStart in the shared readBuf, which
 * keeps leftover bytes between calls. Parsed replies update the last-result fields and are passed
 * to the registered callback.
 */
package com.telsaza.device.huodao;

import android.content.Context;

import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 货道板卡控制类
 * <p>
 * 串口 9600 波特率，同步收发（发送后轮询等待回复）
 * <ul>
 *   <li>心跳帧：AA 06 03 02 00 BB (6字节)，20秒发送一次</li>
 *   <li>心跳回复帧：AA 06 03 01 [10字节数据] BB (15字节)</li>
 *   <li>出货命令帧：AA 06 01 01 [执行器] [货道号] [超时时间] [延时推板] BB (9字节)</li>
 *   <li>出货回复帧：AA xx xx [结果] [货道号] [掉货检测] [预留×4] BB (11字节)</li>
 * </ul>
 */
public class HuoDaoControl1 {

    // ========== 帧定界符 ==========
    private static final byte FRAME_HEAD = (byte) 0xAA;
    /**
     * A candidate frame is accepted on its head and on its tail at the expected length alone; only
     * the heartbeat parser checks the bytes between them.
     */
    private static final byte FRAME_TAIL = (byte) 0xBB;

    // ========== 心跳回复帧字段 ==========
    private static final byte HB_DATA0 = 0x06;
    /**
     * Checked against bytes 1 to 3 of a heartbeat reply.
     */
    private static final byte HB_DATA1 = 0x03;
    private static final byte HB_DATA2 = 0x01;
    /**
     * lastHeartbeatSendTime starts at 0, so the first heartbeat goes out on the first pass after
     * init.
     */
    private static final long HB_INTERVAL_MS = 20 * 1000; // 20秒

    // ========== 心跳帧固定长度 ==========
    // 心跳帧: AA 06 03 02 00 BB = 6 字节
    // 心跳回复帧: AA 06 03 01 [10字节数据] BB = 15 字节
    private static final int HB_FRAME_LEN = 15;
    /**
     * 15 bytes: head, three fixed bytes, ten data bytes and tail.
     */
    private static final int HB_RESP_DATA_LEN = 10; // 回复帧数据字段长度

    // ========== 出货命令帧字段 ==========
    private static final byte CMD_LEN_FIELD = 0x06; // 数据长度字段
    private static final byte CMD_DISPENSE = 0x01; // 指令: 出货
    private static final byte CMD_DISPENSE_FLAG = 0x01; // 出货标识

    // ========== 执行器类型 ==========
    private static final byte ACTUATOR_SPRING = 0x00; // 弹簧机
    /**
     * Chosen for protocol channels 60 to 100.
     */
    private static final byte ACTUATOR_LOCK = 0x01; // 电磁锁
    private static final byte ACTUATOR_PUSH = 0x02; // 推板

    // ========== 超时时间（单位：100ms） ==========
    private static final int TIMEOUT_SPRING_100MS = 30; // 3秒
    /**
     * Written into byte 6 of the command, so 5 means 500 ms on the board side.
     */
    private static final int TIMEOUT_LOCK_100MS = 5; // 500ms
    private static final int TIMEOUT_PUSH_100MS = 30; // 3秒

    // ========== 延时推板时间（单位：100ms） ==========
    private static final int DELAY_RETURN_PUSH_100MS = 20; // 2秒

    // ========== 出货命令帧固定长度 ==========
    // AA 06 01 01 00 00 00 00 BB = 9 字节
    private static final int DISPENSE_CMD_LEN = 9;
    // 出货回复帧: AA xx xx [结果] [货道号] [掉货检测] [预留×4] BB = 11 字节
    private static final int DISPENSE_RESP_LEN = 11;
    private static final byte RESP_LEN = 0x0B;
    private static final byte RESP_DISPENSE_OK = 0x02; // 出货正确
    private static final byte RESP_DISPENSE_ERR = 0x03; // 出货错误
    /**
     * Compared with byte 5 of the dispense reply; any other value means no drop.
     */
    private static final int DROP_DETECTED = 0x01; // 有掉货

    // ========== 超时/间隔控制 ==========
    private static final long DISPENSE_RESP_TIMEOUT_MS = 5000;
    /**
     * A heartbeat that comes too soon skips the pass, while a dispense sleeps until the gap is
     * reached.
     */
    private static final long MIN_FRAME_INTERVAL_MS = 1000; // 帧间最小间隔1秒
    /**
     * A heartbeat that gets no reply in this time is only logged; the next one waits the full 20 s
     * interval again.
     */
    private static final long HB_RESP_TIMEOUT_MS = 3000;
    private static final long IO_LOOP_INTERVAL_MS = 500; // I/O线程轮询间隔

    // ========== 默认串口地址 ==========
    public static final String DEFAULT_PORT = "/dev/ttyS3";
    /**
     * Converted to bytes on every heartbeat send.
     */
    private String hbHex = "AA06030200BB";

    // ========== 单例 ==========
    private static volatile HuoDaoControl1 instance;

    // ========== 串口 & 线程 ==========
    private volatile SerialPort serialPort;
    /**
     * sendFrame and waitForResponse copy these into locals first, so a concurrent unInit that
     * nulls the fields does not change the stream used mid-call.
     */
    private volatile OutputStream outputStream;
    private volatile InputStream inputStream;
    /**
     * Replaced and stopped only under initLock.
     */
    private DaemThread ioThread;

    // ========== 同步控制 ==========
    private volatile boolean closed = false;
    /**
     * Serialises init and unInit so a second init cannot interleave with closing the old port.
     */
    private final Object initLock = new Object();

    // ========== 接收缓冲区（仅 I/O 线程访问） ==========
    private byte[] readBuf = new byte[256];
    /**
     * Number of valid bytes at the start of readBuf; bytes after a returned frame stay here for
     * the next read.
     */
    private int bufPos = 0;

    // ========== 时间记录 ==========
    private volatile long lastFrameSendTime = 0;
    private volatile long lastHeartbeatSendTime = 0;
    /**
     * hbSendTime and hbReceiveTime only feed printStatus and the round-trip time logged for each
     * heartbeat.
     */
    private volatile long hbReceiveTime = 0;
    private volatile long hbSendTime = 0;

    // ========== 出货请求标志（由外部线程设置，I/O 线程消费） ==========
    private volatile boolean dispenseRequested = false;
    /**
     * Holds the 1-based protocol channel, one more than the value given to vendorOut.
     */
    private volatile int dispenseChannel = 0;

    // ========== 最近一次出货结果 ==========
    private volatile int lastDispenseChannel = 0;
    /**
     * The last-result fields are written only when a reply is parsed, so send failures and
     * timeouts leave the previous values in place.
     */
    private volatile boolean lastDispenseSuccess = false;
    private volatile boolean lastDropDetected = false;

    // ========== 回调 ==========
    private volatile Callback callback;
    /**
     * Used only by printStatus.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * onStatus is the only method without a default, so every implementation has to provide it.
     */
    public interface Callback {
        void onStatus(int data0, int data1, long defaultTime, int data3);
        /** 心跳回复回调: channelData 为回复帧中的10字节数据 */
        default void onHeartbeat(int[] channelData) {}
        /** 出货结果回调 */
        default void onDispenseResult(int channel, boolean isSuccess, boolean isDrop) {}
        /*** @param message 错误描述*/
        default void onError(String message) {}
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Double-checked locking; the instance field is volatile so a fully built object is seen by
     * other threads.
     */
    public static HuoDaoControl1 getInstance() {
        if (instance == null) {
            synchronized (HuoDaoControl1.class) {
                if (instance == null) {
                    instance = new HuoDaoControl1();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        init(context, DEFAULT_PORT);
    }

    /**
     * Calls unInit first, so calling init again closes the previous port and stops the previous
     * thread before a new port is opened. If opening fails, closed stays true from that unInit,
     * and sendFrame and waitForResponse refuse to run.
     */
    public void init(Context context, String port) {
        synchronized (initLock) {
            unInit();
            try {
                serialPort = new SerialPort(new File(port), 9600);
                outputStream = serialPort.getOutputStream();
                inputStream = serialPort.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.i("Device", "HuodaoControl1 openserial fail");
                return;
            }
            // The port stays open but no I/O thread is started.
            if (inputStream == null) {
                LogUtil.i("Device", "HuodaoControl1 inputStream is null");
                return;
            }
            // Cleared only once both streams are in place, just before the thread that uses them
            // starts.
            closed = false;

            ioThread = new DaemThread(new Runnable() {
                @Override
                public void run() {
                    ioLoop();
                }
            }, "huodao1IO", IO_LOOP_INTERVAL_MS);
            ioThread.start();

            LogUtil.i("Device", "HuoDaoControl1 initialized");
        }
    }

    public void unInit() {
        synchronized (initLock) {
            // Set first, so a waitForResponse loop running on the I/O thread returns null on its
            // next check.
            closed = true;
            if (ioThread != null) {
                DaemThread.stop(ioThread);
                ioThread = null;
            }
            if (serialPort != null) {
                serialPort.close();
                serialPort = null;
                outputStream = null;
                inputStream = null;
            }
            LogUtil.i("Device", "HuoDaoControl1 unInitialized");
        }
    }

    public void printStatus() {
        // A time that has never been set prints as the epoch start.
        LogUtil.i("Device", "HuodaoControl1 hbReceiveTime: " + sdf.format(new Date(hbReceiveTime)) + " hbSendTime: " + sdf.format(new Date(hbSendTime)));
    }

    /**
     * Returns the channel number reported in the reply, which is 1-based, unlike the 0-based value
     * given to callbacks.
     */
    public int getLastDispenseChannel() {
        return lastDispenseChannel;
    }

    public boolean isLastDispenseSuccess() {
        return lastDispenseSuccess;
    }

    public boolean isLastDropDetected() {
        return lastDropDetected;
    }

    // ================================================================
    //  I/O 主循环
    // ================================================================

    private void ioLoop() {
        if (closed) return;

        // One action per pass, with dispense taking priority, so a heartbeat and a dispense never
        // use the port at the same time. The sequence clears the flag once it has read the
        // channel, so a new request can be queued while it runs.
        if (dispenseRequested) {
            executeDispenseSequence();
        } else {
            executeHeartbeat();
        }
    }

    // ---------- 心跳 ----------

    /**
     * 执行心跳：距上一帧满1秒且距上次心跳满20秒时发送心跳并等待回复
     */
    private void executeHeartbeat() {
        // Example: after a dispense frame at 10000 ms and the last heartbeat at 0, a pass at 10500
        // returns because less than 1000 ms have passed since the last frame, and a pass at 20000
        // sends because both gaps are met.
        long now = System.currentTimeMillis();

        if (now - lastFrameSendTime < MIN_FRAME_INTERVAL_MS) return;
        if (now - lastHeartbeatSendTime < HB_INTERVAL_MS) return;
        // 发送心跳帧
        LogUtil.i("Device","HuoDaoControl1 发送心跳: " + hbHex);
        // On a failed send neither timestamp moves, so the heartbeat is tried again on the next
        // pass.
        if (!sendFrame(CommonUtil.hexStringToBytes(hbHex))) return;
        lastHeartbeatSendTime = System.currentTimeMillis();
        hbSendTime = lastHeartbeatSendTime;
        // Blocks the I/O thread for up to 3 s, so a dispense requested meanwhile waits until this
        // returns.
        byte[] resp = waitForResponse(HB_FRAME_LEN, HB_RESP_TIMEOUT_MS);
        if (resp == null) {
            LogUtil.w("Device", "HuoDaoControl1 心跳响应超时");
            return;
        }
        // Recorded only for a reply that arrived in time.
        hbReceiveTime = System.currentTimeMillis();
        parseHeartbeatResponse(resp);
    }

    // ---------- 出货 ----------

    /**
     * 执行出货同步流程：帧间等待 → 发送出货命令 → 等待出货回复
     */
    private void executeDispenseSequence() {
        // Read once, before the flag is cleared, because vendorOut can change the field after.
        int ch = dispenseChannel;
        dispenseRequested = false;

        // Accepts 1 to 100, which is 0 to 99 given to vendorOut; out-of-range requests are dropped
        // with a log line and no callback.
        if (ch < 1 || ch > 100) {
            LogUtil.w("Device", "HuoDaoControl1 货道号越界: " + ch + ", 出货命令未发送");
            return;
        }

        // ① 确定执行器类型和超时时间
        byte actuatorType;
        int timeout100ms;
        int delay100ms;

        // Example: vendorOut(59) gives ch 60 and uses the lock with a 500 ms timeout, while
        // vendorOut(58) gives ch 59 and uses the spring with a 3 s timeout.
        if (ch >= 60) {
            actuatorType = ACTUATOR_LOCK;
            timeout100ms = TIMEOUT_LOCK_100MS;
            delay100ms = 0;
        } else {
            actuatorType = ACTUATOR_SPRING;
            timeout100ms = TIMEOUT_SPRING_100MS;
            delay100ms = 0;
        }

        if (actuatorType == ACTUATOR_PUSH) {
            delay100ms = DELAY_RETURN_PUSH_100MS;
        }

        // ② 构造出货命令帧（固定9字节）
        // AA 06 01 01 [执行器] [货道号] [超时时间] [延时推板] BB
        byte[] cmd = new byte[DISPENSE_CMD_LEN];
        cmd[0] = FRAME_HEAD;
        cmd[1] = CMD_LEN_FIELD;
        cmd[2] = CMD_DISPENSE;
        cmd[3] = CMD_DISPENSE_FLAG;
        cmd[4] = actuatorType;
        // Channels of at most 100 fit in one byte without wrapping.
        cmd[5] = (byte) ch;
        cmd[6] = (byte) timeout100ms;
        cmd[7] = (byte) delay100ms;
        cmd[8] = FRAME_TAIL;
        LogUtil.i("Device", "HuoDaoControl1 出货命令: 货道=" + ch
                + " 执行器=" + actuatorName(actuatorType)
                + " 超时=" + (timeout100ms * 100) + "ms"
                + " 延时=" + (delay100ms * 100) + "ms"
                + " data=" + bytesToHex(cmd, 0, cmd.length));

        // ③ 帧间等待（距上一帧不足1秒时补足）
        waitFrameInterval();

        // ④ 发送出货命令
        if (!sendFrame(cmd)) {
            LogUtil.w("Device", "HuoDaoControl1 出货命令发送失败, 货道=" + ch);
            if (callback != null) {
                // Callbacks receive the 0-based channel, with success and drop both false,
                // followed by onError.
                callback.onDispenseResult(ch - 1, false, false);
                callback.onError("出货命令发送失败, 货道=" + ch);
            }
            return;
        }
        // ⑤ 等待出货回复（同步，轮询 InputStream）
        byte[] resp = waitForResponse(DISPENSE_RESP_LEN, DISPENSE_RESP_TIMEOUT_MS);
        if (resp == null) {
            LogUtil.w("Device", "HuoDaoControl1 出货回复超时, 货道=" + ch);
            if (callback != null) {
                callback.onDispenseResult(ch - 1, false, false);
                callback.onError("出货回复超时, 货道=" + ch);
            }
            return;
        }

        // The channel reported to callers comes from the reply, not from ch.
        parseDispenseResponse(resp);
    }

    // ================================================================
    //  对外接口
    // ================================================================

    /**
     * 货道出货
     *
     * @param channel 货道编号 0~99
     */
    public void vendorOut(int channel) {
        // Only one request can be pending; a call made before the I/O thread picks up the last one
        // is dropped with a log line and no callback.
        if (dispenseRequested) {
            LogUtil.w("Device", "HuoDaoControl1 dispense already pending");
            return;
        }
        dispenseChannel = channel + 1;
        dispenseRequested = true;
    }

    // ================================================================
    //  底层 I/O 工具方法
    // ================================================================

    /**
     * 帧间等待：确保距上次帧发送已过1秒
     */
    private void waitFrameInterval() {
        // Example: if the last frame went out 300 ms ago, this sleeps 700 ms; if no frame has been
        // sent yet, lastFrameSendTime is 0 and it does not wait.
        long elapsed = System.currentTimeMillis() - lastFrameSendTime;
        long waitMs = MIN_FRAME_INTERVAL_MS - elapsed;
        if (waitMs > 0) {
            try {
                Thread.sleep(waitMs);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and the frame is still sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送一帧数据
     */
    private boolean sendFrame(byte[] data) {
        OutputStream os = outputStream;
        if (closed || os == null) {
            LogUtil.w("Device", "HuoDaoControl1 串口未打开, 指令未发送");
            return false;
        }
        try {
            os.write(data);
            os.flush();
            // Stamped only after a successful flush, so a failed write does not delay the next
            // frame.
            lastFrameSendTime = System.currentTimeMillis();
            return true;
        } catch (IOException e) {
            LogUtil.e("Device", "HuoDaoControl1 指令发送失败", e);
            return false;
        }
    }

    /**
     * 同步等待指定长度的响应帧（轮询 InputStream + 缓冲区 + 帧同步）
     */
    private byte[] waitForResponse(int expectedLen, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        InputStream is = inputStream;
        if (closed || is == null) return null;

        // Polls available() and sleeps 2 ms when nothing is waiting, so read never blocks past the
        // deadline.
        while (System.currentTimeMillis() < deadline) {
            if (closed) return null;
            try {
                int available = is.available();
                if (available <= 0) {
                    Thread.sleep(2);
                    continue;
                }

                // Capped at the free space left in readBuf so the read cannot run past its end.
                int readLen = Math.min(available, readBuf.length - bufPos);
                int bytesRead = is.read(readBuf, bufPos, readLen);
                if (bytesRead <= 0) continue;

                bufPos += bytesRead;

                // Besides searching, findFrameStart may move a partial frame to the front of
                // readBuf or clear it.
                int frameStart = findFrameStart(expectedLen);
                if (frameStart >= 0) {
                    byte[] frame = new byte[expectedLen];
                    System.arraycopy(readBuf, frameStart, frame, 0, expectedLen);

                    // Example: with bufPos 20, a 15-byte frame at index 2 ends at 17; the 3 bytes
                    // after it move to the front and bufPos becomes 3, while the 2 bytes before
                    // the frame are dropped.
                    int frameEnd = frameStart + expectedLen;
                    int remaining = bufPos - frameEnd;
                    if (remaining > 0) {
                        System.arraycopy(readBuf, frameEnd, readBuf, 0, remaining);
                    }
                    bufPos = remaining;

                    return frame;
                }
            } catch (Exception e) {
                // Catches InterruptedException from the sleep as well, ending the wait with null.
                LogUtil.e("Device", "HuoDaoControl1 read error", e);
                return null;
            }
        }

        LogUtil.w("Device", "HuoDaoControl1 response timeout, expected " + expectedLen + " bytes");
        return null;
    }

    /**
     * 在接收缓冲区中查找帧首 AA 和帧尾 BB 之间的完整帧
     */
    private int findFrameStart(int frameLen) {
        // Scans for the first 0xAA that has the tail at frameLen - 1 after it. A head with too few
        // bytes behind it is moved to the front, with bufPos adjusted, to wait for more data; for
        // example, with bufPos 10, a head at 4 and frameLen 15, 6 bytes move down and bufPos
        // becomes 6. A head with the wrong tail is passed over.
        for (int i = 0; i < bufPos; i++) {
            if (readBuf[i] == FRAME_HEAD) {
                if (bufPos - i < frameLen) {
                    System.arraycopy(readBuf, i, readBuf, 0, bufPos - i);
                    bufPos = bufPos - i;
                    return -1;
                }
                if (readBuf[i + frameLen - 1] == FRAME_TAIL) {
                    return i;
                }
            }
        }
        // No usable head was found, so the whole buffer is discarded.
        bufPos = 0;
        return -1;
    }

    // ================================================================
    //  帧解析
    // ================================================================

    /**
     * 解析心跳回复帧（15字节）
     * <pre>
     * AA 06 03 01 [10字节数据] BB
     * 索引:  0   1   2   3   4~13        14
     * </pre>
     */
    private void parseHeartbeatResponse(byte[] data) {
        // The tail was already matched when the frame was found, so only the fixed bytes are
        // checked here.
        if (data[1] != HB_DATA0 || data[2] != HB_DATA1 || data[3] != HB_DATA2) {
            LogUtil.w("Device", "HuoDaoControl1 心跳响应帧结构异常: " + bytesToHex(data, 0, data.length));
            return;
        }

        int[] channelData = new int[HB_RESP_DATA_LEN];
        for (int i = 0; i < HB_RESP_DATA_LEN; i++) {
            // Masked so each value is unsigned, 0 to 255.
            channelData[i] = data[i + 4] & 0xFF;
        }

        LogUtil.i("Device", "HuoDaoControl1 心跳响应: " + Arrays.toString(channelData) + " 往返=" + (hbReceiveTime - hbSendTime) + "ms" + " data=" + bytesToHex(data, 0, HB_FRAME_LEN));

        if (callback != null) {
            callback.onHeartbeat(channelData);
        }
    }

    /**
     * 解析出货结果回复帧（11字节）
     * <pre>
     * AA xx xx [结果] [货道号] [掉货检测] [预留×4] BB
     * 索引:  0  1  2   3    4       5        6~9     10
     * </pre>
     * 预留4字节应为0
     */
    private void parseDispenseResponse(byte[] data) {
        // Any result byte other than 0x02 counts as a failure.
        boolean success = (data[3] == RESP_DISPENSE_OK);
        int channel = data[4] & 0xFF;
        boolean dropDetected = (data[5] & 0xFF) == DROP_DETECTED;

        boolean reservedOk = true;
        // Reserved bytes 6 to 9 that are not zero are only flagged in the log; the result is still
        // stored and reported.
        for (int i = 6; i < 10; i++) {
            if (data[i] != 0) {
                reservedOk = false;
                break;
            }
        }

        // Updated before the callback so the getters already show this result inside it.
        lastDispenseChannel = channel;
        lastDispenseSuccess = success;
        lastDropDetected = dropDetected;

        LogUtil.i("Device", "HuoDaoControl1 出货结果回复: "
                + (success ? "正确" : "错误")
                + " 货道=" + channel
                + " 掉货=" + (dropDetected ? "有" : "无")
                + (reservedOk ? "" : " [预留字节异常]")
                + " data=" + bytesToHex(data, 0, DISPENSE_RESP_LEN));

        if (callback != null) {
            // Converted back to the 0-based channel that vendorOut takes.
            callback.onDispenseResult(channel - 1, success, dropDetected);
        }
    }

    // ================================================================
    //  工具方法
    // ================================================================

    private static String actuatorName(byte type) {
        // Used only to make log lines readable; unknown codes print in hex.
        switch (type) {
            case ACTUATOR_SPRING:
                return "弹簧机";
            case ACTUATOR_LOCK:
                return "电磁锁";
            case ACTUATOR_PUSH:
                return "推板";
            default:
                return String.format("未知(0x%02X)", type);
        }
    }

    /**
     * Two upper-case hex digits per byte with no separator; offset + length must stay within the
     * array.
     */
    private static String bytesToHex(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}

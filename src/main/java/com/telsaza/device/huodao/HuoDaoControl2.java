/*
 * Drives a controller on a serial port at 38400 baud. Each frame is address 0x01, a function code,
 * an optional data area and a Modbus CRC16 sent low byte first, and what the controller reports
 * goes out through a Callback. init opens the port, sends the set-mode and read-mode commands once
 * on the caller's thread, and then hands ioLoop to a DaemThread together with QUERY_INTERVAL;
 * unInit stops that thread and closes the port, and init always calls it first. Each ioLoop call
 * either sends one status query or, when vendorOut has raised the request flag, runs a whole
 * dispense: the dispense command, its ACK, status polls until status 2 or the timeout, and then a
 * reset. Callers and the IO thread share the request and last-status values through volatile
 * fields.
 */
package com.telsaza.device.huodao;

import android.content.Context;

import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.lanritor.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Huodao 控制器2
 *
 * <p>通信方式：串口 38400 波特率，帧校验采用 Modbus CRC16。</p>
 *
 * <p>数据帧格式：[设备地址][功能码] [数据区] [CRC_L] [CRC_H]</p>
 *
 * <p>核心指令：</p>
 * <ul>
 *   <li>0x03 — 查询数据 (无数据区) — 响应13B (含状态/货道/结果码/计数器/速度)</li>
 *   <li>0x05 — 出货数据 (数据区: 货道) — 响应5B ACK</li>
 *   <li>0x06 — 重置数据 (无数据区) — 响应4B ACK</li>
 *   <li>0x20 — 读取模式 (无数据区) — 响应6B</li>
 *   <li>0x21 — 设置模式 (数据区: 88 00)</li>
 * </ul>
 *
 * <p>出货流程：出货数据(货道) → 循环查询状态直到状态=2 → 重置数据</p>
 */
public class HuoDaoControl2 {

    private static final String TAG = "Device";

    // ============ 默认配置 ============

    /** 默认串口路径 */
    public static final String DEFAULT_PORT = "/dev/ttyS3";

    // ============ 通信参数 ============

    /** 设备地址 (PC→下位机) */
    private static final byte DEVICE_ADDR = 0x01;
    /** 响应地址 (下位机→PC) */
    private static final byte RESPONSE_ADDR = 0x00;

    /** 查询间隔 (毫秒) */
    private static final int QUERY_INTERVAL = 500;
    /** 出货超时 (毫秒) */
    private static final int DISPENSE_TIMEOUT = 10000;

    // ============ 指令常量 ============

    /** 查询数据 */
    private static final byte FUNC_QUERY = 0x03;
    /** 出货数据 */
    private static final byte FUNC_DISPENSE = 0x05;
    /** 重置数据 */
    private static final byte FUNC_RESET = 0x06;
    /** 读取模式 (无数据区) */
    private static final byte FUNC_READ_MODE = 0x20;
    /** 设置模式 */
    private static final byte FUNC_SET_MODE = 0x21;

    // ============ 响应状态 ============

    private static final byte STATUS_IDLE = 0x00;
    /**
     * Status byte at offset 2 of a query response: 1 keeps the dispense poll loop going with
     * progress callbacks, and only 2 ends it.
     */
    private static final byte STATUS_DISPENSING = 0x01;
    private static final byte STATUS_COMPLETE = 0x02;

    /**
     * Result byte at offset 4, read only when status is 2: just 0x00 counts as success, so 0x04 or
     * any unknown code reports failure.
     */
    private static final byte RESULT_SUCCESS = 0x00;
    private static final byte RESULT_FAIL = 0x04;

    // ============ 指令数据区 ============

    /** 标记字节 (0xD8) — 查询响应中用于确认 */
    private static final byte MARKER_BYTE = (byte) 0xD8;
    /** 模式设置高字节 */
    private static final byte MODE_NORMAL_H = (byte) 0x88;
    /** 模式设置低字节 */
    private static final byte MODE_NORMAL_L = (byte) 0x00;

    // ============ 期望返回长度 ============

    /** 查询响应长度 */
    private static final int LEN_STATUS_RESP = 13;
    /** 出货ACK长度 (5B请求 → 5B ACK) */
    private static final int LEN_DISP_ACK = 5;
    /** 重置ACK长度 */
    private static final int LEN_RESET_ACK = 4;
    /** 模式读取响应长度 */
    private static final int LEN_MODE_READ_RESP = 6;

    // ============ 实例字段 ============

    private volatile SerialPort serialPort;
    /**
     * sendCommand and waitForResponse copy these into locals before their null check, so an unInit
     * that clears them mid-call cannot null the checked reference before it is used.
     */
    private volatile OutputStream outputStream;
    private volatile InputStream inputStream;

    /**
     * unInit sets this before stopping the thread; ioLoop, sendCommand, waitForResponse and the
     * dispense poll loop all test it, so work already in flight stops sending and reading.
     */
    private volatile boolean closed = false;
    /**
     * Guards init and unInit, so one call's closing and another's opening of the port cannot
     * interleave.
     */
    private final Object initLock = new Object();
    /**
     * Read and written only while initLock is held.
     */
    private DaemThread ioThread;
    /**
     * May be null or replaced at any time; every notification site tests it for null before
     * calling.
     */
    private volatile Callback callback;

    /** 接收缓冲区 */
    private byte[] readBuf = new byte[256];
    /**
     * Number of valid bytes at the front of readBuf. waitForResponse resets it to 0 on entry, so
     * bytes left over from an earlier response are dropped rather than parsed as the next one.
     */
    private int bufPos = 0;

    /** 最后状态 */
    private volatile int lastStatus = STATUS_IDLE;
    /** 最后出货货道 */
    private volatile int lastChannel = 0;
    /** 最后出货计数器 */
    private volatile long lastCounter = 0;
    /** 最后速度 */
    private volatile int lastSpeed = 0;

    /** 出货请求标志 */
    private volatile boolean dispenseRequested = false;
    /** 待出货货道 */
    private volatile int dispenseChannel = 0;
    /** 出货开始时间 */
    private volatile long dispenseStartTime = 0;
    /** 出货完成标志 */
    private volatile boolean dispenseCompleted = false;
    /** 是否成功 */
    private volatile boolean dispenseSuccess = false;

    // ============ 回调接口 ============

    /**
     * Huodao 状态回调
     */
    public interface Callback {
        /**
         * 收到查询响应
         *
         * @param status     状态码 (0=空闲, 1=出货中, 2=完成)
         * @param channel    货道号
         * @param counter    出货计数器
         * @param speed      电机速度
         */
        void onStatus(int status, int channel, long counter, int speed);

        /**
         * 出货进度回调
         *
         * @param channel  货道号
         * @param counter  当前计数器
         * @param speed    当前速度
         */
        void onDispensing(int channel, long counter, int speed);

        /**
         * 出货完成
         *
         * @param channel  货道号
         * @param success  是否成功
         */
        void onDispenseComplete(int channel, boolean success);

        /**
         * 空闲（查询到空闲状态）
         */
        void onIdle();

        /**
         * 错误回调
         *
         * @param channel 货道号
         * @param msg     错误信息
         */
        void onError(int channel, String msg);
    }

    /**
     * Lazily creates one shared controller with double-checked locking on the class; because
     * instance is volatile, a thread that sees it non-null also sees a fully built object.
     */
    public static HuoDaoControl2 getInstance() {
        if (instance == null) {
            synchronized (HuoDaoControl2.class) {
                if (instance == null) {
                    instance = new HuoDaoControl2();
                }
            }
        }
        return instance;
    }

    /**
     * Can be called before or after init; the volatile field makes the new callback visible to the
     * IO thread on its next notification.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // ============ 生命周期 ============

    public void init(Context context) {
        // Opens the default port /dev/ttyS3.
        init(context, DEFAULT_PORT);
    }

    /**
     * If the open fails or the input stream is null, init logs and returns with closed still true
     * from unInit, so sendCommand and waitForResponse do nothing and no IO thread exists.
     */
    public void init(Context context, String portPath) {
        synchronized (initLock) {
            // This re-enters initLock; Java monitors are reentrant, so the call cannot deadlock
            // itself.
            unInit();

            try {
                serialPort = new SerialPort(new File(portPath), 38400);
                outputStream = serialPort.getOutputStream();
                inputStream = serialPort.getInputStream();
            } catch (Exception e) {
                LogUtil.e(TAG, "HuoDaoControl2 open serial fail", e);
                return;
            }

            // When this returns, the port opened just above stays open until the next init or
            // unInit closes it.
            if (inputStream == null) {
                LogUtil.e(TAG, "HuoDaoControl2 inputStream is null");
                return;
            }

            // Must be cleared before performInitSequence, whose sendCommand and waitForResponse
            // return at once while closed is true.
            closed = false;

            // Blocks the caller for up to about 1.1 s, a 100 ms pause plus a 1 s response wait. It
            // finishes before the IO thread exists, so the mode commands never interleave with
            // polls.
            performInitSequence();

            // The thread name and QUERY_INTERVAL (500 ms) are passed to DaemThread together with
            // ioLoop.
            ioThread = new DaemThread(new Runnable() {
                @Override
                public void run() {
                    ioLoop();
                }
            }, "huodao2IO", QUERY_INTERVAL);
            ioThread.start();

            LogUtil.i(TAG, "HuoDaoControl2 initialized");
        }
    }

    /**
     * Sets closed first, so a dispense loop or response wait in progress returns early. Calling it
     * when nothing is open only sets closed and logs.
     */
    public void unInit() {
        synchronized (initLock) {
            closed = true;

            if (ioThread != null) {
                DaemThread.stop(ioThread);
                ioThread = null;
            }

            // The streams are cleared together with the port, so later sends and waits see null
            // and return without touching a closed port.
            if (serialPort != null) {
                serialPort.close();
                serialPort = null;
                outputStream = null;
                inputStream = null;
            }

            LogUtil.i(TAG, "HuoDaoControl2 unInitialized");
        }
    }

    // ============ IO 线程 ============

    /**
     * IO 循环：处理出货请求 和 定期查询
     */
    private void ioLoop() {
        // After unInit a late call does nothing, not even a query.
        if (closed) return;

        // A dispense holds this call for up to about ten seconds of polling plus the reset wait,
        // and no idle query is sent meanwhile.
        if (dispenseRequested) {
            // The sequence clears the flag once it has read the channel, so vendorOut can queue
            // one more request during a dispense. That request runs on a later tick.
            executeDispenseSequence();
        } else {
            // An idle call sends exactly one query and waits up to 1 s for its 13-byte reply.
            executeQuery();
        }
    }

    /**
     * 执行查询
     */
    private void executeQuery() {
        // 发送查询
        sendCommand(FUNC_QUERY, null);

        // 等待响应 (13B)
        byte[] resp = waitForResponse(LEN_STATUS_RESP);
        // Timeout, CRC failure and read errors all return null; the last* fields then keep their
        // earlier values and no callback fires.
        if (resp == null) {
            return;
        }

        parseStatusResponse(resp);
    }

    /**
     * 执行出货序列
     *
     * <p>流程：</p>
     * <ol>
     *   <li>发送出货数据 (0x05)</li>
     *   <li>收到ACK后，循环发送查询 (0x03) 直到状态=2</li>
     *   <li>发送重置 (0x06)</li>
     * </ol>
     */
    private void executeDispenseSequence() {
        // The channel is captured once, before the flag is cleared, so a request queued mid-run,
        // which overwrites dispenseChannel, does not change this run.
        final int channel = dispenseChannel;
        // dispenseStartTime is taken before the dispense command is sent, so the ACK wait also
        // counts toward the 10 s DISPENSE_TIMEOUT.
        dispenseRequested = false;
        dispenseStartTime = System.currentTimeMillis();
        dispenseCompleted = false;
        dispenseSuccess = false;

        LogUtil.i(TAG, "HuoDaoControl2 start dispensing channel " + channel);

        // 步骤1: 发送出货数据
        sendCommand(FUNC_DISPENSE, new byte[]{(byte) channel});

        // 等待出货ACK
        byte[] ack = waitForResponse(LEN_DISP_ACK);
        // Only the ACK's length and CRC are checked. With no ACK, no reset is sent and
        // onDispenseComplete is not called, only onError.
        if (ack == null) {
            notifyError(channel, "出货ACK无响应");
            return;
        }

        LogUtil.i(TAG, "HuoDaoControl2 dispense ACK received for channel " + channel);

        // Counter and speed are reported as 0 here because no status has been read yet for this
        // dispense.
        if (callback != null) {
            callback.onDispensing(channel, 0, 0);
        }

        // 步骤2: 循环查询状态，直到完成
        int pollCount = 0;
        // Polls run back to back with no pause between them. Each unanswered poll costs about the
        // full 1 s wait, so roughly ten silent polls reach the timeout.
        while (!dispenseCompleted) {
            // A shutdown ends the sequence with no completion callback and no reset.
            if (closed) return;
            long elapsed = System.currentTimeMillis() - dispenseStartTime;
            // Strictly greater: at exactly 10000 ms elapsed one more poll is sent.
            if (elapsed > DISPENSE_TIMEOUT) {
                LogUtil.w(TAG, "HuoDaoControl2 dispense timeout!");
                dispenseSuccess = false;
                if (callback != null) {
                    callback.onDispenseComplete(channel, false);
                }
                // 超时也要发送重置
                sendCommand(FUNC_RESET, null);
                // The reset reply is awaited, but whether it arrives does not change the outcome
                // already reported.
                waitForResponse(LEN_RESET_ACK);
                return;
            }

            // 查询状态
            sendCommand(FUNC_QUERY, null);
            byte[] resp = waitForResponse(LEN_STATUS_RESP);
            if (resp == null) {
                // Going straight back to the loop head re-checks closed and the timeout before the
                // next query.
                continue;
            }

            pollCount++;

            // 解析状态数据用于日志
            byte status = resp[2];
            byte chByte = resp[3];
            byte result = resp[4];
            // Three big-endian unsigned bytes; for example 00 01 2C gives 0x012C = 300.
            long counter = (long) (resp[5] & 0xFF) << 16
                    | (long) (resp[6] & 0xFF) << 8
                    | (long) (resp[7] & 0xFF);
            // Two big-endian unsigned bytes; for example 03 E8 gives 1000.
            int speed = ((resp[8] & 0xFF) << 8)
                    | (resp[9] & 0xFF);

            // 检查是否完成
            if (status == STATUS_COMPLETE) {
                // Setting this ends the loop once the reset below has been sent.
                // parseStatusResponse is not called for this response, so lastStatus is not set to
                // 2 by this path.
                dispenseCompleted = true;
                // For example result 0x00 gives true, while 0x04 or any other code gives false.
                dispenseSuccess = (result == RESULT_SUCCESS);

                LogUtil.i(TAG, "HuoDaoControl2 货道" + channel
                        + " 出货" + (dispenseSuccess ? "成功" : "失败")
                        + " [第" + pollCount + "次"
                        + ", 结果码=" + resultName(result)
                        + " 计数器=" + counter
                        + " 速度=" + speed + "]"
                        + " data=" + bytesToHex(resp));

                // The completion callback fires before the reset command goes out.
                if (callback != null) {
                    callback.onDispenseComplete(channel, dispenseSuccess);
                }

                // 步骤3: 发送重置
                sendCommand(FUNC_RESET, null);

                // 等待重置ACK
                waitForResponse(LEN_RESET_ACK);
                LogUtil.i(TAG, "HuoDaoControl2 reset ACK received");
            } else if (status == STATUS_DISPENSING) {
                // The logged channel is the one in the response, which is not compared with the
                // requested one. Status 0 or any other value falls through without updating the
                // last* fields or notifying, and polling continues until status 2 or the timeout.
                LogUtil.d(TAG, "HuoDaoControl2 出货中 货道" + (chByte & 0xFF)
                        + " [第" + pollCount + "次"
                        + ", 计数器=" + counter
                        + " 速度=" + speed + "]"
                        + " data=" + bytesToHex(resp));

                // 出货中，通过parseStatusResponse更新状态和通知callback
                parseStatusResponse(resp);
            }
        }
    }

    // ============ 初始化序列 ============

    /**
     * 启动初始化
     */
    private void performInitSequence() {
        // 步骤1: 设置模式 (0x21, 数据区: 88 00)
        LogUtil.i(TAG, "HuoDaoControl2 init: setting mode to 0x88");
        // Builds the 6-byte frame 01 21 88 00 followed by two CRC bytes; no reply is awaited for
        // it.
        sendCommand(FUNC_SET_MODE, new byte[]{MODE_NORMAL_H, MODE_NORMAL_L});

        // 短暂延时
        try {
            // An interrupt only shortens the pause; the exception is swallowed.
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }

        // 步骤2: 读取模式 (0x20, 无数据区)
        sendCommand(FUNC_READ_MODE, null);

        // 等待读取响应
        byte[] modeResp = waitForResponse(LEN_MODE_READ_RESP);
        // A missing reply is only logged, and the reply's content is never examined.
        if (modeResp == null) {
            LogUtil.w(TAG, "HuoDaoControl2 mode read timeout, continue anyway");
        }
    }

    // ============ 帧协议 ============

    /**
     * 发送指令
     *
     * <p>帧格式: [设备地址=0x01] [功能码] [数据区] [CRC_L] [CRC_H]</p>
     *
     * @param func    功能码 (如 0x03)
     * @param data    数据区 (可null)
     */
    private void sendCommand(byte func, byte[] data) {
        // 构建帧数据 (不含CRC)
        int dataLen = (data != null ? data.length : 0);
        // For example a query frame is 2+0+2 = 4 bytes and a dispense frame with one channel byte
        // is 2+1+2 = 5.
        int frameLen = 2 + dataLen + 2; // 设备地址1 + 功能码1 + 数据区N + CRC2
        byte[] frame = new byte[frameLen];
        frame[0] = DEVICE_ADDR;
        frame[1] = func;
        if (dataLen > 0 && data != null) {
            System.arraycopy(data, 0, frame, 2, dataLen);
        }

        // 计算CRC16
        int crc = crc16(frame, 0, 2 + dataLen);
        // CRC low byte goes before the high byte, the order verifyCrc expects in replies.
        frame[frameLen - 2] = (byte) (crc & 0xFF);
        frame[frameLen - 1] = (byte) ((crc >> 8) & 0xFF);

        // The frame is logged before the closed check, so it shows up in the log even when it is
        // not sent.
        LogUtil.i(TAG, "HuoDaoControl2 发送" + funcName(func) + ":" + bytesToHex(frame));

        if (closed) return;
        OutputStream os = outputStream;
        if (os == null) return;

        // A write failure is only logged; the caller's following wait then usually times out and
        // returns null.
        try {
            os.write(frame);
            os.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "HuoDaoControl2 send error", e);
        }
    }

    /**
     * 等待响应
     *
     * @param expectedLen 期望返回字节长度
     * @return 响应字节数组, 超时返回null
     */
    private byte[] waitForResponse(int expectedLen) {
        // The 1 s deadline is the same for every expected length.
        long deadline = System.currentTimeMillis() + 1000;
        bufPos = 0;

        InputStream is = inputStream;
        if (closed || is == null) return null;

        while (System.currentTimeMillis() < deadline) {
            if (closed) return null;

            try {
                // available() is polled with 2 ms sleeps in between, so read() is only called when
                // bytes are already waiting.
                int avail = is.available();
                if (avail > 0) {
                    int maxRead = Math.min(avail, readBuf.length - bufPos);
                    int n = is.read(readBuf, bufPos, maxRead);
                    if (n > 0) {
                        bufPos += n;
                        // Frames are matched by length and CRC only; the address and function code
                        // are not compared with the request. Extra bytes are shifted to the front:
                        // with 13 expected and 16 buffered, the first 13 are returned and 3 move
                        // to index 0.
                        if (bufPos >= expectedLen) {
                            byte[] result = new byte[expectedLen];
                            System.arraycopy(readBuf, 0, result, 0, expectedLen);
                            int remaining = bufPos - expectedLen;
                            if (remaining > 0) {
                                System.arraycopy(readBuf, expectedLen, readBuf, 0, remaining);
                            }
                            bufPos = remaining;

                            // CRC is computed over the first expectedLen-2 bytes and compared with
                            // the last two.
                            if (verifyCrc(result)) {
                                LogUtil.i(TAG, "HuoDaoControl2 收到" + funcName(result[1]) + "返回:" + bytesToHex(result));
                                return result;
                            } else {
                                LogUtil.w(TAG, "HuoDaoControl2 CRC mismatch: " + bytesToHex(result));
                                // On a mismatch all buffered bytes, including any shifted
                                // remainder, are dropped, and the wait continues until the same
                                // deadline.
                                bufPos = 0;
                                continue;
                            }
                        }
                    }
                } else {
                    Thread.sleep(2);
                }
            } catch (Exception e) {
                // Any exception, including an interrupt from the 2 ms sleep, ends the wait with
                // null.
                LogUtil.e(TAG, "HuoDaoControl2 read error", e);
                return null;
            }
        }

        LogUtil.w(TAG, "HuoDaoControl2 response timeout, expected " + expectedLen + " bytes");
        return null;
    }

    /**
     * 解析查询响应
     *
     * <p>响应格式（13字节）:</p>
     * <pre>
     * 偏移 0: 地址
     * 偏移 1: 功能码
     * 偏移 2: 状态码 (0x00=空闲, 0x01=出货中, 0x02=完成)
     * 偏移 3: 货道号
     * 偏移 4: 结果码 (0x00=成功, 0x04=失败)
     * 偏移 5-7: 计数器 (3字节)
     * 偏移 8-9: 速度 (2字节)
     * 偏移 10: 标记字节 (0xD8)
     * 偏移 11-12: CRC
     * </pre>
     */
    private void parseStatusResponse(byte[] data) {
        // 详细解析
        byte status = data[2];
        byte channel = data[3];
        byte result = data[4];
        // Same 3-byte big-endian counter layout as in the dispense loop.
        long counter = ((long) (data[5] & 0xFF) << 16)
                | ((long) (data[6] & 0xFF) << 8)
                | ((long) (data[7] & 0xFF));
        int speed = ((data[8] & 0xFF) << 8)
                | (data[9] & 0xFF);
        byte marker = data[10];

        // A wrong marker is only logged; the response is still parsed and applied.
        if (marker != MARKER_BYTE) {
            LogUtil.w(TAG, "HuoDaoControl2 marker mismatch: expected D8, got "
                    + String.format("%02X", marker));
        }

        // Masked to unsigned so a byte like 0xC8 becomes channel 200 instead of -56.
        int ch = channel & 0xFF;
        int st = status & 0xFF;

        LogUtil.d(TAG, "HuoDaoControl2 轮询返回: 状态=" + statusName(status)
                + " 货道=" + ch
                + " 结果码=" + resultName(result)
                + " 计数器=" + counter
                + " 速度=" + speed
                + " data=" + bytesToHex(data));

        // Every parsed response overwrites all four last* fields, whatever its status.
        lastStatus = st;
        lastChannel = ch;
        lastCounter = counter;
        lastSpeed = speed;

        if (callback != null) {
            // onStatus always fires first; at most one of onIdle or onDispensing follows it.
            callback.onStatus(lastStatus, lastChannel, counter, speed);
        }

        // Status 2 or an unknown value gets only onStatus here.
        if (status == STATUS_IDLE) {
            if (callback != null) {
                callback.onIdle();
            }
        } else if (status == STATUS_DISPENSING) {
            if (callback != null) {
                callback.onDispensing(ch, counter, speed);
            }
        }
    }

    // ============ 公开 API ============

    /**
     * 触发出货
     *
     * @param channel 货道号
     */
    public void vendorOut(int channel) {
        // While a request is still pending, a new one is refused with a warning rather than
        // overwriting the channel.
        if (dispenseRequested) {
            LogUtil.w(TAG, "HuoDaoControl2 dispense already pending");
            return;
        }
        // The channel is written before the volatile flag, so the IO thread that sees the flag
        // also sees this channel. It is sent as a single byte, so 256 goes out as 0x00.
        dispenseChannel = channel;
        dispenseRequested = true;
    }

    /**
     * 获取最近一次状态
     */
    public int getLastStatus() { return lastStatus; }

    /** 获取最近一次出货货道 */
    public int getLastChannel() { return lastChannel; }

    /** 获取最近一次计数器 */
    public long getLastCounter() { return lastCounter; }

    /** 获取最近一次电机速度 */
    public int getLastSpeed() { return lastSpeed; }

    /** 是否空闲 */
    public boolean isIdle() { return lastStatus == STATUS_IDLE; }

    // ============ CRC16 计算 ============

    /**
     * CRC16计算（标准Modbus RTU算法，多项式 0xA001）
     *
     * @param data    数据字节
     * @param offset  起始偏移
     * @param length  数据长度
     * @return CRC16低字节在 crc&0xFF, 高字节在 (crc>>8)&0xFF
     */
    static int crc16(byte[] data, int offset, int length) {
        // Starts at 0xFFFF and shifts right eight times per byte, XOR-ing 0xA001 whenever the low
        // bit is set. Only right shifts follow the 16-bit start, so the result stays within
        // 0..0xFFFF.
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF);
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc;
    }

    /** 校验响应CRC */
    private static boolean verifyCrc(byte[] frame) {
        // A frame needs at least one data byte plus the two CRC bytes.
        if (frame.length < 3) return false;
        int dataLen = frame.length - 2;
        int crc = crc16(frame, 0, dataLen);
        // The stored low byte is compared first and then the high byte, matching the order
        // sendCommand writes.
        return frame[dataLen] == (byte) (crc & 0xFF)
                && frame[dataLen + 1] == (byte) ((crc >> 8) & 0xFF);
    }

    // ============ 辅助 ============

    private void notifyError(int channel, String msg) {
        // Errors are always logged, even when no callback is set.
        LogUtil.e(TAG, "HuoDaoControl2: " + msg);
        if (callback != null) {
            callback.onError(channel, msg);
        }
    }

    /**
     * Used both for codes being sent and for the function byte of a received reply; unknown codes
     * are shown in hex.
     */
    private static String funcName(byte func) {
        switch (func) {
            case FUNC_QUERY: return "查询数据";
            case FUNC_DISPENSE: return "出货数据";
            case FUNC_RESET: return "重置数据";
            case FUNC_READ_MODE: return "读取模式";
            case FUNC_SET_MODE: return "设置模式";
            default: return String.format("指令(0x%02X)", func);
        }
    }

    /**
     * Covers the same three values as the STATUS constants; anything else is shown in hex.
     */
    private static String statusName(byte status) {
        switch (status) {
            case 0x00: return "空闲";
            case 0x01: return "出货中";
            case 0x02: return "完成";
            default: return String.format("未知(0x%02X)", status);
        }
    }

    /**
     * Only 0x00 and 0x04 have names, matching RESULT_SUCCESS and RESULT_FAIL.
     */
    private static String resultName(byte result) {
        switch (result) {
            case 0x00: return "成功";
            case 0x04: return "失败";
            default: return String.format("未知(0x%02X)", result);
        }
    }

    /**
     * Two uppercase hex digits per byte with no separators: {0x01, 0x03} gives "0103", and an
     * empty array gives an empty string.
     */
    static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * volatile is what makes the unlocked first check in getInstance see a fully constructed
     * object.
     */
    private static volatile HuoDaoControl2 instance;
}

/*
 * Probes serial device nodes under /dev to find which of five device types answers on each one,
 * and returns a map from device identifier to node path. scanAllSync lists and sorts the ttyS
 * nodes and runs detectDevice for each node on a thread pool, using a fresh instance per node. It
 * then keeps the lowest-numbered node for each identifier. detectDevice tries the probes in a
 * fixed order and stops at the first that answers; each probe opens the node at its own baud rate
 * and framing, drains stale input, writes one request, checks the reply and closes the node in a
 * finally block. The open, write, read and close helpers all share the three instance fields for
 * the current port, so an instance probes one node at a time.
 */
package com.telsaza.device.custom;

import android.util.Log;

import com.lanritor.SerialPort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 串口设备探活类：遍历 /dev/ttyS* 节点，在每个节点上依次尝试 DK、M100、HUODAO1、RL8000、HUODAO2
 * 的协议，发送命令后收到期望应答即视为该节点连接了对应设备。
 * <p>
 * 各设备约定：
 * - DK：115200 bps，发送 {@code AA 01 B0} 查询版本，期望 AA 短帧或 BB 扩展帧版本应答；
 * - M100：9600 bps，发送 {@code 02 00 02 31 31 03 BCC}，期望 ACK(0x06) 或 NAK(0x15)，
 * 收到 ACK 后发 ENQ(0x05) 读取应答帧并校验命令回显 0x31；NAK 视为设备在线；
 * - HUODAO1：9600 bps，发送心跳帧 {@code AA 06 03 02 00 BB}，
 * 期望 {@code AA 06 03 01 <10字节传感器数据> BB} 应答；
 * - HUODAO2：38400 bps，发送 {@code 01 03 CRC_LO CRC_HI}，期望以 {@code 00 03} 开头的 13 字节应答，
 * 下标 10 为 D8 且 CRC16-Modbus 校验通过；
 * - RL8000：38400 bps，8E1（见 {@link #RL8000_FRAME}），发送 S-RESYNC 帧，期望帧头 FA、长度与 CRC 均正确的应答。
 * <p>
 * 多个端口并行扫描，最多 {@link #MAX_PARALLEL_PORTS} 个线程。
 */
public class SerialPortDetect {

    private static final String TAG = "SerialPortDetect";
    private static final String PORT_PREFIX = "ttyS";
    private static final String DEV_DIR = "/dev";
    /**
     * Highest index used by the ttyS0..ttyS9 fallback list, so that list has ten nodes.
     */
    private static final int DEFAULT_PORT_MAX = 9;
    /**
     * Upper bound on pool threads; with 12 nodes found, the pool gets 8 threads and the other 4
     * tasks wait in its queue.
     */
    private static final int MAX_PARALLEL_PORTS = 8;

    // ==================== 设备标识 ====================
    public static final String DEVICE_DK = "DK";
    /**
     * Each identifier string is both the value detectDevice returns and the key under which
     * scanAllSync stores the winning node.
     */
    public static final String DEVICE_M100 = "M100";
    public static final String DEVICE_HUODAO1 = "HUODAO1";
    public static final String DEVICE_HUODAO2 = "HUODAO2";
    public static final String DEVICE_RL8000 = "RL8000";
    private static final int DK_BAUDRATE = 115200;
    /**
     * DK reply window; readFrame returns null once this many milliseconds pass without a complete
     * frame.
     */
    private static final int DK_READ_TIMEOUT_MS = 200;

    // ==================== DK 协议常量 ====================
    private static final byte FRAME_HEAD_SHORT = (byte) 0xAA;
    /**
     * An extended frame starts with BB and carries a two-byte big-endian length, unlike the
     * one-byte length after AA.
     */
    private static final byte FRAME_HEAD_EXT = (byte) 0xBB;
    private static final byte CMD_GET_VERSION = (byte) 0xB0;

    // ==================== M100 协议常量 ====================
    private static final int M100_BAUDRATE = 9600;
    private static final int M100_READ_TIMEOUT_MS = 500;
    /**
     * Window for the single ACK/NAK byte after the command; the longer M100_READ_TIMEOUT_MS
     * applies only to the frame read after ENQ.
     */
    private static final int M100_ACK_TIMEOUT_MS = 300;
    private static final int M100_OK = 0;

    /**
     * STX also marks the start of the reply frame that readM100Frame searches for; ETX ends the
     * command before its BCC.
     */
    private static final byte M100_STX = 0x02;
    private static final byte M100_ETX = 0x03;
    private static final byte M100_ACK = 0x06;
    private static final byte M100_NAK = 0x15;
    private static final byte M100_ENQ = 0x05;
    /**
     * 检查传感器状态命令：02 00 02 31 31 03，发送前在末尾追加 BCC。
     */
    private static final byte[] M100_CMD_CHECK_SENSOR = new byte[]{
            M100_STX, 0x00, 0x02, 0x31, 0x31, M100_ETX
    };
    /** 应答命令回显字段 CMD */
    private static final byte M100_CMD_ECHO = 0x31;
    /** 应答状态 OK */
    private static final byte M100_STATUS_OK = 0x50;

    // ==================== Huodao1 协议常量（心跳帧协议，应答含 10 字节传感器数据） ====================
    private static final int HUODAO1_BAUDRATE = 9600;
    private static final int HUODAO1_READ_TIMEOUT_MS = 500;
    /** 心跳帧 (6字节)：AA 06 03 02 00 BB */
    private static final byte[] HUODAO1_CMD_HEARTBEAT = new byte[] {
            (byte) 0xAA, 0x06, 0x03, 0x02, 0x00, (byte) 0xBB
    };
    /** 应答帧头 (4字节)：AA 06 03 01，总长 15 字节 */
    private static final byte[] HUODAO1_RESP_HEADER = new byte[] {
            (byte) 0xAA, 0x06, 0x03, 0x01
    };
    /**
     * 4 header bytes, 10 sensor bytes and the closing BB add up to this length; the probe needs
     * this many bytes counted from the header.
     */
    private static final int HUODAO1_RESP_LEN = 15;
    /** 传感器数据字段长度 */
    private static final int HUODAO1_SENSOR_LEN = 10;

    // ==================== Huodao2 协议常量（Modbus-like 查询应答协议） ====================
    private static final int HUODAO2_BAUDRATE = 38400;
    private static final int HUODAO2_READ_TIMEOUT_MS = 500;
    /** 地址字节 01 */
    private static final byte HUODAO2_ADDR = 0x01;
    /** 功能字节：查询 03 */
    private static final byte HUODAO2_FUNC_QUERY = 0x03;
    /** 应答中的标识字节 D8 */
    private static final byte HUODAO2_MARKER = (byte) 0xD8;
    /** 应答帧头 (2字节)：00 03，总长 13 字节 */
    private static final byte[] HUODAO2_RESP_HEADER = new byte[] { 0x00, 0x03 };
    /**
     * The last two of these bytes are the CRC over the first 11, as verifyHuoDao2Crc checks.
     */
    private static final int HUODAO2_RESP_LEN = 13;
    /** 标识字节 D8 在应答中的下标 */
    private static final int HUODAO2_MARKER_INDEX = 10;
    /** CRC16-Modbus 反射多项式 0xA001 */
    private static final int HUODAO2_CRC_POLY = 0xA001;

    // ==================== RL8000 协议常量（二进制帧协议） ====================
    private static final int RL8000_BAUDRATE = 38400;
    /** 帧格式 8E1：8数据位/偶校验/1停止位 */
    private static final String RL8000_FRAME = "8E1";
    /**
     * Reply window for readRlFrame after S-RESYNC is sent.
     */
    private static final int RL_SYNC_TIMEOUT_MS = 500;
    /** 帧开头 FA */
    private static final byte RL_SOF = (byte) 0xFA;
    /** 目标地址 0xFF */
    private static final byte RL_DAD = (byte) 0xFF;
    /** 同步命令 S-RESYNC 的控制字节 C0 */
    private static final byte RL_PCB_S_RESYNC = (byte) 0xC0;
    /** RL CRC-16 反射多项式 0x8408 */
    private static final int RL_CRC_POLY = 0x8408;

    /** readRaw 单次最多累积的字节数 */
    private static final int RAW_READ_MAX = 64;

    /**
     * 发送命令前清空串口输入缓冲的时长(ms)，用于消除残留数据导致的误判。
     */
    private static final int DRAIN_MS = 100;

    // ==================== 当前打开的串口及其流 ====================
    private SerialPort mSerialPort;
    /**
     * Streams of mSerialPort. open sets all three fields together and close clears all three. Each
     * read helper returns its no-data result when the input stream is null.
     */
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    // ==================== 第一层：静态 API（对外契约） ====================

    /**
     * 不使用缓存，并行扫描所有串口后统一返回该次结果。
     * <p>
     * 返回的 map key 为设备标识（DEVICE_DK/DEVICE_M100/DEVICE_HUODAO1/DEVICE_HUODAO2/DEVICE_RL8000 的值），
     * 一个 key 只对应一个响应端口（同一 key 多个串口响应时保留序号最小的）。
     *
     * @return 该次扫描的探测结果，key=设备标识，value=端口路径
     */
    public static synchronized HashMap<String, String> scanAllSync() {

        // Paths come back sorted by trailing number, so the index into hits also orders nodes from
        // lowest to highest number.
        List<String> ports = listTtySPorts();
        // 设备字典：key=设备标识，value=port
        HashMap<String, String> ret = new HashMap<String, String>();

        Log.i(TAG, "开始并行遍历串口节点，共 " + ports.size() + " 个：" + ports);

        // 并行探活：端口间并发；每端口内部依次尝试 DK、M100、HUODAO1、RL8000、HUODAO2。
        if (ports.isEmpty()) {
            // With no nodes, the empty map is logged and returned without creating a pool.
            printScanResult(ret);
            return ret;
        }
        final List<String> portList = ports;
        // Each task writes only its own slot. A slot stays null when the node gave no answer or
        // its task threw.
        final String[] hits = new String[portList.size()];
        // Counted down once per task in a finally block, so await returns after every task ends,
        // whether it found a device, found none or threw.
        final CountDownLatch done = new CountDownLatch(portList.size());
        // Pool size is the node count capped at MAX_PARALLEL_PORTS; it is at least 1 because the
        // list is not empty at this point.
        ExecutorService pool = Executors.newFixedThreadPool(Math.min(portList.size(), MAX_PARALLEL_PORTS));
        for (int i = 0; i < portList.size(); i++) {
            final int idx = i;
            final String port = portList.get(i);
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A fresh instance per task gives each thread its own mSerialPort and
                        // stream fields, which the instance helpers read and overwrite without
                        // locking.
                        hits[idx] = new SerialPortDetect().detectDevice(port);
                    } catch (Throwable t) {
                        Log.e(TAG, port + " 探活异常", t);
                    } finally {
                        done.countDown();
                    }
                }
            });
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared, so callers further up can still see
            // the interrupt.
            Thread.currentThread().interrupt();
            Log.e(TAG, "并行探活被中断", e);
        } finally {
            // Runs on both paths; after a normal await every task has already finished, so this
            // only releases the idle threads.
            pool.shutdownNow();
        }

        for (int i = 0; i < portList.size(); i++) {
            String port = portList.get(i);
            String deviceType = hits[i];
            Log.i(TAG, "[" + (i + 1) + "/" + portList.size() + "] " + port + " -> " + (deviceType == null ? "无设备应答" : deviceType));
            // containsKey keeps the first node seen for an identifier. Because the loop walks
            // nodes in ascending order, /dev/ttyS1 wins over /dev/ttyS4 when both answer as M100.
            if (deviceType != null && !ret.containsKey(deviceType)) {
                ret.put(deviceType, port);
            }
        }
        printScanResult(ret);
        return ret;
    }

    /** 将探测结果逐行打印到 logcat（每设备一行）。 */
    private static void printScanResult(HashMap<String, String> ret) {
        // A null map and an empty map both produce the single no-device line.
        if (ret == null || ret.size() == 0) {
            Log.i(TAG, "遍历结果：没有识别到任何设备");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n========== 串口探活结果 ==========");
        // HashMap iteration order decides the line order, not the node numbers.
        for (Map.Entry<String, String> entry : ret.entrySet()) {
            sb.append("\n").append(entry.getKey()).append(" -> ").append(entry.getValue());
        }
        sb.append("\n================================");
        Log.i(TAG, sb.toString());
    }

    /**
     * Probes run in the order DK, M100, HUODAO1, RL8000, HUODAO2, and the first non-null result
     * decides the identifier. Each probe has its own try, so an exception in one probe is logged
     * and the next probe still runs. Each probe opens and closes the node itself, so the node is
     * reopened at a new baud rate for every attempt. Returns null when all five fail.
     */
    private String detectDevice(String port) {
        String portMatch = null;
        try {
            portMatch = probeDk(port);
            if (portMatch != null) {
                return DEVICE_DK;
            }
        } catch (Throwable t) {
            Log.e(TAG, port + " DK 探活异常", t);
        }

        try {
            portMatch = probeM100(port);
            if (portMatch != null) {
                return DEVICE_M100;
            }
        } catch (Throwable t) {
            Log.e(TAG, port + " M100 探活异常", t);
        }

        try {
            portMatch = probeHuoDao1(port);
            if (portMatch != null) {
                return DEVICE_HUODAO1;
            }
        } catch (Throwable t) {
            Log.e(TAG, port + " HUODAO1 探活异常", t);
        }

        try {
            portMatch = probeRl8000(port);
            if (portMatch != null) {
                return DEVICE_RL8000;
            }
        } catch (Throwable t) {
            Log.e(TAG, port + " RL8000 探活异常", t);
        }

        try {
            portMatch = probeHuoDao2(port);
            if (portMatch != null) {
                return DEVICE_HUODAO2;
            }
        } catch (Throwable t) {
            Log.e(TAG, port + " HUODAO2 探活异常", t);
        }

        return null;
    }

    // ==================== 三层：探活逻辑（每设备单独函数，协议 + 交互 + 校验内聚） ====================

    /**
     * 探活 DK：发送 {@code AA 01 B0} 查询版本，在超时内收到合法版本应答即判存在。
     *
     * @return DK 版本字符串；超时或协议不符返回 null。
     */
    private String probeDk(String port) {
        // open first closes any port left from a previous probe. A failed open returns null at
        // once, so drain and write never run without a stream.
        if (!open(port, DK_BAUDRATE)) {
            return null;
        }
        try {
            // Discards stale bytes from earlier traffic, or from a previous probe at another baud
            // rate, so that readFrame does not start on them.
            drain(DRAIN_MS);

            byte[] req = new byte[]{FRAME_HEAD_SHORT, 0x01, CMD_GET_VERSION};
            if (!write(req)) {
                return null;
            }
            // readFrame skips everything before the first AA or BB and returns once the frame's
            // length field is satisfied.
            byte[] resp = readFrame(DK_READ_TIMEOUT_MS);
            if (resp == null) {
                Log.i(TAG, port + " DK 超时 " + DK_READ_TIMEOUT_MS + "ms 无应答");
                return null;
            }
            Log.i(TAG, port + " DK 发送 " + toHex(req) + " 收到 " + toHex(resp));
            if (!isValidVersionReply(resp)) {
                return null;
            }
            // Example: the reply AA 04 B0 followed by 3 data bytes is a short frame of length 4
            // (command plus data). isValidVersionReply accepts it because 4 + 2 equals its 6
            // bytes, and dataToString turns bytes 3..5 into the version string.
            String version = dataToString(resp);
            Log.i(TAG, port + " 命中 DK -> " + version);
            return version;
        } finally {
            // Closes the node on every path, including the early returns and any exception passed
            // up to detectDevice.
            close();
        }
    }

    /**
     * 探活 M100：发送 {@code 02 00 02 31 31 03 BCC}，等待 ACK/NAK。
     * NAK 视为设备在线；收到 ACK 后发 ENQ 读取应答帧，校验命令回显 0x31。
     *
     * @return 应答帧原始 16 进制描述，NAK 时返回 "NAK"；无应答、帧不完整或回显不符返回 null。
     */
    private String probeM100(String port) {
        if (!open(port, M100_BAUDRATE)) {
            return null;
        }
        try {
            drain(DRAIN_MS);
            // appendBcc returns a new 7-byte array and leaves the shared template unchanged.
            byte[] req = appendBcc(M100_CMD_CHECK_SENSOR);
            if (!write(req)) {
                return null;
            }
            // 等 ACK(0x06) / NAK(0x15) 应答 1 字节
            // NAK 表示设备在线但拒绝执行该命令，按设备存在处理。
            int first = readByte(M100_ACK_TIMEOUT_MS);
            // readByte returns -1 on timeout, which matches neither value, so silence and any
            // other first byte both end the probe here.
            if (first != M100_ACK && first != M100_NAK) {
                Log.i(TAG, port + " M100 发送 " + toHex(req) + " 未收到 ACK(读到 " + hexByte(first) + ")");
                return null;
            }
            Log.i(TAG, port + " M100 发送 " + toHex(req) + " 收到 " + hexByte(first));
            if (first == M100_NAK) {
                Log.i(TAG, port + " 命中 M100 -> 设备在线但拒绝命令(NAK)");
                return "NAK";
            }
            // 收到 ACK：发 ENQ 读一帧完整应答
            if (!write(new byte[]{M100_ENQ})) {
                return null;
            }
            // readM100Frame returns an empty array rather than null on timeout, so the length test
            // below covers that case. At least 6 bytes must be present before resp[3] and resp[4]
            // are read.
            byte[] resp = readM100Frame(M100_READ_TIMEOUT_MS);
            if (resp == null || resp.length < 6) {
                Log.i(TAG, port + " M100 发送 ENQ 后无完整应答帧");
                return null;
            }
            // 只以命令回显判定，状态码仅用于日志
            if (resp[4] != M100_CMD_ECHO) {
                Log.i(TAG, port + " M100 应答命令回显异常 " + toHex(resp));
                return null;
            }
            // The hex of the whole frame is the result, whether or not the status byte at index 3
            // is OK.
            String hex = toHex(resp);
            Log.i(TAG, port + " 命中 M100 -> " + (resp[3] == M100_STATUS_OK ? "OK " : "FAIL ") + hex);
            return hex;
        } finally {
            close();
        }
    }

    /**
     * 探活 Huodao1（心跳帧协议）：发 {@code AA 06 03 02 00 BB}，
     * 期待应答帧 {@code AA 06 03 01 <10 字节传感器> BB} 共 15 字节。
     *
     * @return 10 字节传感器数据的 16 进制描述；超时或帧头/帧尾不符返回 null。
     */
    private String probeHuoDao1(String port) {
        if (!open(port, HUODAO1_BAUDRATE)) {
            return null;
        }
        try {
            drain(DRAIN_MS);
            // The shared constant is written as is; the heartbeat has no checksum to compute.
            byte[] req = HUODAO1_CMD_HEARTBEAT;
            if (!write(req)) {
                return null;
            }
            // 读 0.5s 内所有字节，在其中查 HUODAO1 心跳应答帧头
            byte[] buf = readRaw(HUODAO1_READ_TIMEOUT_MS, RAW_READ_MAX, HUODAO1_RESP_LEN);
            // readRaw stops at 64 bytes, at the deadline, or as soon as 15 or more bytes are
            // buffered and none are waiting. A lone 15-byte reply therefore ends the wait early
            // instead of using the full 500 ms.
            int hit = indexOf(buf, HUODAO1_RESP_HEADER);
            // The header may follow noise, so the frame is accepted only if 15 bytes remain from
            // the header onward; a header at index 3 of a 16-byte buffer leaves 13 bytes and
            // fails.
            if (hit < 0 || buf.length - hit < HUODAO1_RESP_LEN) {
                Log.i(TAG, port + " HUODAO1 发送 " + toHex(req) + " 无有效心跳应答 " + toHex(buf));
                return null;
            }
            // Copying from hit drops any bytes before the header and after the 15th frame byte.
            byte[] resp = new byte[HUODAO1_RESP_LEN];
            System.arraycopy(buf, hit, resp, 0, HUODAO1_RESP_LEN);

            // 帧尾应为 BB
            if (resp[HUODAO1_RESP_LEN - 1] != (byte) 0xBB) {
                Log.i(TAG, port + " HUODAO1 帧尾异常 " + toHex(resp));
                return null;
            }
            // 传感器数据在 resp[4..13]，转 hex 作为命中描述
            byte[] sensor = new byte[HUODAO1_SENSOR_LEN];
            System.arraycopy(resp, 4, sensor, 0, HUODAO1_SENSOR_LEN);
            String sensorHex = toHex(sensor);
            Log.i(TAG, port + " HUODAO1 发送 " + toHex(req) + " 收到 " + toHex(resp));
            Log.i(TAG, port + " 命中 HUODAO1 -> 传感器 " + sensorHex);
            return sensorHex;
        } finally {
            close();
        }
    }

    /**
     * 探活 Huodao2（查询应答协议）：发 {@code 01 03} + CRC16(低/高字节) 查询，
     * 期待以 {@code 00 03} 开头、共 13 字节、下标 10 为 D8 的应答，
     * 经 D8 标识字节 + CRC16-Modbus 校验双重确认。
     *
     * @return 13 字节应答原始 16 进制描述；帧头不符、标识字节或 CRC 不符、超时返回 null。
     */
    private String probeHuoDao2(String port) {
        if (!open(port, HUODAO2_BAUDRATE)) {
            return null;
        }
        try {
            drain(DRAIN_MS);
            // The request is 01 03 followed by the CRC low byte, then the high byte.
            byte[] req = buildHuoDao2Query();
            if (!write(req)) {
                return null;
            }
            // 读 0.5s 内所有字节，在其中查 HUODAO2 查询应答帧头（00 03 序列）
            byte[] buf = readRaw(HUODAO2_READ_TIMEOUT_MS, RAW_READ_MAX, HUODAO2_RESP_LEN);
            // Same search as HUODAO1: readRaw ends early once 13 bytes are buffered and no more
            // are waiting, and the 00 03 header must have 13 bytes from its start.
            int hit = indexOf(buf, HUODAO2_RESP_HEADER);
            if (hit < 0 || buf.length - hit < HUODAO2_RESP_LEN) {
                Log.i(TAG, port + " HUODAO2 发送 " + toHex(req) + " 无有效查询应答 " + toHex(buf));
                return null;
            }
            byte[] resp = new byte[HUODAO2_RESP_LEN];
            System.arraycopy(buf, hit, resp, 0, HUODAO2_RESP_LEN);

            // 双重确认：D8 标识字节
            if (resp[HUODAO2_MARKER_INDEX] != HUODAO2_MARKER) {
                Log.i(TAG, port + " HUODAO2 标识字节非 D8 " + toHex(resp));
                return null;
            }
            // CRC16-Modbus 校验：前 11 字节的 CRC 等于末 2 字节
            if (!verifyHuoDao2Crc(resp)) {
                Log.i(TAG, port + " HUODAO2 CRC 错误 " + toHex(resp));
                return null;
            }
            Log.i(TAG, port + " HUODAO2 发送 " + toHex(req) + " 收到 " + toHex(resp));
            // Bytes 2, 3 and 4 are only logged; the hit rests on the header, the D8 marker and the
            // CRC.
            Log.i(TAG, port + " 命中 HUODAO2 -> 状态=" + hexByte(resp[2] & 0xFF)
                    + " 货道=" + (resp[3] & 0xFF)
                    + " 结果=" + hexByte(resp[4] & 0xFF));
            return toHex(resp);
        } finally {
            close();
        }
    }

    /** 构建 HUODAO2 查询命令：地址(01) + 功能(03) + 前 2 字节的 CRC16(低/高字节)。 */
    private static byte[] buildHuoDao2Query() {
        // The CRC covers only the address and function bytes. Slots 2 and 3 start as placeholders
        // and are then filled low byte first.
        byte[] body = new byte[]{HUODAO2_ADDR, HUODAO2_FUNC_QUERY, 0x00, 0x00};
        int crc = huoDao2Crc16(body, 0, 2);
        body[2] = (byte) (crc & 0xFF);
        body[3] = (byte) ((crc >> 8) & 0xFF);
        return body;
    }

    /** CRC16-Modbus 校验（HUODAO2 应答用）：前 N-2 字节 CRC 等于末 2 字节(低/高)。 */
    private static boolean verifyHuoDao2Crc(byte[] resp) {
        if (resp == null || resp.length < 3) {
            return false;
        }
        int dataLen = resp.length - 2;
        // For a 13-byte reply dataLen is 11, so the CRC of bytes 0..10 must equal byte 11 (low)
        // and byte 12 (high). The length check guarantees at least one data byte.
        int crc = huoDao2Crc16(resp, 0, dataLen);
        return resp[dataLen] == (byte) (crc & 0xFF)
                && resp[dataLen + 1] == (byte) ((crc >> 8) & 0xFF);
    }

    /** CRC16-Modbus 计算（初值 0xFFFF，反射多项式 0xA001）。 */
    private static int huoDao2Crc16(byte[] data, int offset, int length) {
        // Each byte is XORed into the low end, then shifted right eight times, with 0xA001 XORed
        // in after each shift that drops a 1 bit. crc stays non-negative, so the right shift
        // brings in no sign bits.
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ HUODAO2_CRC_POLY;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * 读 timeoutMs 内累积的可用字节（可跨帧），不做帧识别。
     * 用于 HUODAO1/Huodao2 的探活，在流中扫帧头而不受单帧格式边界限制。
     *
     * @param timeoutMs 总超时
     * @param maxLen    最多读多少字节
     * @param minLen    已累积至少这么多字节且暂无新数据时提前结束
     * @return 累积到的字节（可能为空数组）
     */
    private byte[] readRaw(int timeoutMs, int maxLen, int minLen) {
        // With no stream an empty array is returned, never null, so callers can pass the result
        // straight to indexOf and toHex.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (mInputStream == null) {
            return bos.toByteArray();
        }
        long deadline = System.currentTimeMillis() + timeoutMs;
        try {
            // Three exits: the deadline, maxLen bytes collected, or minLen reached while nothing
            // more is waiting. With fewer than minLen bytes it polls every 5 ms until the
            // deadline.
            while (System.currentTimeMillis() < deadline && bos.size() < maxLen) {
                if (mInputStream.available() <= 0) {
                    if (bos.size() >= minLen) {
                        break;
                    }
                    Thread.sleep(5);
                    continue;
                }
                int b = mInputStream.read();
                // A negative read means end of stream and ends the loop with whatever was
                // collected.
                if (b < 0) {
                    break;
                }
                bos.write(b);
            }
        } catch (Exception e) {
            // Any error, including an interrupt during sleep, is logged, and the bytes collected
            // so far are still returned.
            Log.e(TAG, "readRaw 异常", e);
        }
        return bos.toByteArray();
    }

    /** 在 data 中查找 pattern 起始下标，找不到返回 -1。 */
    private static int indexOf(byte[] data, byte[] pattern) {
        // An empty pattern, or one longer than the data, returns -1 without scanning.
        if (data == null || pattern == null || pattern.length == 0 || data.length < pattern.length) {
            return -1;
        }
        // Tries each start position in turn and returns the first full match, so an earlier
        // partial header does not hide a later real one.
        for (int i = 0; i <= data.length - pattern.length; i++) {
            boolean match = true;
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 探活 RL8000：发送 S-RESYNC 帧（PCB=C0），等待应答并校验帧头、长度与 CRC。
     *
     * @return 命中返回 {@link #DEVICE_RL8000}；无应答或任一校验不符返回 null。
     */
    private String probeRl8000(String port) {
        // RL8000 needs even parity, so the three-argument open passes the 8E1 format; the other
        // probes use the port's default.
        if (!open(port, RL8000_BAUDRATE, RL8000_FRAME)) {
            return null;
        }
        try {
            drain(DRAIN_MS);
            // With no payload the frame is 6 bytes: FA 05 FF C0 and two CRC bytes computed over 05
            // FF C0.
            byte[] req = buildRlFrame(RL_PCB_S_RESYNC, null);
            if (!write(req)) {
                return null;
            }
            byte[] resp = readRlFrame(RL_SYNC_TIMEOUT_MS);
            // toHex returns an empty string for null, so this log line can run before the null
            // check.
            Log.i(TAG, port + " RL8000 发送 " + toHex(req) + " 收到 " + toHex(resp));
            if (resp == null) {
                Log.i(TAG, port + " RL8000 S-RESYNC 无应答");
                return null;
            }
            // readRlFrame already sized the frame from its LEN byte; isValidRlFrame repeats the
            // length test and adds the CRC check.
            if (!isValidRlFrame(resp)) {
                return null;
            }
            Log.i(TAG, port + " 命中 RL8000");
            return DEVICE_RL8000;
        } finally {
            close();
        }
    }

    // ==================== 第四层：协议帧构造 & 帧同步 ====================

    /** 构造 RL8000 帧：FA + LEN + DAD + PCB + DATA + CRC lo + CRC hi（DAD 固定 0xFF）。 */
    private static byte[] buildRlFrame(byte pcb, byte[] data) {
        // LEN counts itself, DAD, PCB, data and both CRC bytes but not FA, so the frame is one
        // byte longer than LEN.
        int dataLen = (data == null) ? 0 : data.length;
        byte[] frame = new byte[dataLen + 6];
        frame[0] = RL_SOF;  // FA
        frame[1] = (byte) (dataLen + 5);   // LEN = LEN+DAD+PCB+DATA+CRCL+CRCH
        frame[2] = RL_DAD;  // 目标地址 0xFF
        frame[3] = pcb;
        if (dataLen > 0) {
            System.arraycopy(data, 0, frame, 4, dataLen);
        }
        int pos = dataLen + 4;
        // The CRC starts at index 1 and spans LEN, DAD, PCB and the data, which is dataLen + 3
        // bytes; FA is left out.
        int crc = rlCrc16(frame, 1, dataLen + 3);
        frame[pos] = (byte) (crc & 0xFF);      // CRC lo
        // crc is at most 0xFFFF, so the shift alone yields the high byte.
        frame[pos + 1] = (byte) (crc >> 8);    // CRC hi
        return frame;
    }

    /** RL CRC-16：反射多项式 0x8408，初值 0xFFFF，低位优先。 */
    private static int rlCrc16(byte[] buf, int offset, int length) {
        // Same shift-and-XOR loop as huoDao2Crc16, but with polynomial 0x8408 and no final
        // inversion.
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (buf[offset + i] & 0xFF);
            for (int k = 0; k < 8; k++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ RL_CRC_POLY;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * RL8000 帧同步读取：字节级状态机，找 FA 头 → 读 LEN(≥5) → 再读 LEN-1 字节，凑齐 LEN+1 字节整帧。
     *
     * @return 完整帧字节数组，超时返回 null。
     */
    private byte[] readRlFrame(int timeoutMs) {
        if (mInputStream == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        long deadline = System.currentTimeMillis() + timeoutMs;
        int remaining = 0;
        int state = 0;              // 0 找帧头 1 读 LEN 2 读剩余 LEN-1 字节
        try {
            while (System.currentTimeMillis() < deadline) {
                if (mInputStream.available() <= 0) {
                    Thread.sleep(5);
                    continue;
                }
                int b = mInputStream.read();
                if (b < 0) {
                    // End of stream abandons the read at once instead of waiting for the deadline.
                    return null;
                }
                byte v = (byte) b;
                switch (state) {
                    case 0:
                        // While searching, every byte other than FA is dropped; each FA found
                        // resets the buffer.
                        if (v == RL_SOF) {
                            bos.reset();
                            bos.write(b);
                            state = 1;
                        }
                        break;
                    case 1: {
                        int len = b & 0xFF;
                        // A LEN below 5 cannot cover DAD, PCB and two CRC bytes, so the search for
                        // FA starts again.
                        if (len < 5) {
                            state = 0;
                            break;
                        }
                        bos.write(b);
                        // Example: LEN 05 leaves 4 bytes (DAD, PCB, CRC lo, CRC hi), for a 6-byte
                        // frame in total.
                        remaining = len - 1;    // 已读 FA + LEN，再读 len-1 字节
                        state = 2;
                        break;
                    }
                    default:
                        bos.write(b);
                        // Inside a frame every byte is kept, including further FA values; they do
                        // not restart the frame.
                        if (--remaining <= 0) {
                            return bos.toByteArray();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "RL8000 接收异常", e);
            return null;
        }
        Log.i(TAG, "RL8000 接收超时，未收到完整帧");
        return null;
    }

    /** 校验 RL8000 帧：FA 头 / LEN 与帧长一致 / CRC 匹配。 */
    private boolean isValidRlFrame(byte[] frame) {
        // 6 bytes is the smallest frame buildRlFrame produces, the one with no payload.
        if (frame == null || frame.length < 6) {
            return false;
        }
        if (frame[0] != RL_SOF) {
            return false;
        }
        int len = frame[1] & 0xFF;
        if (len + 1 != frame.length) {
            Log.i(TAG, "RL8000 长度错误 len=" + len + " 帧长=" + frame.length);
            return false;
        }
        // The CRC covers len - 2 bytes from index 1, that is LEN through the last data byte. The
        // CRC itself sits at indexes len - 1 and len, the final two bytes of a frame of len + 1
        // bytes.
        int crc = rlCrc16(frame, 1, len - 2);
        int lo = frame[len - 1] & 0xFF;
        int hi = frame[len] & 0xFF;
        int respCrc = lo | (hi << 8);
        if (crc != respCrc) {
            Log.i(TAG, "RL8000 CRC 错误 计算=" + hexByte(crc & 0xFF) + hexByte(crc >> 8)
                    + " 收到=" + hexByte(lo) + hexByte(hi));
            return false;
        }
        return true;
    }

    // ==================== 第五层：串口生命周期（开/发/读/关） ====================

    /** 以默认帧格式打开串口。 */
    private boolean open(String path, int baudrate) {
        // Passing null selects the two-argument SerialPort constructor.
        return open(path, baudrate, null);
    }

    /**
     * 打开串口，可指定帧格式。
     *
     * @param path         绝对路径，例如 /dev/ttyS3
     * @param baudrate     例如 9600 / 38400 / 115200
     * @param frameFormat  帧格式；传 null 使用默认格式，传 "8E1" 为 8 数据位偶校验 1 停止位
     * @return true 打开成功，false 找不到/无权限/被占用
     */
    private boolean open(String path, int baudrate, String frameFormat) {
        try {
            // Closing first releases any port this instance still holds, so an instance never has
            // two nodes open.
            close();
            mSerialPort = (frameFormat == null)
                    ? new SerialPort(new File(path), baudrate)
                    : new SerialPort(new File(path), baudrate, frameFormat);
            mInputStream = mSerialPort.getInputStream();
            mOutputStream = mSerialPort.getOutputStream();
            Log.i(TAG, "打开 " + path + "@" + baudrate + (frameFormat == null ? "" : " " + frameFormat) + " 成功");
            return true;
        } catch (SecurityException e) {
            // Only SecurityException and IOException are caught here; any other exception from the
            // constructor reaches the probe's caller, where detectDevice logs it.
            Log.e(TAG, "打开串口无权限", e);
        } catch (IOException e) {
            // 节点不存在或被占用在扫描中属常态，只记录信息日志
            Log.i(TAG, "打开 " + path + " 失败(不存在或已被其它模块占用)");
        }
        return false;
    }

    /** 关闭串口，捕获所有异常以保证资源释放。 */
    private void close() {
        // Fields are copied and cleared before closing, so later calls see no open port even if a
        // close throws.
        SerialPort sp = mSerialPort;
        InputStream is = mInputStream;
        OutputStream os = mOutputStream;
        mSerialPort = null;
        mInputStream = null;
        mOutputStream = null;
        try {
            if (is != null) is.close();
            if (os != null) os.close();
        } catch (Throwable t) {
            Log.e(TAG, "关闭流异常", t);
        }
        // The SerialPort is closed in its own try, so it is still closed when closing a stream
        // throws.
        if (sp != null) {
            try {
                sp.close();
            } catch (Throwable t) {
                Log.e(TAG, "关闭串口异常", t);
            }
        }
    }

    /** 写字节数组并 flush，失败返回 false。 */
    private boolean write(byte[] data) {
        // Reading the field once into a local keeps the null check and the write on the same
        // stream.
        OutputStream os = mOutputStream;
        if (os == null) return false;
        try {
            os.write(data);
            // flush hands the request on before the caller starts waiting for a reply.
            os.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "发送失败", e);
            return false;
        }
    }

    /**
     * 在 timeoutMs 内读 1 字节（M100 单字节 ACK 等场景），超时/无字节返回 -1。
     */
    private int readByte(int timeoutMs) {
        if (mInputStream == null) {
            return -1;
        }
        long deadline = System.currentTimeMillis() + timeoutMs;
        try {
            while (System.currentTimeMillis() < deadline) {
                // Polls every 10 ms; the first available byte is returned at once in the range
                // 0..255.
                if (mInputStream.available() <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                int b = mInputStream.read();
                return b < 0 ? -1 : (b & 0xFF);
            }
        } catch (Exception e) {
            Log.e(TAG, "读取单字节异常", e);
        }
        return -1;
    }

    /** 单字节格式化，-1（超时/EOF）显示"无"，其它 hex。 */
    private static String hexByte(int v) {
        // Single-digit values get a leading zero, so 6 prints as 06.
        return v < 0 ? "无" : String.format("%02X", v);
    }

    /**
     * 丢弃串口输入缓冲中 durationMs 时间内到达的字节。
     * 用于探活前清除残留数据，避免误判。
     */
    private void drain(int durationMs) {
        if (mInputStream == null) return;
        try {
            // Runs for the whole duration rather than stopping at the first quiet moment, so bytes
            // that arrive late in the window are dropped too.
            long deadline = System.currentTimeMillis() + durationMs;
            while (System.currentTimeMillis() < deadline) {
                if (mInputStream.available() <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                // skip discards what is buffered at this moment; a negative count ends the drain.
                if (mInputStream.skip(mInputStream.available()) < 0) {
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "清空缓冲异常", e);
        }
    }

    /**
     * 帧同步读取（状态机）：丢弃帧头前的残留字节，从帧头（AA 或 BB）开始累积整帧后返回。
     *
     * @return 完整帧字节数组，超时返回 null。
     */
    private byte[] readFrame(int timeoutMs) {
        // Returns null, not an empty array, on a missing stream, end of stream, error or timeout.
        if (mInputStream == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        long deadline = System.currentTimeMillis() + timeoutMs;
        int state = 0;           // 0 找帧头 1 短帧读长度 2 扩展帧读 len_hi 3 扩展帧读 len_lo 4 读剩余字节
        int dataLen = 0;
        int remaining = 0;
        try {
            while (System.currentTimeMillis() < deadline) {
                if (mInputStream.available() <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                int b = mInputStream.read();
                if (b < 0) return null;
                byte v = (byte) b;
                switch (state) {
                    case 0:
                        // 丢弃残留字节，仅帧头 AA/BB 才开始采集
                        if (v == FRAME_HEAD_SHORT || v == FRAME_HEAD_EXT) {
                            bos.reset();
                            bos.write(b);
                            // AA selects the one-byte length path (state 1) and BB the two-byte
                            // length path (state 2).
                            state = v == FRAME_HEAD_SHORT ? 1 : 2;
                        }
                        break;
                    case 1:                  // 短帧: 长度字节（cmd + 数据体）
                        bos.write(b);
                        int shortLen = b & 0xFF;
                        // A zero length leaves no room for a command byte, so collection restarts
                        // at the next header.
                        if (shortLen <= 0) {
                            state = 0;
                            break;
                        }
                        // A short frame is header, length byte and that many more bytes; length 04
                        // gives 6 bytes.
                        remaining = shortLen;
                        state = 4;
                        break;
                    case 2:                  // 扩展帧: len_hi
                        bos.write(b);
                        dataLen = (b & 0xFF) << 8;
                        state = 3;
                        break;
                    case 3:                  // 扩展帧: len_lo
                        bos.write(b);
                        // Big-endian: 00 05 gives 5, 01 00 gives 256.
                        dataLen |= (b & 0xFF);
                        if (dataLen <= 0) {
                            state = 0;
                            break;
                        }
                        // 扩展帧: 剩余字节 = 长度 + 1
                        remaining = dataLen + 1;
                        // An extended frame reads length + 1 more bytes, so BB 00 03 plus 4 bytes
                        // makes 7; dataToString later drops that final extra byte.
                        state = 4;
                        break;
                    case 4:                  // 读剩余字节
                        bos.write(b);
                        if (--remaining <= 0) {
                            return bos.toByteArray();
                        }
                        break;
                    default:
                        state = 0;
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "接收异常", e);
            return null;
        }
        Log.i(TAG, "接收超时，未收到完整帧");
        return null;
    }

    /**
     * M100 应答帧读取：找 STX(02) → 读长度高/低字节 → 再读 长度+2 字节（数据 + ETX + BCC）。
     * 读到的全部字节同时记录为 16 进制串，用于日志分析。
     *
     * @return 完整帧字节；超时、流结束或异常时返回空数组。
     */
    private byte[] readM100Frame(int timeoutMs) {

        // Every failure path returns an empty array, never null, unlike readFrame.
        if (mInputStream == null) {
            Log.i(TAG, "inputStream 为空，返回空数组");
            return new byte[0];
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 收集超时前所有读到的字节，用于日志分析真实应答内容
        StringBuilder hexBuilder = new StringBuilder();
        long deadline = System.currentTimeMillis() + timeoutMs;
        int state = 0;           // 0 找STX 1 读长度高字节 2 读长度低字节 3 读数据/ETX/BCC
        int dataLen = 0;
        int remaining = 0;
        try {
            while (System.currentTimeMillis() < deadline) {
                if (mInputStream.available() <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                int b = mInputStream.read();
                if (b < 0) {
                    Log.i(TAG, "串口流已关闭，读到 -1");
                    // Breaks out to the timeout logging, so the raw bytes read so far still reach
                    // the log.
                    break;
                }
                byte v = (byte) b;
                // Every byte, including noise before STX, is added to hexBuilder, while bos holds
                // only the frame from the latest STX.
                hexBuilder.append(String.format("%02X ", b));
                switch (state) {
                    case 0:                  // 找STX
                        if (v == M100_STX) {
                            // A new STX resets the buffer only while searching; inside a frame 02
                            // is ordinary data.
                            bos.reset();
                            bos.write(b);
                            state = 1;
                        }
                        break;
                    case 1:                  // 长度高字节
                        bos.write(b);
                        dataLen = (b & 0xFF) << 8;
                        state = 2;
                        break;
                    case 2:                  // 长度低字节，剩余字节数=长度+2(数据+ETX+BCC)
                        bos.write(b);
                        dataLen |= (b & 0xFF);
                        // Example: length 00 03 means 3 data bytes then ETX and BCC, so 5 more
                        // bytes and 8 in total.
                        remaining = dataLen + 2;
                        state = 3;
                        break;
                    case 3:                  // 数据/ETX/BCC
                        bos.write(b);
                        if (--remaining <= 0) {
                            Log.i(TAG, "M100 读到原始数据: " + hexBuilder.toString().trim());
                            Log.i(TAG, "M100 解析到完整帧: " + toHex(bos.toByteArray()));
                            return bos.toByteArray();
                        }
                        break;
                    default:
                        state = 0;
                        break;
                }
            }
        } catch (Exception e) {
            // After an exception the method falls through to the same logging and empty-array
            // return as a timeout.
            Log.e(TAG, "M100 接收异常", e);
        }
        Log.i(TAG, "M100 接收超时，未收到完整帧");
        if (hexBuilder.length() > 0) {
            Log.i(TAG, "M100 超时前读到数据: " + hexBuilder.toString().trim());
        }
        return new byte[0];
    }

    /**
     * 验证是否为 DK 设备版本应答帧（AA 短帧 或 BB 扩展帧）。
     */
    private boolean isValidVersionReply(byte[] frame) {
        // Under 3 bytes there is no command byte to check.
        if (frame == null || frame.length < 3) {
            return false;
        }
        if (frame[0] == FRAME_HEAD_SHORT) {
            int dataLen = frame[1] & 0xFF;
            // The short-frame length byte counts command plus data, so a valid frame is length + 2
            // bytes; AA 03 B0 with two data bytes is 5 bytes.
            if (dataLen + 2 != frame.length) {
                Log.i(TAG, "长度错误 len=" + dataLen + " 帧长=" + frame.length);
                return false;
            }
            return frame[2] == CMD_GET_VERSION;
        }
        // Extended frames are checked only by the command byte at index 3, after BB and the two
        // length bytes.
        if (frame[0] == FRAME_HEAD_EXT && frame.length >= 4) {
            return frame[3] == CMD_GET_VERSION;
        }
        return false;
    }

    /**
     * 从 DK 应答帧中取出数据体字符串（短帧去掉头/长度/cmd，扩展帧去掉头/len_hi/len_lo/cmd 及末字节）。
     */
    private String dataToString(byte[] frame) {
        // Short frames carry data from index 3 to the end; extended frames from index 4 up to, but
        // not including, the last byte. The bytes are decoded with the platform default charset
        // and trimmed.
        int start = (frame[0] == FRAME_HEAD_SHORT) ? 3 : 4;
        int end = (frame[0] == FRAME_HEAD_SHORT) ? frame.length : frame.length - 1;
        // A frame holding only header, length and command yields an empty string instead of a
        // negative range.
        if (end <= start) {
            return "";
        }
        return new String(frame, start, end - start).trim();
    }

    // ==================== 第七层：枚举 & 工具 ====================

    /** 通过 /dev 目录列举所有 ttyS* 节点，按端口序号升序排列。 */
    private static List<String> listTtySPorts() {
        List<String> ret = new ArrayList<String>();
        File dev = new File(DEV_DIR);
        // listFiles returns null when /dev cannot be listed, which falls through to the default
        // list.
        File[] children = dev.listFiles();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                String name = children[i].getName();
                // Any name beginning with ttyS matches, including one without a number, which
                // portIndex sorts last.
                if (name.startsWith(PORT_PREFIX)) {
                    ret.add(DEV_DIR + "/" + name);
                }
            }
        }
        // 列目录失败或没有 ttyS 节点时，兜底用 ttyS0~ttyS9
        if (ret.size() == 0) {
            // Fallback list /dev/ttyS0 to /dev/ttyS9, used when listing failed or found no match;
            // nodes that are not present simply fail in open.
            for (int i = 0; i <= DEFAULT_PORT_MAX; i++) {
                ret.add(DEV_DIR + "/" + PORT_PREFIX + i);
            }
        }
        // Numeric order puts ttyS2 before ttyS10, which plain string order would reverse;
        // scanAllSync relies on this order to keep the lowest node per device.
        Collections.sort(ret, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return portIndex(s1) - portIndex(s2);
            }
        });
        return ret;
    }

    /** 提取 ttyS 端口末尾的数字序号，用于排序；无数字时返回极大值放末尾。 */
    private static int portIndex(String path) {
        int i = path.length();
        // Walks back over trailing digits: for /dev/ttyS12 it stops at index 9, leaving 12.
        while (i > 0 && Character.isDigit(path.charAt(i - 1))) {
            i--;
        }
        if (i == path.length()) {
            return Integer.MAX_VALUE;
        }
        try {
            return Integer.parseInt(path.substring(i));
        } catch (NumberFormatException e) {
            // A run of digits too long for an int makes parseInt throw, and such a node sorts
            // last.
            return Integer.MAX_VALUE;
        }
    }

    /** 字节数组转 16 进制字符串（大写），空数组返回空串。 */
    private static String toHex(byte[] bt) {
        if (bt == null || bt.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bt.length; i++) {
            // Masking with 0xFF turns a negative byte such as (byte) 0xAA into 170, so toHexString
            // gives aa rather than ffffffaa; values below 16 get a leading zero.
            String h = Integer.toHexString(bt[i] & 0xFF);
            if (h.length() == 1) {
                sb.append('0');
            }
            sb.append(h.toUpperCase());
            if (i != bt.length - 1) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * 在命令字节数组末尾追加 BCC 校验码：全部字节逐字节异或。
     * <p>
     * 输入 {@code [STX, 0x00, 0x02, 0x31, 0x31, ETX]}，输出 {@code [STX, 0x00, 0x02, 0x31, 0x31, ETX, BCC]}。
     *
     * @param msg 不含 BCC 的完整命令（STX ... ETX）
     * @return 含 BCC 的新数组；入参为 null/空时原样返回
     */
    private static byte[] appendBcc(byte[] msg) {
        if (msg == null || msg.length == 0) {
            return msg;
        }
        int bcc = 0;
        for (byte b : msg) {
            // XOR does not depend on byte order; 02 00 02 31 31 03 gives 03 because the two 02
            // bytes and the two 31 bytes cancel.
            bcc ^= (b & 0xFF);
        }
        byte[] out = new byte[msg.length + 1];
        System.arraycopy(msg, 0, out, 0, msg.length);
        // The result is the whole input plus one byte, with STX and ETX both included in the XOR.
        out[msg.length] = (byte) bcc;
        return out;
    }

}

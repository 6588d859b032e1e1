/*
 * Measures LAN throughput over a new TCP connection to a fixed server. It sends a 4-byte command,
 * then uploads 10 MB of random bytes, reads until the server closes the stream, or does both in
 * that order. Each test opens and closes its own socket. Speeds in the returned SpeedResult are in
 * MB/s, where 1 MB is 1,048,576 bytes. On IOException, a speed already measured is kept and error
 * holds the message. Every call blocks for the whole transfer.
 */
package com.cytadex.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

/**
 * LAN 网络速度测试客户端
 *
 * 使用独立的 Socket 通道来接收真实的网络数据流
 * 完全独立于现有的业务 Socket 连接
 */
public class LanSpeedTester {

    private static final String TAG = "LanSpeedTester";

    private static final String SERVER_IP = "192.168.2.51";
    private static final int SERVER_PORT = 5002;

    // 命令类型
    private static final int CMD_UPLOAD = 1;
    private static final int CMD_DOWNLOAD = 2;
    private static final int CMD_BOTH = 3;

    /**
     * 测试上传速度 (手机 → 服务器)
     *
     * @return 包含上传速度 (MB/s) 的结果
     */
    public SpeedResult testUpload() {
        return testSpeed(CMD_UPLOAD);
    }

    /**
     * 测试下载速度 (服务器 → 手机)
     *
     * @return 包含下载速度 (MB/s) 的结果
     */
    public SpeedResult testDownload() {
        return testSpeed(CMD_DOWNLOAD);
    }

    /**
     * 双向测试 (先上传后下载)
     *
     * @return 包含上传和下载速度的结果
     */
    public SpeedResult testBoth() {
        return testSpeed(CMD_BOTH);
    }

    /**
     * 测试网络速度
     *
     * @param command 测试命令 (CMD_UPLOAD, CMD_DOWNLOAD, CMD_BOTH)
     * @return 包含速度信息的结果对象
     */
    private SpeedResult testSpeed(int command) {
        SpeedResult result = new SpeedResult();
        Socket socket = null;

        try {
            Log.i(TAG, "开始测速，命令=" + command + " (1=上传 2=下载 3=双向)");

            Log.i(TAG, "正在连接服务端 " + SERVER_IP + ":" + SERVER_PORT);

            // 创建独立的 Socket 连接
            socket = new Socket();
            // Gives up if the connection is not made within 5000 ms. No read timeout is set, so
            // the download loop waits as long as the server keeps the connection open.
            socket.connect(new InetSocketAddress(SERVER_IP, SERVER_PORT), 5000);
            Log.i(TAG, "连接服务端成功");

            // 使用带缓冲的 DataStream
            DataInputStream dis = new DataInputStream(
                new BufferedInputStream(socket.getInputStream()));
            DataOutputStream dos = new DataOutputStream(
                new BufferedOutputStream(socket.getOutputStream()));

            // 发送测试命令
            Log.i(TAG, "发送命令: " + command);
            // writeInt sends the command as four big-endian bytes, and flush pushes them past the
            // buffer before any payload.
            dos.writeInt(command);
            dos.flush();

            //发送数据（上传测试）
            if (command == CMD_UPLOAD || command == CMD_BOTH) {
                Log.i(TAG, "开始上传测试...");
                sendDataForUploadTest(dos, result, socket);
            }

            // 读取数据（下载测试）
            if (command == CMD_DOWNLOAD || command == CMD_BOTH) {
                Log.i(TAG, "开始下载测试...");
                readDataForDownloadTest(dis, result);
            }

            Log.i(TAG, "测速完成: " + result.toString());

        } catch (IOException e) {
            // error stays null on success. When it is set, toString prints only the error.
            result.error = e.getMessage();
            Log.e(TAG, "测速失败: " + e.getMessage(), e);

        } finally {
            if (socket != null) {
                try {
                    socket.close();
                    Log.i(TAG, "Socket 已关闭");
                } catch (IOException ignored) {
                }
            }
        }

        return result;
    }

    /**
     * 发送数据进行上传测试 (10MB)
     */
    private void sendDataForUploadTest(DataOutputStream dos, SpeedResult result, Socket socket) throws IOException {
        // 10 * 1024 * 1024 = 10,485,760 bytes, written in 64 KB slices: 160 writes of 65,536
        // bytes.
        final int UPLOAD_SIZE = 10 * 1024 * 1024;  // 10MB 数据包
        final int BUFFER_SIZE = 64 * 1024;  // 64KB 每次写入

        // 生成测试数据
        byte[] data = new byte[UPLOAD_SIZE];
        new Random().nextBytes(data);  // 填充随机数据

        // The timer covers writing, flushing and half-closing, but not the random fill above. It
        // measures the time to hand the bytes to the socket, not acknowledged delivery.
        long startTime = System.currentTimeMillis();
        int sent = 0;

        while (sent < UPLOAD_SIZE) {
            int toWrite = Math.min(BUFFER_SIZE, UPLOAD_SIZE - sent);
            dos.write(data, sent, toWrite);
            sent += toWrite;
        }

        // Flush 确保数据都发送了
        dos.flush();

        // 关闭输出方向，通知服务端上传结束
        socket.shutdownOutput();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        // 计算速度 (MB/s)
        result.uploadSpeed = calculateSpeed(UPLOAD_SIZE, duration);
        Log.i(TAG, "上传完成，数据量=" + UPLOAD_SIZE + " bytes, 耗时=" + duration + "ms, 速度=" + String.format("%.2f", result.uploadSpeed) + " MB/s");
    }

    /**
     * 读取数据进行下载测试 (读取直到服务器关闭连接)
     */
    private void readDataForDownloadTest(DataInputStream dis, SpeedResult result) throws IOException {
        final int BUFFER_SIZE = 64 * 1024;  // 64KB

        long totalRead = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        long startTime = System.currentTimeMillis();

        // 读取直到服务器关闭连接（不知道数据大小）
        int bytesRead;
        // Counts bytes until read returns -1, which happens once the server closes its side. The
        // data itself is discarded.
        while ((bytesRead = dis.read(buffer)) != -1) {
            totalRead += bytesRead;
        }

        long duration = System.currentTimeMillis() - startTime;

        // 计算速度 (MB/s)
        result.downloadSpeed = calculateSpeed(totalRead, duration);
        Log.i(TAG, "下载完成，数据量=" + totalRead + " bytes, 耗时=" + duration + "ms, 速度=" + String.format("%.2f", result.downloadSpeed) + " MB/s");
    }

    /**
     * 计算速度 (MB/s)
     */
    private double calculateSpeed(long dataSize, long durationMs) {
        // A duration of 0 ms gives 0 rather than dividing by zero. Example: 10,485,760 bytes in
        // 2,000 ms is 10 MB / 2 s = 5.00 MB/s.
        if (durationMs == 0) return 0;

        // 数据量 (MB)
        double dataMb = dataSize / 1024.0 / 1024.0;

        // 时间 (秒)
        double durationSec = durationMs / 1000.0;

        // 速度 (MB/s)
        return dataMb / durationSec;
    }

    /**
     * 测速结果
     */
    public static class SpeedResult {
        /**
         * Public fields filled in place by testSpeed. A speed of 0 means that direction was not
         * run, failed before finishing, or took under a millisecond.
         */
        public double uploadSpeed;      // 上传速度 (MB/s)
        public double downloadSpeed;    // 下载速度 (MB/s)
        public String error;            // 错误信息

        public SpeedResult() {
            uploadSpeed = 0;
            downloadSpeed = 0;
            error = null;
        }

        @Override
        public String toString() {
            if (error != null) {
                return "测试失败: " + error;
            }
            return String.format("上传: %.2f MB/s, 下载: %.2f MB/s",
                uploadSpeed, downloadSpeed);
        }
    }
}

/*
 * Keeps one long-lived su shell open and feeds it commands through its stdin, reading replies from
 * its stdout; open must succeed before exec, exec2 or close use those streams. To find where one
 * command's output ends, the waiting modes echo a unique marker after the command and read until
 * it appears. exec blocks for the marker, while exec2 polls for at most five seconds. testSu
 * starts its own short su session.
 */
package com.cytadex.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootShell {
     private static final String TAG = "RootShell";
     private Process suProcess;
     private DataOutputStream stdin;
     private BufferedReader stdout;
     /**
      * Returns false when su cannot start; stdin and stdout then stay null, so exec would throw a
      * NullPointerException, while exec2 catches it and returns an empty string.
      */
     public boolean open() {
         try {
         suProcess = Runtime.getRuntime().exec("su");
         stdin = new DataOutputStream(suProcess.getOutputStream());
         // 读取命令输出
         stdout = new BufferedReader(new InputStreamReader(suProcess.getInputStream()));
         return true;
         } catch (IOException e) {
         Log.e(TAG, "open su failed: " + e.getMessage());
         return false;
         }
     }
    /**
     * 执行命令，并等待输出结束（读取直到结束标记或 EOF）
     */
    public String exec(String cmd, boolean waitFinish) {
        try {
            if (waitFinish) {
                // 写入命令 + 回显结束标记（用于界定输出结束）
                String endMarker = "CMD_DONE_" + System.currentTimeMillis();
                stdin.writeBytes(cmd + "\n");
                stdin.writeBytes("echo " + endMarker + "\n");
                stdin.flush();
                StringBuilder output = new StringBuilder();
                String line;
                // 读取直到遇到结束标记
                while ((line = stdout.readLine()) != null) {
                    if (line.contains(endMarker)) {
                        // When output ends without a newline, the echoed marker shares its last
                        // line; printf abc yields abc followed by the marker, and only abc is
                        // kept.
                        output.append(line, 0, line.indexOf(endMarker));
                        break; // 命令执行结束
                    }
                    output.append(line).append("\n");
                }
                // readLine blocks, so this waits for the marker line or end of stream; stderr is
                // never read, so error text is not part of the result.
                return output.toString().trim();
            } else {
                // 只发送命令，不等待输出
                stdin.writeBytes(cmd + "\n");
                stdin.flush();
                return "";
            }
        } catch (IOException e) {
            Log.e(TAG, "exec failed: " + cmd + " err: " + e.getMessage());
            return "";
        }
    }
    /**
     * 执行命令，并等待输出结束（最多等待 5 秒）
     */
    public String exec2(String cmd, boolean waitFinish) {
        Log.i(TAG, "exec >> " + cmd);
        try {
            if (waitFinish) {
                String endMarker = "CMD_DONE_" + System.currentTimeMillis();
                stdin.writeBytes(cmd + "\n");
                stdin.writeBytes("echo " + endMarker + "\n");
                stdin.flush();
                StringBuilder output = new StringBuilder();
                String line;
                long timeoutMillis = 5000; // 5秒超时
                long endTime = System.currentTimeMillis() + timeoutMillis;
                // Polls with ready and 50 ms sleeps instead of blocking, and after 5000 ms returns
                // whatever lines were gathered so far.
                while (System.currentTimeMillis() < endTime) {
                    if (stdout.ready()) {
                        line = stdout.readLine();
                        if (line == null) break;
                        if (line.contains(endMarker)) {
                            output.append(line, 0, line.indexOf(endMarker));
                            break;
                        }
                        output.append(line).append("\n");
                    } else {
                        // 避免忙等待，短暂休眠
                        Thread.sleep(50);
                    }
                }
                String result = output.toString().trim();
                Log.i(TAG, "result << " + (result.isEmpty() ? "(empty)" : result));
                return result;
            } else {
                stdin.writeBytes(cmd + "\n");
                stdin.flush();
                Log.i(TAG, "result << (no wait)");
                return "";
            }
        } catch (Exception e) {
            // Catches every Exception, including an InterruptedException from the sleep, and
            // returns an empty string.
            LogUtil.e(TAG, "exec failed: " + e.getMessage());
            return "";
        }
    }
     public void close() {
         try {
         // exit lets the shell end on its own before destroy kills the process; a failed write is
         // ignored so the process is still destroyed.
         if (stdin != null) {
         stdin.writeBytes("exit\n");
         stdin.flush();
         }
         } catch (IOException e) { /* ignore */ }
         if (suProcess != null) {
         suProcess.destroy();
         }
     }

    public static void testSu(){
        try {
        Process process = Runtime.getRuntime().exec("su");

        DataOutputStream out = new DataOutputStream(process.getOutputStream());
        out.writeBytes("id\n");
        out.writeBytes("exit\n");
        out.flush();

        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Reading to end of stream works because the exit written above ends the shell and closes
        // its output.
        while ((line = reader.readLine()) != null) {
        Log.i("SuTest", "su output: " + line);
        }

        process.waitFor();
        Log.i("SuTest", "su exit: " + process.exitValue());
        } catch (Exception e) {
        Log.e("SuTest", "su error: " + e.getMessage());
        }
     }
}

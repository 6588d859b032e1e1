/*
 * Copies selected log messages from the xlog pipeline to on-screen log views through Messenger,
 * and passes every log item on unchanged.
 */
package com.cytadex.util;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.elvishew.xlog.LogItem;
import com.elvishew.xlog.interceptor.Interceptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ScreenLogInterceptor implements Interceptor {
    @Override
    public LogItem intercept(LogItem log) {
        HashMap<String,String> sendData = new HashMap<>();
        // Error-level items return before any forwarding, so they never reach the screen.
        if (log.level == Log.ERROR) return log;
        //把交互的数据和日志，发送到屏幕打印
        switch (log.tag){
            // Each tag has its own channel token: Play to log1, Download to log2, Communicate to
            // log3, PCControl to log4; other tags are only passed on. Each line gets a millisecond
            // timestamp prefix and a trailing newline.
            case "Download":
                Messenger.getDefault().send(new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date()) + log.msg + "\n","LogFragment_send_screen_log2");
                break;
            case "Play": //屏幕日志
                Messenger.getDefault().send(new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date()) + log.msg + "\n","LogFragment_send_screen_log1");
                break;
            case "Communicate":
                Messenger.getDefault().send(new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date()) + log.msg + "\n","LogFragment_send_screen_log3");
                break;
            case "PCControl":
                Messenger.getDefault().send(new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(new Date()) + log.msg + "\n","LogFragment_send_screen_log4");
                break;
        }
        return log;
    }
}

package com.cytadex.mobileChassis.controller;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Splits the chassis' serial byte stream into replies: one text line each, "\r\n" or "\n"
 * terminated. Empty lines are dropped.
 */
public class RosCallbackParser {

    public interface RosCallback {
        void onResult(String data);
    }

    private final RosCallback callback;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public RosCallbackParser(RosCallback callback) {
        this.callback = callback;
    }

    public void parse(byte[] buf, int len) {
        for (int i = 0; i < len; i++) {
            byte b = buf[i];
            if (b == '\n') {
                String reply = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
                line.reset();
                if (!reply.isEmpty()) {
                    callback.onResult(reply);
                }
            } else {
                line.write(b);
            }
        }
    }
}

// Stand-in helper (no outside code): query parameters, MD5, key=value fields, plain PNG pictures and the operator console of the stand-ins.
package com.cytadex.stand;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONObject;

public final class StandUtil {
    private StandUtil() {
    }

    /** The decoded value of name in a query string "a=1&b=2", or "" when it is absent. */
    public static String param(String query, String name) {
        for (String kv : query.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0 && kv.substring(0, e).equals(name)) {
                return URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** Lower-case hex MD5 of b. */
    public static String md5(byte[] b) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Words "key=value" from index from on, as a JSON object of strings. */
    public static JSONObject fields(String[] words, int from) {
        Map<String, String> m = new HashMap<>();
        for (int i = from; i < words.length; i++) {
            String[] kv = words[i].split("=", 2);
            m.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return new JSONObject(m);
    }

    /** A w x h RGB picture as PNG; rgb gives the colour 0xRRGGBB of pixel (x, y). */
    public static byte[] png(int w, int h, IntBinaryOperator rgb) {
        byte[] raw = new byte[(3 * w + 1) * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = rgb.applyAsInt(x, y), i = y * (3 * w + 1) + 1 + 3 * x;
                raw[i] = (byte) (c >> 16);
                raw[i + 1] = (byte) (c >> 8);
                raw[i + 2] = (byte) c;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] z = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /**
     * Runs a stand-in from a shell: prints banner, hands each stdin line (split into words) to
     * command, which answers false when it does not know it; stops on "quit", at the end of stdin
     * or after the given minutes.
     */
    public static void console(String banner, String usage, long minutes, Predicate<String[]> command) throws InterruptedException {
        System.out.println(banner + "  (" + usage + " | quit)");
        Thread t = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                    if (!line.isBlank()) {
                        boolean known;
                        try {
                            known = command.test(line.trim().split("\\s+"));
                        } catch (RuntimeException e) {
                            known = false;
                        }
                        System.out.println(known ? "ok" : "usage: " + usage);
                    }
                }
            } catch (IOException ignored) {
            }
            System.exit(0);
        });
        t.setDaemon(true);
        t.start();
        Thread.sleep(minutes * 60_000L);
        System.exit(0);
    }
}

// Stand-in for Tencent MMKV (com.tencent:mmkv), whose JNI library does not load off-device: the members the app calls, one properties file per id under the root dir.
package com.tencent.mmkv;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class MMKV {
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(String dir) {
        new File(dir).mkdirs();
        rootDir = dir;
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(rootDir, mmapID));
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public int decodeInt(String key) {
        return (int) decodeLong(key);
    }

    public synchronized long decodeLong(String key) {
        try {
            return Long.parseLong(values.getProperty(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void close() {
    }

    // A null value removes the key, as MMKV does.
    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            values.store(writer, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

package com.milerio.api;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends log text to a file on the external storage. */
public class LogSDCard {

    /** Appends content to fileName in dir ("" for the storage root); false when it cannot be written. */
    public static boolean saveFileToSDCardCustomDir(String content, String dir, String fileName) {
        File d = new File(Environment.getExternalStorageDirectory(), dir);
        if (!d.isDirectory() && !d.mkdirs()) {
            return false;
        }
        try (FileWriter w = new FileWriter(new File(d, fileName), true)) {
            w.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

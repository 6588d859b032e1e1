package com.milerio.transport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The serial device paths of this machine: for each serial driver in /proc/tty/drivers, its
 * /dev nodes.
 */
public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(new File("/proc/tty/drivers").toPath())) {
                String[] w = line.trim().split(" +");
                if (w.length < 5 || !w[w.length - 1].equals("serial")) continue;
                File dev = new File(w[1]);
                File[] nodes = dev.getParentFile() == null ? null : dev.getParentFile().listFiles();
                if (nodes == null) continue;
                for (File f : nodes) {
                    if (f.getAbsolutePath().startsWith(w[1]) && !paths.contains(f.getAbsolutePath())) {
                        paths.add(f.getAbsolutePath());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths.toArray(new String[0]);
    }
}

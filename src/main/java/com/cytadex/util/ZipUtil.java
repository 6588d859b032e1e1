package com.cytadex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Packs the files into zipFile, replacing it. A folder is packed with its contents under its
     * own name.
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        try {
            for (File resFile : resFileList) {
                zipFile(resFile, zipOut, "");
            }
        } finally {
            zipOut.close();
        }
    }

    private static void zipFile(File resFile, ZipOutputStream zipOut, String rootPath) throws IOException {
        String entryName = rootPath + resFile.getName();
        if (resFile.isDirectory()) {
            File[] files = resFile.listFiles();
            if (files == null || files.length == 0) {
                zipOut.putNextEntry(new ZipEntry(entryName + "/"));
                zipOut.closeEntry();
                return;
            }
            for (File file : files) {
                zipFile(file, zipOut, entryName + "/");
            }
            return;
        }
        InputStream in = new BufferedInputStream(new FileInputStream(resFile), BUFFER_SIZE);
        try {
            zipOut.putNextEntry(new ZipEntry(entryName));
            copy(in, zipOut);
            zipOut.closeEntry();
        } finally {
            in.close();
        }
    }

    /**
     * Unpacks zipFile into folderPath, creating folders as needed and overwriting files. An entry
     * whose path would leave folderPath is skipped.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String rootPath = folder.getCanonicalPath() + File.separator;
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File desFile = new File(folder, entry.getName());
                if (!desFile.getCanonicalPath().startsWith(rootPath)) {
                    LogUtil.i("Temp", "skip zip entry " + entry.getName());
                    continue;
                }
                if (entry.isDirectory()) {
                    desFile.mkdirs();
                    continue;
                }
                File parent = desFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zf.getInputStream(entry);
                OutputStream out = new FileOutputStream(desFile);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            zf.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}

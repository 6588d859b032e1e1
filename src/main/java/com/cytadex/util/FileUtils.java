/*
 * Static helpers for local file work: making directories, copying a stream or file to a
 * destination, writing and reading whole byte arrays, and deleting a tree either fully or only the
 * entries older than a number of days. The File-based copy helpers log a failure and return false.
 * copyFile2Local lets read and write errors reach its caller. copyFile2Local and copy2 close their
 * streams through closeStream, which swallows close errors.
 */
package com.cytadex.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * 创建文件夹
     */
    public static boolean createOrExistsDir(final String dirPath) {
        return createOrExistsDir(new File(dirPath));
    }

    /**
     * 创建文件夹
     */
    public static boolean createOrExistsDir(final File file) {
        // Gives true when the path already is a directory or when mkdirs creates it along with any
        // missing parents. It gives false for null or for an existing regular file at the path.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 把输入流输出到文件，适用于网络输入流
     *
     * @throws IOException
     */
    public static void copyFile2Local(InputStream srcInputStream, String destFilePath) throws IOException {
        File file = new File(destFilePath);
        // An existing entry that is not a readable regular file, such as a directory, ends the
        // method without writing anything and without closing the source stream.
        if (file.exists() && !(file.isFile() && file.canRead())) {
            return;
        }

        // 目标文件大小与输入流可读字节数相同时跳过
        if (file.exists() && file.length() == srcInputStream.available()) {
            return;
        }

        try {
            // A failure here is only printed. Opening the FileOutputStream below then throws, and
            // that error reaches the caller.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            // append=false truncates any earlier contents before writing.
            fos = new FileOutputStream(file, false);
            byte[] buf = new byte[1024];
            int ch;
            // Copies in 1 KB chunks until read returns 0 or -1. The source stream is closed in
            // finally, so the caller cannot reuse it afterwards.
            while ((ch = srcInputStream.read(buf)) > 0) {
                fos.write(buf, 0, ch);
            }

            fos.flush();
        } finally {
            closeStream(fos);
            closeStream(srcInputStream);
        }
    }

    public static boolean copy(String srcFilePath, String destFilePath) {
        if (srcFilePath == null || destFilePath == null) {
            return false;
        }

        Log.i("Test", srcFilePath + " " + destFilePath);
        return copy(new File(srcFilePath), new File(destFilePath));
    }

    /**
     * Delegates to Apache Commons IO copyFile. It returns false when the source is null or absent,
     * when the destination is null, or when the copy throws IOException.
     */
    public static boolean copy(File srcFile, File destFile) {
        try {
            if (srcFile != null && srcFile.exists() && destFile != null) {
                org.apache.commons.io.FileUtils.copyFile(srcFile, destFile);
                Log.i("Test20240816", "copy return true");
                return true;
            } else {
                Log.i("Test", "copy error ");
                return false;
            }
        } catch (IOException e) {
            Log.i("Test", "error " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same contract as copy(File, File), but copies by hand in 1 KB chunks and overwrites
     * destFile.
     */
    public static boolean copy2(File srcFile, File destFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (srcFile != null && srcFile.exists() && destFile != null) {
                fis = new FileInputStream(srcFile);
                fos = new FileOutputStream(destFile);

                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                while ((bytesRead = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, bytesRead);
                }
                closeStream(fis);
                closeStream(fos);
                Log.i("Test20240816", "copy2 return true");
                return true;
            } else {
                Log.i("Test", "copy error ");
                return false;
            }
        } catch (IOException e) {
            Log.i("Test", "error " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            closeStream(fis);
            closeStream(fos);
        }
    }

    /**
     * Tolerates null, and a failing close is printed and ignored, so cleanup in finally blocks
     * never throws.
     */
    private static void closeStream(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recurses into children first, then deletes the entry itself if it was last modified more
     * than days*86,400,000 ms ago; days=7 means older than 604,800,000 ms. File.delete fails on a
     * non-empty directory, so a directory goes only once all its children are gone.
     */
    public static void deleteRecursive(File fileOrDirectory, long days) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursive(child, days);
        }

        // days is a long, so the whole product is computed in long arithmetic.
        if (System.currentTimeMillis() - fileOrDirectory.lastModified() > days * 24 * 60 * 60 * 1000) {
            fileOrDirectory.delete();
            LogUtil.i("Temp", "clean disk: delete file "+ fileOrDirectory.getAbsolutePath());
        }
    }

    //删除目录
    public static void deleteRecursive(File fileOrDirectory) {
        File[] children = fileOrDirectory.listFiles();
        if (children != null)
            for (File child : children)
                deleteRecursive(child);

        fileOrDirectory.delete();
        LogUtil.i("Temp", "clean disk: delete file "+ fileOrDirectory.getAbsolutePath());
    }

    /**
     * Creates or truncates destFile and writes every byte. It returns false if opening or writing
     * throws IOException.
     */
    public static boolean writeBytesToExternalPrivateFile(String destFile, byte[] bytes) {
        FileOutputStream outputStream = null;
        try {
            File file = new File(destFile);
            outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the whole file, or null when the path is missing, is not a regular file, or reading
     * fails.
     */
    public static byte[] readFileToByteArray(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) file.length())) {

                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                return byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

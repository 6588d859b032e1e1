/*
 * Computes an MD5 digest of a file's bytes after its first 256-byte block, then appends a salt
 * picked from that block, returning the 16 raw digest bytes.
 */
package com.cytadex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CheckFileUtil {
    //这个种子越长，生成的盐越长
    public static String ssss = "dgyrniadzmeannon";

    public static byte[] generateSalt(byte[] bt, int byteLength) {
        byte[] salt = new byte[ssss.length()];
        for (int i = 0; i < ssss.length(); i++) {
            // A seed character minus 0x40, modulo the buffer length, picks the byte; a character
            // 0x61 selects index 33 of a 256-byte buffer.
            int index = (ssss.charAt(i) - 0x40) % bt.length;
            salt[i] = bt[index];
        }
        return salt;
    }

    public static byte[] getMd5WithSalt(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[256];
            // the salt is taken from the first block, which is left out of the digest
            byte[] salt = generateSalt(buffer, in.read(buffer));
            int len;
            while ((len = in.read(buffer)) > 0) {
                md5.update(buffer, 0, len);
            }
            md5.update(salt);
            return md5.digest();
        }
    }
}

/*
 * Computes MD5 digests of a file, a byte array or a stream and returns them as lowercase hex text,
 * 32 characters for the 16-byte digest; each method returns null instead of throwing when hashing
 * fails.
 */
package com.cytadex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description:Md5工具
 */

public class Md5Util {

    /**
     * 文件md5值
     */
    public static String getMd5ByFile(File pathapp) {
        // Stays null unless the whole file is read and hashed.
        String value = null;
        FileInputStream in = null;
        byte[] buffer = new byte[2048];
        int length;
        try {
            in = new FileInputStream(pathapp);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Reads 2048 bytes at a time until read returns -1 at end of file.
            while ((length = in.read(buffer)) > 0) {
                md5.update(buffer, 0, length);
            }
            byte[] bytes = md5.digest();
            value=md5ToString(bytes);
            in.close();
        } catch (Exception e) {
            System.out.println("error");
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return value;
    }

    /**
     * 获取字节数组的MD5
     */
    public static String getMD5String(byte[] bytes){
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            return md5ToString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Masking with 0xFF makes each byte unsigned, and values below 16 get a leading zero: byte -1
     * gives 255 and "ff", byte 10 gives "0a".
     */
    public static String md5ToString(byte[] digest) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            int temp = 0xFF & digest[i];
            if (temp < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(temp));
        }
        return sb.toString();
    }

    /**
     * Reads the stream to its end with an 8192-byte buffer; the stream is not closed here, so the
     * caller still owns it.
     */
    public static String calculateMD5(InputStream inputStream)  {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");

            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            byte[] md5Bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : md5Bytes) {
                // Same two-digit hex encoding as md5ToString, done inline.
                String hexString = Integer.toHexString(0xFF & b);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }



}

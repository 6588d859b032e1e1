/*
 * Encrypts and decrypts strings with DES, using a key given as a string. encrypt turns UTF-8 text
 * into lowercase hex ciphertext, and decrypt takes that hex back to text. Both return an empty
 * string for null or empty input and for any exception, so a caller cannot tell a failure from
 * empty input.
 */
package com.cytadex.special.chaoxing;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESStaticKey {
    /**
     * 密钥加密
     */
    public static String encrypt(String str, String key) {
        try {
            if (str == null || str.length() < 1) {
                return "";
            }
            // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws if there are fewer;
            // that lands in the catch, and the method returns an empty string.
            DESKeySpec dks = new DESKeySpec(key.getBytes("utf-8"));


            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            // The bare algorithm name takes the provider's default mode and padding, so decrypt
            // must use the same transformation to read this output.
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.ENCRYPT_MODE, securekey);

            byte[] data = str.getBytes("utf-8");

            byte[] encryptedData = cipher.doFinal(data);
            return bytes2Hex(encryptedData);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 密钥解密
     */
    public static String decrypt(String str, String key) {
        try {
            if (str == null || str.length() < 1) {
                return "";
            }
            DESKeySpec dks = new DESKeySpec(key.getBytes("utf-8"));

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, securekey);

            byte[] result = cipher.doFinal(hex2byte(str));

            return new String(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String bytes2Hex(byte[] bytesArray) {
        String result = "";
        String sTemp;
        for (int i = 0; i < bytesArray.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 prints as ff rather than
            // ffffffff; a single digit gets a leading 0, e.g. 10 becomes 0a.
            sTemp = Integer.toHexString(0xFF & bytesArray[i]);
            if (sTemp.length() == 1) result += "0";
            result += sTemp;
        }
        return result;
    }

    /**
     * Reads two hex digits per byte, e.g. "0aff" gives {10, -1}. An odd trailing digit is dropped
     * because the length is halved, and a non-hex pair returns an empty array instead of throwing.
     */
    private static byte[] hex2byte(String hexString) {
        try {
            int length = hexString.length() / 2;
            byte[] result = new byte[length];
            int pos = 0;
            for (int i = 0; i < length; i++) {
                result[i] = (byte) Integer.parseInt(hexString.substring(pos, pos + 2), 16);
                pos += 2;
            }

            return result;
        } catch (Exception e) {
            return "".getBytes();
        }
    }
}

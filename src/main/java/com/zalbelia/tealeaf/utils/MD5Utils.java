/*
 * Hashes the UTF-8 bytes of a string with MessageDigest and writes the 16-byte digest as 32
 * lowercase hex characters, high nibble first.
 */
package com.zalbelia.tealeaf.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public class MD5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * UTF-8 字节的 MD5，32位小写十六进制
     */
    public static String getMD5String(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask after the shift removes sign extension. Byte 0xAB is -85; -85 >> 4 is
                // -6, and -6 & 0x0f is 10, giving a. Then -85 & 0x0f is 11, giving b.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

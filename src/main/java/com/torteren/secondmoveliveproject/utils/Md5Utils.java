/*
 * Hashes a string with MD5 and returns a 32-character lowercase hex digest, or null when MD5 is
 * unavailable.
 */
package com.torteren.secondmoveliveproject.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String string) {
        byte[] hash;
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so non-ASCII input can hash differently across
            // charsets; a null string throws.
            digest.update(string.getBytes());
            //进行哈希计算并返回结果
            hash = digest.digest();
            // 做相应的转化（十六进制）
            for (int i = 0; i < hash.length; i++) {

                int v = hash[i];
                if (v < 0) {
                    // Makes the signed byte unsigned: -1 becomes 255, printed as "ff".
                    v += 256;
                }
                // Pads single hex digits, so 10 becomes "0a" and every byte gives two characters.
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            // 16位的加密 只需要截取32位的8-24位字符串
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}

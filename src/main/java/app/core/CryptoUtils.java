/*
 * String helpers for AES with a fixed key, single-line Base64, UTF-8 bytes and date formatting.
 * encrypt converts text to UTF-8, encrypts it and Base64-encodes the result; decrypt reverses
 * those steps. decode is another name for decrypt, which Utils.decode also reaches.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密与编码工具：encrypt/decrypt 为 AES + Base64，解密失败返回 ""
 */
public class CryptoUtils {
    private static final SecretKeySpec KEY = new SecretKeySpec(toBytes("app.core.record!"), "AES");

    public static String encrypt(String text) {
        // Null input returns null; any cipher failure is logged through ErrorReporter and also
        // returns null.
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return encode(cipher.doFinal(toBytes(text)));
        } catch (Exception e) {
            ErrorReporter.report(e, "CryptoUtils", "encrypt");
            return null;
        }
    }

    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including bad Base64, a wrong key or null input, yields an empty string
            // and, unlike encrypt, is not logged.
            return "";
        }
    }

    public static String decode(String text) {
        return decrypt(text);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String formatDate(long time, String pattern) {
        // Locale.CHINA fixes month and weekday names regardless of device locale; an invalid
        // pattern throws IllegalArgumentException to the caller.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}

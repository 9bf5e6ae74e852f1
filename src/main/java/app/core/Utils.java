/*
 * UTF-8 string and byte conversions, plus decode, which ends in CryptoUtils.decrypt and so returns
 * an empty string on failure; strings is a shared empty array.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public class Utils {
    public static String[] strings = new String[0];

    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(String text) {
        return CryptoUtils.decode(text);
    }
}

/*
 * Computes the MD5 digest of a byte array as 32 lowercase hex characters, returning an empty
 * string if MD5 is unavailable.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名：数据的 MD5（小写十六进制）
 */
public class Signer {
    public static String sign(byte[] data) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x keeps leading zeros and formats a byte as unsigned, so -1 becomes ff.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.report(e, "Signer", "sign");
            return "";
        }
    }
}

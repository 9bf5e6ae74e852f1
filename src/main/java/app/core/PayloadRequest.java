package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Wraps a payload as JSON: a formatted string, encrypted and Base64-encoded under "pinfo", plus
 * the encoded payload under "els".
 */
public class PayloadRequest extends Compressor {
    public String formatPattern;
    public Codec encryptor;
    public Object[] formatArgs;

    public PayloadRequest(Context ctx, Compressor next, Codec encryptor, String formatPattern, Object... formatArgs) {
        super(next);
        this.formatPattern = formatPattern;
        this.encryptor = encryptor;
        this.formatArgs = formatArgs;
    }

    @Override
    public byte[] buildBody(byte[] payload) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        String encoded = CryptoUtils.encode(payload);
        // An empty encoded payload yields null, and nothing is formatted or encrypted.
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        
        String formatted = "";
        try {
            // A failed decode or format is reported and leaves formatted empty, so an empty string
            // is still encrypted and sent.
            formatted = String.format(CryptoUtils.decode(formatPattern), formatArgs);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter2.report(t, "ofm", "gpj");
        }
        
        byte[] innerData = CryptoUtils.toBytes(formatted);
        byte[] encrypted = encryptor.transform(innerData);
        String encryptedBase64 = CryptoUtils.encode(encrypted);

        // encoded (Base64) goes into the els array as one JSON string.
        String wrapper = "{\"pinfo\":\"" + encryptedBase64 + "\",\"els\":[\"" + encoded + "\"]}";
        return CryptoUtils.toBytes(wrapper);
    }
}

/*
 * Builds an HTTP upload request for a log payload of raw zip bytes, sent in single mode and
 * unencrypted. getUrl signs the payload's opening bytes with a salt and formats the product, log
 * type, platform, channel and signature into the upload address. getData and getHeaders expose the
 * same stored array, so the Content-Length always matches the body sent.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class LogUploadRequest extends DualStackRequest {
    public String logType = "1";
    public byte[] data;

    public LogUploadRequest(byte[] bytes, String logType) {
        this.logType = logType;
        // The caller's array is cloned, so later changes to it do not alter the body or the
        // signature.
        this.data = bytes.clone();
        setSendMode(SendMode.SINGLE);
        setProtocol(Protocol.HTTP);
    }

    @Override
    public boolean shouldEncrypt() {
        return false;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public Map<String, String> getParams() {
        // No form parameters are sent; the body is the raw byte array alone.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(this.data.length));
        return headers;
    }

    @Override
    public String getUrl() {
        byte[] defaults = Defaults.bytes;
        String format = Utils.decode("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        byte[] salt = Utils.getBytes("YOUR_SIGN_SALT");
        // the sign covers the first 50 bytes of the payload followed by the salt
        byte[] signInput = new byte[salt.length + 50];
        // The payload must hold at least 50 bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.data, 0, signInput, 0, 50);
        System.arraycopy(salt, 0, signInput, 50, salt.length);
        // The five values fill the format's placeholders in order, with the signature last.
        return String.format(format, new Object[]{"1", this.logType, "1", "open", Signer.sign(signInput)});
    }
}

/*
 * Wraps another codec and encodes data by turning the bytes into a string, appending "||1" and
 * converting the result back to bytes.
 */
package app.core;

public final class SignedCodec extends Codec {
    public SignedCodec(Codec codec) {
        super(codec);
    }

    @Override
    public final byte[] encode(byte[] data) {
        return Utils.getBytes(Utils.bytesToString(data) + "||1");
    }
}

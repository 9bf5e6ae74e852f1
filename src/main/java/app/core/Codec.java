/*
 * Chained byte transform: transform encodes with this link and hands the result to next, so A then
 * B returns B.encode(A.encode(data)).
 */
package app.core;

/**
 * 编码器的基类，可串成链：先用本编码器编码，再交给下一个
 */
public abstract class Codec {
    public Codec next;

    public Codec(Codec next) {
        this.next = next;
    }

    public abstract byte[] encode(byte[] data);

    public byte[] transform(byte[] data) {
        byte[] result = encode(data);
        return next == null ? result : next.transform(result);
    }
}

/*
 * Chained body builder: compress runs buildBody on this link and hands the output to next,
 * returning the last link's result. The base buildBody returns its input unchanged, so a plain
 * link passes data through.
 */
package app.core;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * 请求体处理的基类，可串成链：先生成本层的请求体，再交给下一个
 */
public class Compressor {
    public Compressor next;

    public Compressor() {
    }

    public Compressor(Compressor next) {
        this.next = next;
    }

    public byte[] buildBody(byte[] payload) throws GeneralSecurityException, IOException {
        return payload;
    }

    public byte[] compress(byte[] data) throws GeneralSecurityException, IOException {
        byte[] body = buildBody(data);
        return next == null ? body : next.compress(body);
    }
}

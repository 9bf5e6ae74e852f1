/*
 * Request whose getData and getHeaders return the array and map given at construction; other
 * getters keep the base defaults.
 */
package app.core;

import java.util.Map;

/**
 * 以字节数组为请求体的请求
 */
public class ByteArrayRequestBody extends BaseRequest2 {
    public byte[] data;
    public Map<String, String> headers;

    public ByteArrayRequestBody(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}

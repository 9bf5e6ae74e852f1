/*
 * Describes a request through overridable getters that return null or false by default, plus
 * sendMode and protocol set through final setters.
 */
package app.core;

import java.util.Map;

/**
 * 网络请求的基类
 */
public abstract class BaseRequest2 {
    public SendMode sendMode;
    public Protocol protocol;

    public String getUrl() {
        return null;
    }

    /**
     * Falls back to getUrl, so a request with one address overrides only that.
     */
    public String getDualStackUrl() {
        return getUrl();
    }

    public boolean shouldEncrypt() {
        return false;
    }

    public byte[] getData() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public final void setSendMode(SendMode sendMode) {
        this.sendMode = sendMode;
    }

    public final void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}

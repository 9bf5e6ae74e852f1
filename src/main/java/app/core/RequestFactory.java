/*
 * Builds a URL-encoded form body from four values, with the matching Content-Type header in a new
 * map on each call.
 */
package app.core;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 组装请求参数与请求头
 */
public class RequestFactory {
    public static String defaultKey;

    public String buildRequest(String keyTime, String platform, String deviceId, String requestSn) {
        // Uri.Builder percent-encodes each value and getEncodedQuery returns only the part after
        // the question mark, e.g. keyTime=1&platform=a&deviceId=b&requestSn=c.
        return new Uri.Builder()
                .appendQueryParameter("keyTime", keyTime)
                .appendQueryParameter("platform", platform)
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("requestSn", requestSn)
                .build().getEncodedQuery();
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}

/*
 * Declares the callbacks a caller supplies to build a request's query text, headers and request
 * object, and to parse the response text.
 */
package app.core;

import android.content.Context;

import java.util.Map;

public class NetworkClient {
    /**
     * 请求的组装与结果解析
     */
    public interface ResponseHandler {
        String parseResponse(Context context, String response);

        String getDefaultKey();

        String buildRequest(String keyTime, String platform, String deviceId, String requestSn);

        Map<String, String> getHeaders();

        BaseRequest2 createRequest(byte[] requestBody, Map<String, String> headers);
    }
}

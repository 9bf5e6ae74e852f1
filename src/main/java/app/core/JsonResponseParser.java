/*
 * Parses a network response as JSON, checks a status field, then parses a nested JSON string and
 * stores a key from it in ConfigStore. Request building and headers are delegated to a
 * RequestFactory, and request bodies are wrapped in ByteArrayRequestBody. Response field names are
 * obtained through CryptoUtils.decrypt rather than written as literals.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据返回结果确定请求结果
 */
public final class JsonResponseParser implements NetworkClient.ResponseHandler {

    public RequestFactory requestFactory = new RequestFactory();

    @Override
    public final String parseResponse(Context context, String response) {

        try {
            JSONObject root = new JSONObject(response);
            // Only status 1 goes on. Any other value, or a missing field (for which optInt returns
            // 0), falls through to the empty-string result.
            if (root.optInt(CryptoUtils.decrypt("UY29kZQ")) == 1) {
                String data = root.optString(CryptoUtils.decrypt("FZGF0YQ"));
                // The data field holds a JSON string that is parsed a second time; if it is
                // malformed, the JSONException is caught below.
                JSONObject dataObject = new JSONObject(data);
                String defaultKey = dataObject.optString(CryptoUtils.decrypt("FYWRpdQ"));
                if (!TextUtils.isEmpty(defaultKey)) {
                    // The key is stored in ConfigStore before it is returned, so later reads
                    // through ConfigStore see it.
                    ConfigStore.getInstance(context)
                            .setDefaultKey(defaultKey);
                    return defaultKey;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty string is returned for both a rejected status and a parse error.
        return "";
    }

    @Override
    public final String getDefaultKey() {
        String defaultKey = RequestFactory.defaultKey;
        return null;
    }

    @Override
    public final String buildRequest(String keyTime, String platform, String deviceId, String requestSn) {
        return requestFactory.buildRequest(keyTime, platform, deviceId, requestSn);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return requestFactory.getHeaders();
    }

    @Override
    public final BaseRequest2 createRequest(byte[] requestBody, Map<String, String> headers) {
        return new ByteArrayRequestBody(requestBody, headers);
    }
}

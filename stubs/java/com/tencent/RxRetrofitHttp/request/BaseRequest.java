// Stand-in for the HTTP client library's request builder: params, headers, token and time stamp, then an OkHttp call.
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean accessToken;
    private boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sends the stored login token (preference "token") as the header "token". */
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /** Adds the parameter "timeStamp" (milliseconds). */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** Builds the request for the full URL; query holds the parameters for a GET. */
    protected abstract Request.Builder newRequest(HttpUrl.Builder query);

    /** Parameters with a null value are left out. */
    protected void addQuery(HttpUrl.Builder query) {
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            if (param.getValue() != null) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
        }
    }

    public <T> void execute(final CallBack<T> callBack) {
        callBack.onStart();
        Request request;
        try {
            if (timeStamp) {
                params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            }
            Request.Builder builder = newRequest(HttpUrl.get(EasyHttp.getFullUrl(url)).newBuilder());
            if (accessToken) {
                builder.header("token", SharedPreferencesUtils.getString(EasyHttp.getContext(), "token", ""));
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            callBack.onError(new ApiException(String.valueOf(e.getMessage()), e));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EasyHttp.runOnUi(() -> callBack.onError(new ApiException(String.valueOf(e.getMessage()), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    final String body = r.body().string();
                    if (!r.isSuccessful()) {
                        final String message = "HTTP " + r.code() + " " + r.message();
                        EasyHttp.runOnUi(() -> callBack.onError(new ApiException(message, null)));
                        return;
                    }
                    EasyHttp.runOnUi(() -> {
                        callBack.onSuccess((T) body);
                        callBack.onCompleted();
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}

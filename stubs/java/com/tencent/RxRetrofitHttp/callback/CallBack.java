// Stand-in for the HTTP client library's request callback; the request calls it on the main thread.
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    /** The raw response body (a String) for SimpleCallBack<String> and SimpleCallBack<Object>. */
    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /** Runs after onSuccess. */
    public void onCompleted() {
    }
}

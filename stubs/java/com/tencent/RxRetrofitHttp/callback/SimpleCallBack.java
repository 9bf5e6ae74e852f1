// Stand-in for the HTTP client library's plain callback: onSuccess gets the raw response body.
package com.tencent.RxRetrofitHttp.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }
}

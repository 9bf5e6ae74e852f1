// Stand-in for the HTTP client library's download callback: progress, then the saved file's path.
package com.tencent.RxRetrofitHttp.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    @Override
    public final void onSuccess(T t) {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}

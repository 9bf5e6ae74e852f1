// Stand-in for the HTTP client library's upload-progress listener that reports on the main thread.
package com.tencent.RxRetrofitHttp.body;

import com.tencent.RxRetrofitHttp.EasyHttp;

public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        EasyHttp.runOnUi(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}

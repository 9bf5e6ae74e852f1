// Stand-in for the HTTP client library's upload-progress listener; called on the network thread.
package com.tencent.RxRetrofitHttp.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}

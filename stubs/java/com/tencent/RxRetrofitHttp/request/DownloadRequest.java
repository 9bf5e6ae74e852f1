// Stand-in for the HTTP client library's download request: saves the response body as savePath/saveName.
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(EasyHttp.getFullUrl(url)).build();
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
                File file = new File(savePath, saveName);
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    file.getParentFile().mkdirs();
                    final long total = r.body().contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            final long done = read;
                            if (total > 0) {
                                EasyHttp.runOnUi(() -> callBack.update(done, total, done == total));
                            }
                        }
                    }
                    final String path = file.getPath();
                    EasyHttp.runOnUi(() -> callBack.onComplete(path));
                } catch (IOException e) {
                    // A partial file would pass for a finished download.
                    file.delete();
                    onFailure(call, e);
                }
            }
        });
    }
}

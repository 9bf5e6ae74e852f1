// Stand-in for the app's bundled HTTP client library (an RxEasyHttp copy): real OkHttp calls, callbacks on the main thread.
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final OkHttpClient client = new OkHttpClient();
    private static Application context;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A path relative to the app server is joined to BaseNetWorkAllApi.baseUrlIP; a full URL stays. */
    public static String getFullUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : BaseNetWorkAllApi.baseUrlIP + url;
    }

    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}

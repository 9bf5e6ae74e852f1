/*
 * Logs each upload progress callback under the UploadProgress tag as bytesRead/contentLength, for
 * example 512/2048, and changes no view.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.util.Log;

import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;

/**
 * 认证图片上传进度（记录日志）
 */
public class UploadProgress extends UIProgressResponseCallBack {

    @Override
    public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
        Log.d("UploadProgress", bytesRead + "/" + contentLength);
    }
}

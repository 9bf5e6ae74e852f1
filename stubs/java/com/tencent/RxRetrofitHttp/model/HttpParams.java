// Stand-in for the HTTP client library's request parameters: form fields and file parts.
package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.ProgressRequestBody;
import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final List<MultipartBody.Part> fileParts = new ArrayList<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        RequestBody body = RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream"));
        fileParts.add(MultipartBody.Part.createFormData(key, fileName, new ProgressRequestBody(body, callBack)));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParts.addAll(params.fileParts);
    }
}

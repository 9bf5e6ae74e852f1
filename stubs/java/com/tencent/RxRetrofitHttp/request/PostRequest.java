// Stand-in for the HTTP client library's POST request: a form, multipart with file parts, or a JSON body.
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file, ProgressResponseCallBack callBack) {
        params.put(key, file, file.getName(), callBack);
        return this;
    }

    /** Sends json as the body; the other parameters then go in the query string. */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder newRequest(HttpUrl.Builder query) {
        RequestBody body;
        if (json != null) {
            addQuery(query);
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        } else if (!params.fileParts.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (MultipartBody.Part part : params.fileParts) {
                multipart.addPart(part);
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        }
        return new Request.Builder().url(query.build()).post(body);
    }
}

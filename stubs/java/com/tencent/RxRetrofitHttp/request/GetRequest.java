// Stand-in for the HTTP client library's GET request: the parameters go in the query string.
package com.tencent.RxRetrofitHttp.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest(HttpUrl.Builder query) {
        addQuery(query);
        return new Request.Builder().url(query.build()).get();
    }
}

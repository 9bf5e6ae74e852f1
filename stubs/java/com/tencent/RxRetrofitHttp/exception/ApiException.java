// Stand-in for the HTTP client library's error type: a network or HTTP failure handed to onError.
package com.tencent.RxRetrofitHttp.exception;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}

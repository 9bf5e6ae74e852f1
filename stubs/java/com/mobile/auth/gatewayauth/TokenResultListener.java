// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth): the result callback, a JSON string {code, msg, token}.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

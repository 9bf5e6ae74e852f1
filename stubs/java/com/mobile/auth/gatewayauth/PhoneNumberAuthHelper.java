// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth): the carrier's number service can't be
// reached here, so getting a login token fails as the SDK does without a mobile network.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void getLoginToken(Context context, int timeout) {
        String ret;
        try {
            ret = new JSONObject().put("code", "600008").put("msg", "移动网络未开启").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(ret));
    }
}

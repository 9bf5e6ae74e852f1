// Stand-in for the Tencent Cloud captcha SDK (com.tencent.captchasdk): the captcha server can't be reached, so a shown dialog reports a failed verification (ret != 0).
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", -1001);
                result.put("info", "captcha service unreachable");
            } catch (JSONException ignored) {
            }
            if (listener != null) {
                listener.onVerifyCallback(result);
            }
        });
    }
}

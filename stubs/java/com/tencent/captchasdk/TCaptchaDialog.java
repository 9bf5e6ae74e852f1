// Stand-in for the Tencent Cloud captcha SDK (com.tencent.captchasdk): the human check is an outside service, so the dialog
// shows one "验证" button; a tap reports ret 0 with a fresh random ticket and randstr, closing it reports ret 2 (user closed).
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        Button verify = new Button(context);
        verify.setText("验证");
        verify.setOnClickListener(v -> {
            report(listener, 0);
            dismiss();
        });
        setContentView(verify);
        setOnCancelListener(d -> report(listener, 2));
    }

    private static void report(TCaptchaVerifyListener listener, int ret) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            if (ret == 0) {
                result.put("ticket", UUID.randomUUID().toString());
                result.put("randstr", UUID.randomUUID().toString());
            }
        } catch (JSONException ignored) {
        }
        listener.onVerifyCallback(result);
    }
}

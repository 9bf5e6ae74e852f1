// Stand-in for the Tencent Cloud captcha SDK (com.tencent.captchasdk): verification result callback.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}

/*
 * A single test resets a forgotten password through ForGetPassWordActivity. Each SMS request needs
 * both the image code and the captcha. A wrong image code "x" is rejected with a toast. The image
 * code the server last issued is accepted and disables the get-code button while the countdown
 * runs. The SMS code and a new password then finish the screen, and the server accepts a login
 * with that password.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static com.torteren.secondmoveliveproject.activity.login.PhoneCodeLoginActivityTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ForGetPassWordActivityTest {
    private static final String PHONE = "13800000034";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theImageCodeAndTheCaptchaSendTheSmsThatResetsThePassword() throws Exception {
        // Logging in first gives this phone an account whose password can be reset.
        server.logIn(PHONE);
        ForGetPassWordActivity activity = Robolectric.buildActivity(ForGetPassWordActivity.class).setup().get();
        // setup loads an image code from the server; waiting makes lastCaptcha return that code
        // below.
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_image_code)).setText("x");
        // "x" is not the issued image code, so the server answers with the image-code error toast.
        activity.findViewById(R.id.tv_get_code).performClick();
        passCaptcha();
        ServerRule.awaitHttp();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_image_code)).setText(server.server.lastCaptcha());
        // The retry uses the image code the server actually issued.
        activity.findViewById(R.id.tv_get_code).performClick();
        passCaptcha();
        ServerRule.awaitHttp();
        assertFalse(activity.findViewById(R.id.tv_get_code).isClickable());   // the 60 s countdown runs
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.server.lastSmsCode(PHONE));
        ((EditText) activity.findViewById(R.id.et_newPassWord)).setText("new123");
        // The SMS code and the new password are confirmed together.
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // A login code of 0 with new123 shows that the reset was stored.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_login, "loginname", PHONE, "password", Md5Utils.md5("new123"),
                "loginType", "1").getInt("code"));
    }
}

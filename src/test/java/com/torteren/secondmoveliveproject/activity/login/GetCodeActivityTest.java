/*
 * Two tests cover GetCodeActivity. The first walks the forgotten-password path from LoginActivity
 * through RetrievePasswordActivity and GetCodeActivity to ResetPasswordActivity. Each screen is
 * built from the intent the previous one started, and the server must then accept the new
 * password. The second opens the code screen directly for a code login. It enters a code that
 * cannot match and expects an error toast. Tapping the time link with the captcha must then send a
 * new code.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static com.torteren.secondmoveliveproject.activity.login.PhoneCodeLoginActivityTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class GetCodeActivityTest {
    private static final String PHONE = "13800000032";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aForgottenPasswordIsResetBySmsCode() throws Exception {
        // Logging in first gives this phone an account whose password can be reset.
        server.logIn(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgetPass).performClick();
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) retrieve.findViewById(R.id.etAccount)).setText(PHONE);
        // Requesting the code goes through the captcha before the code screen is started.
        retrieve.findViewById(R.id.tvGetCode).performClick();
        passCaptcha();
        // Setup of the code screen sends the SMS, and the wait below lets it arrive before
        // lastSmsCode is read.
        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, shadowOf(retrieve).getNextStartedActivity()).setup().get();
        ServerRule.awaitHttp();
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(server.server.lastSmsCode(PHONE));

        // Entering the right code is what starts the reset screen, so no button is pressed on the
        // code screen.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.et_newPassWordOne)).setText("new123");
        ((EditText) reset.findViewById(R.id.et_newPassWordTwo)).setText("new123");
        reset.findViewById(R.id.tv_Commit).performClick();
        ServerRule.awaitHttp();
        assertTrue(reset.isFinishing());
        // A login code of 0 with new123 shows that the reset was stored.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_login, "loginname", PHONE, "password", Md5Utils.md5("new123"),
                "loginType", "1").getInt("code"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheTimeLinkSendsANewOneAfterTheCaptcha() throws Exception {
        // Opened directly with a phone and type "codeLogin", without the earlier screens.
        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, new Intent()
                .putExtra("phone", PHONE).putExtra("type", "codeLogin")).setup().get();
        ServerRule.awaitHttp();
        // The first code sent is read so that a different, wrong code can be chosen.
        String first = server.server.lastSmsCode(PHONE);
        ((EditText) code.findViewById(R.id.getCodeTv)).setText("000000".equals(first) ? "111111" : "000000");
        // The wrong code is "111111" if the real one is "000000" and "000000" otherwise, so it can
        // never match.
        ServerRule.awaitHttp();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        // Tapping the time link asks for a new code, which again needs the captcha.
        code.findViewById(R.id.tvTime).performClick();
        passCaptcha();
        ServerRule.awaitHttp();
        // The server's "成功" answer shows that a new code was sent.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

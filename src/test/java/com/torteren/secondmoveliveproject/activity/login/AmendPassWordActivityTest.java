/*
 * A single test changes a password through AmendPassWordActivity. A phone is first registered with
 * password abc123 and logged in. The submit helper then fills the three fields and presses commit
 * three times: with differing new passwords, with a wrong old password, and with valid input. Only
 * the last attempt finishes the screen. The server then accepts a login with the new password.
 */
package com.torteren.secondmoveliveproject.activity.login;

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
public class AmendPassWordActivityTest {
    private static final String PHONE = "13800000035";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOldPasswordMustMatchAndTheNewOneTwice() throws Exception {
        // Registration needs the SMS code the server just sent, so the account's password is known
        // to be abc123.
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", PHONE);
        server.post(BaseNetWorkAllApi.APP_Register, "phone", PHONE, "code", server.server.lastSmsCode(PHONE),
                "password", Md5Utils.md5("abc123"), "invitationcode", "");
        server.logIn(PHONE);
        AmendPassWordActivity activity = Robolectric.buildActivity(AmendPassWordActivity.class).setup().get();

        // The two new passwords differ, new123 against new124.
        submit(activity, "abc123", "new123", "new124");
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        // The new passwords match but the old one is wrong.
        submit(activity, "abc999", "new123", "new123");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt may close the screen.
        assertFalse(activity.isFinishing());

        submit(activity, "abc123", "new123", "new123");
        assertTrue(activity.isFinishing());
        // A login code of 0 with new123 shows that the server stored the new password.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_login, "loginname", PHONE, "password", Md5Utils.md5("new123"),
                "loginType", "1").getInt("code"));
    }

    /**
     * Fills the old, new and repeated password fields, lets the main looper run, presses commit
     * and waits for any request it started.
     */
    private static void submit(AmendPassWordActivity activity, String old, String one, String two) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_phone_pass)).setText(old);
        ((EditText) activity.findViewById(R.id.et_newPassWordOne)).setText(one);
        ((EditText) activity.findViewById(R.id.et_newPassWordTwo)).setText(two);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_Commit).performClick();
        ServerRule.awaitHttp();
    }
}

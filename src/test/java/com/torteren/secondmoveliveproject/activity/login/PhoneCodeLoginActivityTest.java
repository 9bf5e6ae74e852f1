/*
 * Follows the SMS-code login across three screens. The code link on LoginActivity opens
 * PhoneCodeLoginActivity, whose get-code button shows a captcha dialog. Cancelling that dialog
 * starts nothing. Passing it starts GetCodeActivity with type "codeLogin" and a non-empty ticket,
 * and finishes the phone screen. GetCodeActivity sends the SMS when it opens, and typing the code
 * the server recorded logs in without a button press. A new account is then sent to the profile
 * form, not the main shell.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PhoneCodeLoginActivityTest {
    private static final String PHONE = "13800000031";

    @Rule
    public ServerRule server = new ServerRule();

    /** Taps the one button of the captcha stand-in's dialog. */
    static void passCaptcha() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCodeLoginPassesTheCaptchaSendsTheSmsAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvCodeLogin).performClick();
        PhoneCodeLoginActivity activity = Robolectric.buildActivity(PhoneCodeLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.etAccount)).setText(PHONE);
        activity.findViewById(R.id.tvGetCode).performClick();
        ShadowDialog.getLatestDialog().cancel();   // closing the captcha goes nowhere
        // Runs the cancel's posted callbacks before checking that no activity started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tvGetCode).performClick();
        passCaptcha();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("codeLogin", next.getStringExtra("type"));
        // A passed captcha always yields a ticket for the next screen.
        assertFalse(next.getStringExtra("ticket").isEmpty());
        assertTrue(activity.isFinishing());

        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, next).setup().get();
        // Waits for the SMS send, after which the phone label is set and the server holds a code
        // for PHONE.
        ServerRule.awaitHttp();
        assertEquals("验证码已发送至 +" + PHONE, ((TextView) code.findViewById(R.id.tvPhone)).getText().toString());
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(server.server.lastSmsCode(PHONE));
        // Entering the full code alone submits it, and this waits for the login call that follows.
        ServerRule.awaitHttp();

        // A 32-character token in preferences shows that the code login stored its session.
        assertEquals(32, SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "").length());
        next = shadowOf(code).getNextStartedActivity();   // a new account completes its profile first
        assertEquals(PerfecttheinformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("codeLogin", next.getStringExtra("type"));
    }
}

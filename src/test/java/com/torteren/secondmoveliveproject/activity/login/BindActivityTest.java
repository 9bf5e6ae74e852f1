/*
 * A single test binds a third-party login to a phone through BindActivity and then
 * GetCodeActivity. The bind screen gets loginType and thirdToken extras. It must refuse to send a
 * code while the phone field is empty. With a phone it must pass type "bind" and the same
 * thirdToken on to the code screen and finish. Entering the SMS code on that screen must save a
 * 32-character token and open PerfecttheinformationActivity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static com.torteren.secondmoveliveproject.activity.login.PhoneCodeLoginActivityTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {
    private static final String PHONE = "13800000033";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aQqAccountIsBoundToAPhoneBySmsCodeAndLogsIn() throws Exception {
        // The extras bind loginType "1" with the third-party token "qq-openid-1".
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, new Intent()
                .putExtra("loginType", "1").putExtra("thirdToken", "qq-openid-1")).setup().get();
        // With the phone field still empty, the tap only shows a toast and starts nothing.
        bind.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());

        ((EditText) bind.findViewById(R.id.etAccount)).setText(PHONE);
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        bind.findViewById(R.id.tvGetCode).performClick();
        // passCaptcha, shared from PhoneCodeLoginActivityTest, runs the captcha step that comes
        // before the next screen starts.
        passCaptcha();
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals("bind", next.getStringExtra("type"));
        assertEquals("qq-openid-1", next.getStringExtra("thirdToken"));
        assertTrue(bind.isFinishing());

        // The code screen is built from the bind screen's own intent; its setup sends the SMS,
        // which awaitHttp waits for.
        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, next).setup().get();
        ServerRule.awaitHttp();
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(server.server.lastSmsCode(PHONE));
        // No button is pressed: entering the code is what starts the bind and login request.
        ServerRule.awaitHttp();
        // The token saved in shared preferences must be 32 characters long after the bind.
        assertEquals(32, SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "").length());
        // A phone bound this way goes on to complete its profile.
        assertEquals(PerfecttheinformationActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Turns youth mode on at the server with the MD5 of "1234". It then checks that closing from
 * YouthModeActivity finishes that screen and opens the password-verify screen. That screen rejects
 * "1111" with a toast and stays open. For "1234" it finishes, and the server then reports
 * youngMode "0".
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class YouthModeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void closingAsksForTheFourDigitPassword() throws Exception {
        server.logIn("13800000020");
        // The password is stored hashed, so the verify screen must hash what is typed the same way
        // for "1234" to match.
        server.post(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN, "pass", Md5Utils.md5("1234"));
        YouthModeActivity activity = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        // The close button starts the verify screen with a plain start and finishes this one.
        activity.findViewById(R.id.tv_close_youth).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouthModeVerifyPasswordActivity.class.getName(), next.getComponent().getClassName());

        YouthModeVerifyPasswordActivity verify = Robolectric.buildActivity(YouthModeVerifyPasswordActivity.class, next).setup().get();
        EditText pass = verify.findViewById(R.id.getCodeTv);
        // No button is pressed: setting the text alone leads to the request awaited below.
        pass.setText("1111");
        ServerRule.awaitHttp();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());

        pass.setText("1234");
        ServerRule.awaitHttp();
        assertTrue(verify.isFinishing());
        // The result is read straight from the server's status endpoint, not from the screen.
        assertEquals("0", server.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS).getJSONObject("data").getString("youngMode"));
    }
}

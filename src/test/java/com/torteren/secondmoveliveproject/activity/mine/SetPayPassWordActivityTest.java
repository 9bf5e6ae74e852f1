/*
 * Drives the pay-password screen for a logged-in user and checks its length rule. Each submit
 * builds a fresh activity, types the password, taps commit and waits for HTTP, and then the test
 * reads the latest toast and whether the screen is finishing. A five-digit entry gets a toast and
 * leaves the screen open. A six-digit entry gets "成功" and closes it.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.chengz.czapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SetPayPassWordActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() throws Exception {
        // Setting a pay password needs a session, so every test starts logged in as this account.
        server.logIn("13800000001");
    }

    @Test
    public void aSixDigitPasswordIsSavedAndClosesTheScreen() throws Exception {
        SetPayPassWordActivity activity = submit("12345");
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity = submit("123456");
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * A new activity is built on each call, so the second submit starts from a clean screen rather
     * than the one the first attempt left open.
     */
    private SetPayPassWordActivity submit(String password) throws InterruptedException {
        SetPayPassWordActivity activity = Robolectric.buildActivity(SetPayPassWordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_PwdEditText)).setText(password);
        activity.findViewById(R.id.tv_Commit).performClick();
        ServerRule.awaitHttp();
        return activity;
    }
}

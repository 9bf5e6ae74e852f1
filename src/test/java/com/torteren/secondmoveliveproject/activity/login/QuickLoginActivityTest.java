/*
 * Tests the launcher, which the package's launch intent resolves to. Without a stored token it
 * stays open. The phone-login icon is refused with a toast until the agreement box is checked. The
 * one-tap login then fails with the SDK's reason and records consent as "isFirstEnter". A later
 * tap on the icon opens LoginActivity. With a token from ServerRule.logIn it finishes at once and,
 * after the pay-state query, starts LauncherPayActivity with the price config under "pay_data".
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void withoutATokenTheLauncherAsksForConsentThenOffersThePhoneLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric the application object is the app's own class, so its startup code has
        // run.
        assertTrue(app instanceof BaseAppLication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(QuickLoginActivity.class.getName(), launch.getComponent().getClassName());
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivPhone).performClick();
        // Idling the main looper runs posted click work, so its toast or started activity is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选用户和隐私协议", ShadowToast.getTextOfLatestToast());
        // Without consent the icon must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 同意协议后一键登录：替身 SDK 取号失败，提示原因，并记下已同意
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        activity.findViewById(R.id.tvLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("移动网络未开启", ShadowToast.getTextOfLatestToast());
        // Consent is kept as the string "true", which the launcher reads on later starts.
        assertEquals("true", SharedPreferencesUtils.getString(app, "isFirstEnter", ""));

        activity.findViewById(R.id.ivPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAStoredTokenTheLauncherStopsAnUnpaidUserAtThePayGate() throws Exception {
        server.logIn("13800000002");
        // Built with no intent, as after a plain launch with a stored session.
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // It finishes before the HTTP reply arrives, so the gate intent is only recorded after the
        // wait below.
        assertTrue(activity.isFinishing());
        ServerRule.awaitHttp();
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherPayActivity.class.getName(), gate.getComponent().getClassName());
        // The price config travels as a Serializable bean, and both prices are strings: "99" here
        // is shown as "(99)" on the gate.
        LauncherPayConfigBean price = (LauncherPayConfigBean) gate.getSerializableExtra("pay_data");
        assertEquals("9.9", price.frontMoney);
        assertEquals("99", price.originallyMoney);
    }
}

/*
 * Runs RegisterActivity against the ServerRule server in two ways. The first sends the SMS code
 * and submits a code sure to differ from the real one, which must give an error toast and no
 * navigation. It then submits the real code and expects a stored token, the profile form, and a
 * password login that works with the new credentials. The second lets the account be created and
 * completes its profile on the server before the app's follow-up calls finish. The app therefore
 * routes to the pay gate and logs into IM as that user.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String PHONE = "13800000022";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void registeringBySmsCodeLogsInAndOpensTheProfileForm() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        // The click makes the server record a code for PHONE, and the wait lets it be read back
        // below.
        activity.findViewById(R.id.tv_get_code).performClick();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.ed_password)).setText("abc123");
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);

        ((EditText) activity.findViewById(R.id.et_Code)).setText("000000".equals(server.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        activity.findViewById(R.id.tv_register).performClick();
        ServerRule.awaitHttp();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_Code)).setText(server.server.lastSmsCode(PHONE));
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_register).performClick();
        ServerRule.awaitHttp();

        assertEquals(PerfecttheinformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token is stored on a successful registration before the profile form opens.
        assertEquals(32, SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "").length());
        // A password login (loginType "1") with the MD5 of the same password returning code 0
        // shows that registration saved it.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_login, "loginname", PHONE, "password", Md5Utils.md5("abc123"),
                "loginType", "1").getInt("code"));
    }

    @Test
    public void anAccountWithItsProfileDoneLogsIntoImOnTheWayToTheMainShell() throws Exception {
        // The logout's outcome is ignored; it only clears any IM session before this test.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {   // no IM login left by other tests
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.tv_get_code).performClick();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.ed_password)).setText("abc123");
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_Code)).setText(server.server.lastSmsCode(PHONE));
        activity.findViewById(R.id.tv_register).performClick();
        // The wait stops once the account exists, so the profile can be completed before the app's
        // login reaches the server.
        ServerRule.awaitAnswers();   // the account is made; before the app logs in, its profile is completed elsewhere
        // register returns the server id, which is used below to read this user's tengxuncode; "1"
        // is the sex value.
        int id = server.register(PHONE, "1", "新人");
        // Lets the app's remaining calls finish against the completed profile.
        ServerRule.awaitHttp();

        Intent next = shadowOf(activity).getNextStartedActivity();   // the main shell lies behind the pay gate
        assertEquals(LauncherPayActivity.class.getName(), next.getComponent().getClassName());
        // The IM user ID must equal the server's tengxuncode for this account.
        assertEquals(server.user(id).get("tengxuncode"), V2TIMManager.getInstance().getLoginUser());
    }
}

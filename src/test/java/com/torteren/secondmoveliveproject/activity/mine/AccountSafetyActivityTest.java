/*
 * Walks from settings to account safety and then to its two rows. The user JSON from
 * APP_getMessage is saved in UserInfoStore before SettingActivity is built. The password row only
 * opens AmendPassWordActivity. The pay-password row opens SetPayPassWordActivity, whose commit
 * sends the six digits typed. The result is checked against the "_payPassword" field of the
 * server's user record.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class AccountSafetyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void itsRowsChangeThePasswordAndSetThePayPassword() throws Exception {
        // The id is kept to read the server's user record at the end.
        int id = server.logIn("13800000036").getJSONObject("user").getInt("id");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Lets the settings screen's own requests answer before the row is clicked.
        ServerRule.awaitHttp();
        settings.findViewById(R.id.ll_accountSafety).performClick();
        // Built from the intent the row started, so any extras reach the screen.
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        safety.findViewById(R.id.ll_amendPassWord).performClick();
        assertEquals(AmendPassWordActivity.class.getName(), shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
        safety.findViewById(R.id.ll_payPassWord).performClick();
        Intent open = shadowOf(safety).getNextStartedActivity();
        SetPayPassWordActivity pay = Robolectric.buildActivity(SetPayPassWordActivity.class, open).setup().get();
        ((EditText) pay.findViewById(R.id.et_PwdEditText)).setText("246810");
        pay.findViewById(R.id.tv_Commit).performClick();
        ServerRule.awaitHttp();
        // The server record holds the pay password exactly as typed.
        assertEquals("246810", server.user(id).get("_payPassword"));
    }
}

/*
 * Checks the function settings screen for a newly registered woman. Her server profile is saved
 * before the activity is built, which gives the unverified status text and the hidden say-hi row.
 * The charge settings row starts ChargeSettingsActivity. The do-not-disturb switch flips the
 * server's isdisturb between 2 (open drawable) and 1 (closed drawable), and the second test taps
 * it twice to come back to 1.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class FunctionSetActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWomanGetsHerSettingsRowsAndTogglesDoNotDisturb() throws Exception {
        server.register("13800000058", "2", "小红");
        // The saved profile is the server's own APP_getMessage reply, so the screen starts from
        // exactly the server's values.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        FunctionSetActivity activity = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();
        // A fresh account reports the unverified text.
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.auth_status)).getText().toString());
        // The say-hi row is hidden for this account.
        assertEquals(View.GONE, activity.findViewById(R.id.say_hi).getVisibility());

        activity.findViewById(R.id.charge_settings).performClick();
        assertEquals(ChargeSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A single tap sends the toggle request; awaitHttp lets it finish before the server is
        // read back.
        activity.findViewById(R.id.disturb_switch).performClick();
        ServerRule.awaitHttp();
        // After one tap isdisturb is 2, which pairs with the open drawable checked next.
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));
        // getCreatedFromResId shows which drawable resource the switch image was last given.
        assertEquals(R.drawable.mine_switch_open, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.disturb_switch)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSecondTapOnDoNotDisturbTurnsItOffAgain() throws Exception {
        server.register("13800000059", "2", "小兰");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        FunctionSetActivity activity = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();

        activity.findViewById(R.id.disturb_switch).performClick();
        ServerRule.awaitHttp();
        // The second tap starts from the on state (2) and must return isdisturb to 1 and show the
        // closed drawable.
        activity.findViewById(R.id.disturb_switch).performClick();
        ServerRule.awaitHttp();
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));
        assertEquals(R.drawable.mine_switch_close, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.disturb_switch)).getDrawable()).getCreatedFromResId());
    }
}

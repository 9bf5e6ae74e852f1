/*
 * Tests the settings screen for one logged-in user. Before each test, the user's profile from the
 * message endpoint is stored locally and the screen is built. The tests check that the gift and
 * nearby switches are saved on the server and in UserIdProvider, and that the version check shows
 * an up-to-date toast. They also check that sign-out goes through a confirm dialog, clears the
 * token and starts QuickLoginActivity. The last test checks that private settings lead to
 * VipNewActivity until the profile is filled in with sex "2".
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private SettingActivity activity;

    @Before
    public void open() throws Exception {
        server.logIn("13800000003");
        // The profile is saved before the activity is built, so anything the screen reads during
        // setup already sees it.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits for requests started while the screen opens, so each test starts from a settled
        // screen.
        ServerRule.awaitHttp();
    }

    @Test
    public void theGiftAndNearbySwitchesAreSavedOnTheServer() throws Exception {
        activity.findViewById(R.id.ll_switch).performClick();
        // Each click waits for its request before the next one, so the two saves reach the server
        // one after the other.
        ServerRule.awaitHttp();
        activity.findViewById(R.id.ll_fujingongneng).performClick();
        ServerRule.awaitHttp();

        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        // After one tap each, the server has giftfunction "2" and anonymous 1. The gift setting
        // held by UserIdProvider is "2" as well, so the switch updates the local copy too.
        assertEquals("2", me.getString("giftfunction"));
        assertEquals(1, me.getInt("anonymous"));
        assertEquals("2", UserIdProvider.getGiftSetting());
    }

    @Test
    public void theVersionCheckSaysWhenTheAppIsUpToDate() throws Exception {
        activity.findViewById(R.id.ll_appVersionUpdata).performClick();
        ServerRule.awaitHttp();
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingOutClearsTheTokenAndReturnsToTheLauncher() {
        activity.findViewById(R.id.tv_exitLogin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button before the token and the next
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The token read back equals the default passed in, so the stored token was removed or
        // emptied.
        assertEquals("", SharedPreferencesUtils.getString(activity, "token", ""));
        assertTrue(activity.isFinishing());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privateSettingsAreForVipsAndWomenOthersAreOfferedVip() throws Exception {
        activity.findViewById(R.id.llPrivateSetting).performClick();
        // With the profile as first stored, the tap offers VIP instead of opening the private
        // settings.
        assertEquals(VipNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame

        // The profile is filled in on the server and the refreshed copy is stored locally. No
        // awaitHttp comes between the next tap and the check, so the screen decides from the
        // stored profile.
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红");
        UserInfoStore.saveUserInfoJson(activity, server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        activity.findViewById(R.id.llPrivateSetting).performClick();
        assertEquals(PrivateSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

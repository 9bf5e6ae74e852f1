/*
 * Tests the mine tab MineFourFragmentCSSJ1 against the test server. It covers the profile and the
 * sign-in reward, the disturb switch, the account write-off, and the prompt asking a woman to
 * complete her profile. open and click share the activity and fragment fields, so open must run
 * before click. click waits for requests and returns the next started intent. Assertions read
 * state back from the server or from Robolectric's shadows after each action.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MineFourFragmentCSSJ1Test {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by open, or directly in the last test, and read by click.
     */
    private FragmentActivity activity;
    private MineFourFragmentCSSJ1 fragment;

    private void open() throws InterruptedException {
        fragment = new MineFourFragmentCSSJ1();
        activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();
    }

    /**
     * getNextStartedActivity gives null when the click started nothing. The sign-in and disturb
     * clicks ignore the result.
     */
    private Intent click(int id) throws InterruptedException {
        fragment.requireView().findViewById(id).performClick();
        ServerRule.awaitHttp();   // also lets ButterKnife take the next click
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileSignsInForGoldAndOpensItsRows() throws Exception {
        // The session's user object supplies the nickname the profile must show.
        JSONObject me = server.logIn("13800000041").getJSONObject("user");
        open();
        assertEquals(me.getString("nick"), ((TextView) fragment.requireView().findViewById(R.id.tv_nicheng)).getText().toString());

        click(R.id.ll_signIn);
        // One sign-in grants 10 gold: the dialog title mentions 10金币 and the wallet's jinbi reads
        // 10.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_sign)).getText().toString().contains("10金币"));
        assertEquals(10, server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").getInt("jinbi"));

        assertEquals(MyWalletActivity.class.getName(), click(R.id.ll_myWallet).getComponent().getClassName());
        assertEquals(VipNewActivity.class.getName(), click(R.id.ll_vip).getComponent().getClassName());
        // The edit-data row is checked by its isSelfOrOther extra, which must be self, rather than
        // by class.
        assertEquals("self", click(R.id.ll_editData).getStringExtra("isSelfOrOther"));
        assertEquals(YouthModeOpenActivity.class.getName(), click(R.id.llYouthMode).getComponent().getClassName());
    }

    @Test
    public void theDisturbSwitchIsSavedOnTheServer() throws Exception {
        server.logIn("13800000042");
        open();
        // After one toggle the server's isdisturb reads 2 and the switch shows the
        // mine_switch_open drawable.
        click(R.id.iv_disturb);
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));
        ImageView sw = fragment.requireView().findViewById(R.id.iv_disturb);
        assertEquals(R.drawable.mine_switch_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void writingOffTheAccountEndsTheSessionAndItsTokenLogsOutNextTime() throws Exception {
        // The token is kept so it can be put back after the write-off.
        String token = server.logIn("13800000043").getString("token");
        open();
        // The write-off asks for confirmation, which the positive button below gives.
        click(R.id.llLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.awaitHttp();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides opening quick login, the host finishes and the stored token is emptied.
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPreferencesUtils.getString(activity, "token", ""));

        SharedPreferencesUtils.saveString(activity, "token", token);   // the server forgot it: 1001
        // Opening the tab again with the old token must route to quick login once more.
        open();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWomanWithAnEmptyProfileIsAskedToCompleteItUntilTheRefreshSeesWhatSheAdded() throws Exception {
        server.register("13800000044", "2", "小红");
        // The profile is stored and the tab is added by hand instead of through FragmentHost, so
        // the host controller is kept for the pause and resume below.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = new MineFourFragmentCSSJ1();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Dialog prompt = ShadowDialog.getLatestDialog();
        // The first prompt lists four missing parts: voice signature, profile photos, video wall
        // and signature.
        assertEquals("请完善语音签名，个人形象照片，视频墙，签名信息", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.findViewById(R.id.tv_confirm).performClick();
        assertEquals(EditDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.post(BaseNetWorkAllApi.APP_voiceAuth, "voice", "http://127.0.0.1/v.mp3", "seconds", "5");   // she submits a voice signature and a signature
        server.post(BaseNetWorkAllApi.APP_updateProfile, "mysign", "你好");
        host.pause().resume();   // back on the tab: its refresh
        ServerRule.awaitHttp();
        // A hide then show follows the refresh. The latest dialog after it lists only the two
        // parts still missing, since voice and signature were added on the server.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals("请完善个人形象照片，视频墙信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}

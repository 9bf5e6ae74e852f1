/*
 * Tests ThreeFragment hosted through ThreeFragmentCSTest.host. The woman's test watches the
 * server-side _matching marker. The marker is removed by hand before each heartbeat(), so only a
 * new report from the app can bring it back. register fills in the woman's profile, so tapping
 * auto hi reaches the mode dialog instead of a setup screen.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ThreeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWomanPicksAMatchModeAndTheHeartbeatReportsItUntilSheStops() throws Exception {
        int id = register("13800000151", "2");
        ThreeFragment fragment = ThreeFragmentCSTest.host(new ThreeFragment());

        fragment.ll_auto_hi.performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        // Picking mode two starts matching; the server records this by setting _matching to "1".
        modes.findViewById(R.id.btn_mode_two).performClick();
        ServerRule.awaitHttp();
        assertEquals("匹配中", fragment.tv_auto_hi.getText().toString());
        assertEquals("1", server.user(id).get("_matching"));

        server.user(id).remove("_matching");
        heartbeat();
        assertEquals("1", server.user(id).get("_matching"));

        Thread.sleep(900);
        fragment.ll_auto_hi.performClick();
        assertEquals("匹配", fragment.tv_auto_hi.getText().toString());
        server.user(id).remove("_matching");
        heartbeat();
        // Once matching is stopped the heartbeat must report nothing, so the marker removed just
        // before stays absent.
        assertNull(server.user(id).get("_matching"));
    }

    /**
     * Moves the main looper's clock forward 31 seconds so any timed report comes due, then waits
     * for its HTTP call before the server is read.
     */
    private static void heartbeat() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ServerRule.awaitHttp();
    }

    @Test
    public void aManTurnsDoNotDisturbOnAndItIsSaved() throws Exception {
        register("13800000152", "1");
        ThreeFragment fragment = ThreeFragmentCSTest.host(new ThreeFragment());
        fragment.llDisturb.performClick();
        ServerRule.awaitHttp();
        assertEquals("匹配", fragment.tv_disturb_status.getText().toString());
        // For a man, one tap on the disturb row must flip the label and store isdisturb 2 on the
        // server.
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));
    }

    /** Registers and saves the profile; a woman's profile is complete (avatar, video wall, one-key hi) so matching isn't redirected. */
    private int register(String phone, String sex) throws Exception {
        int id = server.register(phone, sex, "用户" + phone);
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        // Only the copy saved on the device gets avatar, video, video state and one-key hi filled
        // in; the server's record of the user is left as registered.
        me.getJSONObject("data").put("pic", "a.jpg").put("video", "v.mp4").put("videostate", 1).put("oneChatstate", 1);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        return id;
    }
}

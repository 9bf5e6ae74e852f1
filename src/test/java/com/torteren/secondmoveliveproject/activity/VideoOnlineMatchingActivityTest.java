/*
 * Checks that online matching starts only when the balance pays for a minute of the chosen kind.
 * With 40 diamonds, video is refused with a recharge toast and no match state, while voice starts
 * a match.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class VideoOnlineMatchingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void matchingStartsOnlyWhenTheBalanceCoversAMinuteOfTheChosenKind() throws Exception {
        int id = server.logIn("13800000002").getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1998-01-01", "nicheng", "小明");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        server.user(id).put("diamonds", 40);

        // 视频 (type 2) needs 50 diamonds a minute, 语音 (type 1) 30
        start("2");
        assertEquals("钻石不足，请先充值", ShadowToast.getTextOfLatestToast());
        // _matching is the server's per-user record and stays unset when the balance check refuses
        // the match.
        assertNull(server.user(id).get("_matching"));

        start("1");
        assertEquals("2", server.user(id).get("_matching"));
    }

    /**
     * Builds a new matching screen for the given type and waits twice, so a request sent from the
     * first answer also completes before the caller checks the result.
     */
    private void start(String type) throws InterruptedException {
        Robolectric.buildActivity(VideoOnlineMatchingActivity.class, new Intent().putExtra("type", type)).setup();
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();
    }
}

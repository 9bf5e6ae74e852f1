/*
 * Checks ThreeFragmentCSSJ for a newly registered woman whose profile has been saved, hosting it
 * through ThreeFragmentCSTest.host. Tapping the disturb row must flip its label and store
 * isdisturb 2 on the server. Tapping auto hi before any greeting exists must open
 * GreetingActivity.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ThreeFragmentCSSJTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void matchingIsTurnedOffAndAutoHiWithoutAGreetingOpensTheGreetingSetup() throws Exception {
        server.register("13800000161", "2", "小红");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        ThreeFragmentCSSJ fragment = ThreeFragmentCSTest.host(new ThreeFragmentCSSJ());
        // A new profile starts with matching on, shown as 匹配中; after the tap the label must read
        // 匹配.
        assertEquals("匹配中", fragment.tv_disturb_status.getText().toString());

        fragment.llDisturb.performClick();
        ServerRule.awaitHttp();
        assertEquals("匹配", fragment.tv_disturb_status.getText().toString());
        // The server is read back directly, so the check covers what was stored and not only what
        // the label shows.
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));

        fragment.ll_auto_hi.performClick();
        ServerRule.awaitHttp();
        assertEquals(GreetingActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}

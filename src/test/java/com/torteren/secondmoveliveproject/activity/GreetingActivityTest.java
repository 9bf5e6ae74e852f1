/*
 * Drives the auto-greeting setup from the message tab, with ThreeFragmentCS hosted inside
 * AboutUsActivity. With no greetings, tapping auto-hi starts GreetingActivity. There an empty
 * entry gets the prompt toast and a typed greeting becomes the first adapter item. Tapping auto-hi
 * again then shows the "turned on" toast and sets the server's aiSayHi to 1.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.torteren.secondmoveliveproject.fragment.ThreeFragmentCS;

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
public class GreetingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTextGreetingAddedFromTheMessageTabLetsAutoHiTurnOn() throws Exception {
        int id = server.register("13800002805", "2", "小美");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ThreeFragmentCS tab = new ThreeFragmentCS();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab's own startup requests finish before its row is tapped.
        ServerRule.awaitHttp();
        tab.requireView().findViewById(R.id.ll_auto_hi).performClick();
        // This first tap, made while the user has no greeting, leads to the GreetingActivity start
        // that is read next.
        ServerRule.awaitHttp();

        GreetingActivity activity = Robolectric.buildActivity(GreetingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ServerRule.awaitHttp();
        // A new account starts with no greetings.
        assertEquals(0, activity.adapter.getItemCount());
        // With the field empty, add only gives the prompt toast.
        activity.findViewById(R.id.tv_add).performClick();
        ServerRule.awaitHttp();
        assertEquals("请输入欢迎语", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_greeting)).setText("你好，很高兴认识你");
        activity.findViewById(R.id.tv_add).performClick();
        ServerRule.awaitHttp();
        // The greeting text comes back as the content of the adapter's first item.
        assertEquals("你好，很高兴认识你", activity.adapter.getItems().get(0).getContent());

        // The same row is tapped again now that a greeting exists, and this time it switches auto
        // matching on instead of opening the editor.
        tab.requireView().findViewById(R.id.ll_auto_hi).performClick();
        ServerRule.awaitHttp();
        assertEquals("自动匹配已打开", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) server.user(id).get("aiSayHi")).intValue());
    }
}

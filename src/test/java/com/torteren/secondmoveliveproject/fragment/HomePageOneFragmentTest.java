/*
 * Drives the home tab end to end against the test server. 小红 is registered, the session switches
 * to 13800000121, his profile is completed and stored, and then the fragment is shown. The single
 * test clicks sign-in, the online video entry, the user search and the online notice in that
 * order. It checks a toast and the balance, the started activities, and finally the friend pager's
 * second page. Each click that sends a request is followed by ServerRule.awaitHttp, so the
 * asserted state reflects the answered call.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class HomePageOneFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theHomePageSignsInOpensMatchAndSearchAndPagesToWhoIsOnline() throws Exception {
        // 小红 is registered first, so that the online page reached at the end has a row whose
        // nickname can be asserted.
        server.register("13800000122", "2", "小红");
        server.logIn("13800000121");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        // Stored before the fragment is created, so anything the fragment reads from UserInfoStore
        // at start already holds the completed profile.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        HomePageOneFragment fragment = new HomePageOneFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        activity.findViewById(R.id.rl_signin).performClick();
        ServerRule.awaitHttp();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The sign-in is also checked on the server: the balance read back after the one sign-in
        // must be exactly 1 diamond.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));

        activity.findViewById(R.id.rl_OnlineVideo).performClick();
        // getNextStartedActivity consumes the queued intent, so the search click's intent below is
        // the next one read.
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoOnlineMatchingActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2", match.getStringExtra("type"));
        // Lets any request started by the match click settle before the next click.
        ServerRule.awaitHttp();
        activity.findViewById(R.id.ll_searchUser).performClick();
        assertEquals(CircleSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ServerRule.awaitHttp();

        activity.findViewById(R.id.ll_online_notify).performClick();
        ServerRule.awaitHttp();
        ViewPager pager = activity.findViewById(R.id.vp_friend);
        assertEquals(1, pager.getCurrentItem());
        // The activity's first fragment is the home tab. Its child manager holds the pager pages
        // under the FragmentPagerAdapter tag "android:switcher:<pager id>:<position>", so position
        // 1 is the page the notice click switched to.
        RecyclerView online = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_friend + ":1").getView().findViewById(R.id.recy_hotView);
        // A RecyclerView creates no rows until it is measured and laid out; 480x800 gives room for
        // the first row.
        online.measure(0, 0);
        online.layout(0, 0, 480, 800);
        assertEquals("小红", ((TextView) online.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
    }
}

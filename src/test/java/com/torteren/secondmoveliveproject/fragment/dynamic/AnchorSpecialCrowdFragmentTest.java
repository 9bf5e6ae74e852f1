/*
 * Checks that AnchorSpecialCrowdFragment builds one page per category and that a category page
 * lists the matching dynamic. In both tests the user sets the definition 喜欢旅行和美食 and posts one
 * dynamic, which is then expected on the page at index 1. The first test hosts the fragment alone
 * and feeds it the categories through a CertificationAuditViewModel request. The second reaches it
 * as page 2 of the home tab in MainActivity with appType 4. BaseAppLication.cachedStrings is
 * cleared before and after that run.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivityTest;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import config.AppConfig;
import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;
import viewmodel.CertificationAuditViewModel;

@RunWith(RobolectricTestRunner.class)
public class AnchorSpecialCrowdFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachCategoryTabPagesToItsOwnDynamics() throws Exception {
        server.logIn("13800000081");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红", "definition", "喜欢旅行和美食");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "周末去爬山", "image", "", "city", "");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        AnchorSpecialCrowdFragment fragment = new AnchorSpecialCrowdFragment();
        fragment.setArguments(new Bundle());
        FragmentHost.show(fragment);
        // The fragment shows no pages until this request delivers the category titles; awaitHttp
        // then lets each new page load its list.
        new CertificationAuditViewModel().requestData(); // the category titles arrive and the pages are built
        ServerRule.awaitHttp();

        RecyclerView tabs = fragment.getView().findViewById(R.id.rv_class);
        // measure(0, 0) is an unspecified pass, and the 2000 px wide layout leaves room for the
        // tab rows, so child 1 exists to be clicked.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 2000, 100);
        tabs.getChildAt(1).performClick();
        ServerRule.awaitHttp();

        ViewPager pager = fragment.getView().findViewById(R.id.vp_dynamic);
        // Clicking tab 1 must move the pager to item 1, whose page is fragments.get(1).
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = fragment.fragments.get(1).getView().findViewById(R.id.recy_hotView);
        // Exactly the one dynamic posted during setup must be listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("周末去爬山", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theAnchorHomesThirdPageFetchesTheCategoriesAndPagesThem() throws Exception {
        server.logIn("13800000082");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红", "definition", "喜欢旅行和美食");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "周末去爬山", "image", "", "city", "");
        MainActivityTest.asLoggedIn(server);
        // The cache is emptied so the categories must be fetched from the server; after the run,
        // its size must equal the number of pages built.
        BaseAppLication.cachedStrings.clear();
        AppConfig.appType = 4;
        try {
            ShadowChoreographer.setPaused(true); // the special tab animates forever: frames only as the clock moves
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            frames();
            Fragment home = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
            ((ViewPager) home.getView().findViewById(R.id.vp_friend)).setCurrentItem(2);
            frames(); // the categories arrive and their pages are built
            frames();

            // The crowd fragment is a child of the home page, so it is looked up in the home
            // fragment's child manager under the pager tag for position 2.
            AnchorSpecialCrowdFragment crowd = (AnchorSpecialCrowdFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_friend + ":2");
            assertEquals(BaseAppLication.cachedStrings.size(), crowd.fragments.size());
            crowd.vpDynamic.setCurrentItem(1);
            frames();
            RecyclerView list = crowd.fragments.get(1).getView().findViewById(R.id.recy_hotView);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals("周末去爬山", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        } finally {
            AppConfig.appType = 1;
            BaseAppLication.cachedStrings.clear();
            // The choreographer is unpaused along with the static resets, so later tests in the
            // same process do not start with frames frozen.
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Answers the app's calls, then runs 100 ms of frames (their layout passes build the pages). */
    private static void frames() throws InterruptedException {
        // Waiting both before and after idling lets requests started by those frames be answered
        // before the next check.
        ServerRule.awaitHttp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ServerRule.awaitHttp();
    }
}

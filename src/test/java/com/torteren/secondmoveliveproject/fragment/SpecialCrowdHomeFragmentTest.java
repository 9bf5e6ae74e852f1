/*
 * Checks SpecialCrowdHomeFragment both on its own and as a tab of MainActivity. Its views animate
 * without end, so the choreographer is paused and time moves only through frames(). frames() first
 * lets pending HTTP calls finish and then runs 100 ms of main-looper work. The first test has one
 * user create a circle and a second user find it by its short code. The second test switches
 * AppConfig.appType and restores it, along with the static hasEnteredGroup flag, in a finally
 * block.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivityTest;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import config.AppConfig;
import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class SpecialCrowdHomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCircleFoundByItsCodeOpensItsJoinPageAndTheGalaxyOpensTheFullMessageList() throws Exception {
        server.logIn("13800000101");
        // The circle is created under the first login, so the later lookup by code is made by a
        // different user. The response's data object supplies both the shortId to type and the id
        // expected in the join intent.
        org.json.JSONObject circle = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "晨跑", "isMoney", "1").getJSONObject("data");
        server.logIn("13800000102");
        // The fragment reads the stored profile, so the second user's getMessage answer is saved
        // before the fragment is shown.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        ShadowChoreographer.setPaused(true); // the galaxy and the badge animate forever: frames only on demand
        SpecialCrowdHomeFragment fragment = new SpecialCrowdHomeFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        frames();

        // Setting the code text is enough to start the lookup. The following frames() answers it
        // and lets the fragment start CircleJoinActivity with the circle's id under the extra
        // circle_id.
        fragment.getCodeTv.setText(circle.getString("shortId"));
        frames();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleJoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(circle.getString("id"), join.getStringExtra("circle_id"));

        assertEquals(View.VISIBLE, fragment.group_main.getVisibility()); // the first-visit guide
        fragment.galaxyView.performClick();
        assertEquals(MessageFullActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the galaxy must also hide the guide that was visible before the click.
        assertEquals(View.GONE, fragment.group_main.getVisibility());
    }

    @Test
    public void theSpecialTabOfTheCsFlavourIsThisHomeAndItsGalaxyReachesTheMatchingPool() throws Exception {
        server.logIn("13800000103");
        MainActivityTest.asLoggedIn(server);
        ShadowChoreographer.setPaused(true);
        // appType 2 is set before MainActivity is built, so its tabs are created for that flavour
        // and ll_special leads to this home.
        AppConfig.appType = 2;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            frames();
            activity.findViewById(R.id.ll_special).performClick();
            frames();
            // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so
            // position 4 of view_pager is the page behind ll_special.
            Fragment special = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":4");
            assertEquals(SpecialCrowdHomeFragment.class, special.getClass());

            ((SpecialCrowdHomeFragment) special).galaxyView.performClick();
            assertEquals(MessageFullActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(true, SpecialCrowdHomeFragment.hasEnteredGroup); // the message tab rebuilds its list when it comes back
        } finally {
            // Both statics outlive the test, so they go back to their defaults even when an
            // assertion above fails.
            AppConfig.appType = 1;
            SpecialCrowdHomeFragment.hasEnteredGroup = false;
        }
    }

    /** Answers the app's calls, then runs 100 ms of frames (their layout passes release the queued callbacks). */
    private static void frames() throws InterruptedException {
        ServerRule.awaitHttp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

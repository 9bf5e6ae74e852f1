/*
 * Tests of the home recommend list under the flavour chosen by AppConfig.appType, as a man looking
 * at women. openAsMan logs in, completes a male profile, builds MainActivity with a paused
 * choreographer and reaches the recommend page through two levels of pager fragment tags. frames
 * answers requests and advances the clock by 100 ms, and row lays the list out so its first child
 * exists. appType is static, so the @After method puts it back to 1 for the next test.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppConfig;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void mainFlavour() {
        // Without this reset, the flavour set in openAsMan would stay in place for any test that
        // runs later in the same JVM.
        AppConfig.appType = 1;
    }

    @Test
    public void theCsHomeRecommendsAWomanToAManAndHiOpensTheChatWithHer() throws Exception {
        int her = server.register("13800000291", "2", "小红");
        // She is registered before the page is built, so she is in the users it asks for on its
        // first layout.
        HomeRecommendFragment page = openAsMan(2, "13800000292");

        View row = row(page);
        assertEquals("小红", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        row.findViewById(R.id.ll_hi).performClick();
        Intent chat = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by her tengxuncode from the server record, not by her numeric id.
        assertEquals(server.user(her).get("tengxuncode"), chat.getStringExtra("chatId"));
    }

    @Test
    public void aHeartWithoutDiamondsOnTheCssjHomeOffersARecharge() throws Exception {
        server.register("13800000293", "2", "小红");
        HomeRecommendFragment page = openAsMan(3, "13800000294");
        // With appType 3 the first home page is the CSSJ subclass, whose rows use different view
        // ids (tv_name_fj, rlHeart).
        assertEquals(HomeRecommendFragmentCSSJ.class, page.getClass());

        View row = row(page);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name_fj)).getText().toString());
        // The new man has no diamonds, so the heart brings up the dialog holding jewel_recycler,
        // and the heart itself stays visible.
        row.findViewById(R.id.rlHeart).performClick();
        frames();
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertNotNull(recharge.findViewById(R.id.jewel_recycler));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlHeart).getVisibility());
    }

    @Test
    public void aPaidHeartOnTheCssjHomeStaysAChatWhenTheRowIsBoundAgain() throws Exception {
        server.register("13800000295", "2", "小红");
        HomeRecommendFragment page = openAsMan(3, "13800000296");
        // The man's id comes from getMessage because openAsMan does not return it; 600 diamonds
        // are written straight into his server record.
        server.user(server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("id")).put("diamonds", 600);

        row(page).findViewById(R.id.rlHeart).performClick();
        frames();
        // Rebinding row 0 from the adapter's data shows that the paid state is kept in the item,
        // not only set on the old view.
        page.recy_viewFans.getAdapter().notifyItemChanged(0); // as when the row scrolls back on screen
        View row = row(page);
        assertEquals(View.GONE, row.findViewById(R.id.rlHeart).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvChat).getVisibility());
    }

    /** A man opens the main screen of the flavour; its home pager's first page is the recommend list. */
    private HomeRecommendFragment openAsMan(int appType, String phone) throws Exception {
        server.logIn(phone);
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        MainActivityTest.asLoggedIn(server);
        AppConfig.appType = appType;
        // While paused, frames run only as the looper clock advances, so idleFor in frames bounds
        // the work.
        ShadowChoreographer.setPaused(true); // the CS special tab animates forever: frames only as the clock moves
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames(); // the first layout builds the home pages, the recommend page asks for its users
        frames();
        // Pager fragments are tagged "android:switcher:<pager id>:<position>". Position 0 of
        // view_pager is the home fragment, and position 0 of its child vp_friend is the recommend
        // page.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        return (HomeRecommendFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_friend + ":0");
    }

    /** Answers the app's calls, then runs 100 ms of frames (a pending layout holds back the answers until its frame). */
    private static void frames() throws InterruptedException {
        ServerRule.awaitHttp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The second wait answers the requests sent by layouts that ran during those 100 ms.
        ServerRule.awaitHttp();
    }

    private static View row(HomeRecommendFragment page) {
        // measure(0, 0) passes unspecified sizes, and the fixed 480×1600 layout makes the
        // RecyclerView create its first child. Without a layout, getChildAt(0) returns null.
        page.recy_viewFans.measure(0, 0);
        page.recy_viewFans.layout(0, 0, 480, 1600);
        return page.recy_viewFans.getChildAt(0);
    }
}

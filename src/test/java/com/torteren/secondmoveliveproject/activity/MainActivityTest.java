/*
 * Tests the main screen. A "task" extra of "chat" opens pager page 2, and tab clicks move the
 * pager and select the tab icon. For AppConfig.appType 2 to 4, each of the four tabs shows that
 * type's own fragment class and resumes it. A new user with wxPayState 2 is offered the first
 * recharge, and confirming it opens a pay page that shows the price and an unpaid state.
 * asLoggedIn is public and static and recreates the state that login leaves behind.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.fragment.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import config.AppConfig;
import dao.DatabaseManager;
import dao.UserDataEntity;
import okhttp3.Request;
import okhttp3.Response;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTaskExtraAndTheTabsSwitchThePages() throws Exception {
        logIn();
        // The "chat" task selects pager index 2.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("task", "chat")).setup().get();
        ServerRule.awaitHttp();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.ll_tab4).performClick();
        // Tab 4 maps to zero-based pager index 3.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.iv_tab4).isSelected());
        // Draining the main looper runs any posted work before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachAppTypeOpensItsFlavourOfTheTabs() throws Exception {
        logIn();
        // Rows are indexed by appType minus 2 and columns by tab position; for example, type 3 and
        // tab 1 expect HotDynamicNewFragmentSCSJ.
        Class<?>[][] flavours = {
                {HomePageOneFragment.class, DRDynamicNewFragment.class, ThreeFragmentCS.class, MineFourFragmentCS.class},
                {HomePageFragmentCSSJ.class, HotDynamicNewFragmentSCSJ.class, ThreeFragmentCSSJ.class, MineFourFragmentCSSJ1.class},
                {HomePageAnchorFragment.class, DRDynamicNewFragment.class, ThreeFragment.class, MineFourFragmentCSSJ1.class}};
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4};
        ShadowChoreographer.setPaused(true); // the special tab of types 2 and 4 animates forever: frames only as the clock moves
        try {
            for (int type = 2; type <= 4; type++) {
                // appType is a static setting, so it is set before each activity is built; the
                // finally block puts it back to 1 for later tests.
                AppConfig.appType = type;
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                ServerRule.awaitHttp();
                // With the choreographer paused, advancing the clock 100 ms runs only the frames
                // and tasks that fall due in that window, so the endless animation cannot stall
                // idling.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (int tab = 0; tab < 4; tab++) {
                    activity.findViewById(tabs[tab]).performClick();
                    ServerRule.awaitHttp();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The pager's fragments use the tag "android:switcher:" plus the pager id plus
                    // the position, so each tab's fragment can be looked up by position.
                    Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
                    assertEquals(flavours[type - 2][tab], shown.getClass());
                    // Being resumed shows that the page is the active one, not just created.
                    assertTrue(shown.isResumed());
                }
            }
        } finally {
            AppConfig.appType = 1;
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void aNewUserIsOfferedTheFirstRechargeAndConfirmingOrdersItAtItsPrice() throws Exception {
        int id = server.logIn("13800000040").getJSONObject("user").getInt("id");
        server.user(id).put("wxPayState", 2);   // WeChat through H5
        asLoggedIn(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.awaitHttp();
        // A new user sees the first-recharge entry on the main screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_first_recharge_layout).getVisibility());

        activity.findViewById(R.id.av_first_recharge).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button carries the price, 6.
        assertEquals("6元获取", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        // Picks the pay button with this id before confirming, in the H5 mode set above.
        dialog.findViewById(R.id.ll_we_chat_pay_btn).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        assertFalse(dialog.isShowing());
        Intent pay;
        // Other activities may be started first, so intents are skipped until the ACTION_VIEW one
        // that opens the pay page URL.
        do {
            pay = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(pay.getAction()));
        // The page is fetched with the app's own OkHttp client; try-with-resources closes the
        // response.
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            // The HTML is passed as the failure message so a mismatch shows the whole page.
            assertTrue(html, html.contains("金额 ￥6.0") && html.contains("未支付"));
        }
    }

    private void logIn() throws Exception {
        server.logIn("13800000005");
        asLoggedIn(server);
    }

    /** What the login page leaves for the main screen after the current login: the profile and the local user row. */
    public static void asLoggedIn(ServerRule server) throws Exception {
        // The profile is the server's current APP_getMessage reply for whoever logged in last.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // 登录页登录成功时把用户写入本地库（USER_DATA_BEAN）
        UserDataEntity user = new UserDataEntity();
        // States 1 and sex "1" make the local row a logged-in man.
        user.setStates(1);
        user.setSex("1");
        DatabaseManager.open(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getStore().insert(user);
        // 缘分池页一创建就播放背景音乐：宿主里给媒体一个时长
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}

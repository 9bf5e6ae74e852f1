/*
 * Exercises the online-video list against the test server, hosted in an activity built by
 * FragmentHost. One test calls a listed woman, then expects a refusal toast after she turns video
 * off. Another leaves during call setup and expects no toast. A third recovers the list on resume
 * after a first load failed on an expired token. The last pulls up at the list end to load a
 * second page. layOut forces a RecyclerView measure and layout so its first cell exists to click.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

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
public class HomeOnlineVideoFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aVideoCallIsStartedFromTheOnlineListOnlyWhenTheOtherSideTakesVideo() throws Exception {
        server.register("13800000092", "2", "小红");
        server.logIn("13800000091");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        // Stores the caller's completed profile locally before the fragment loads.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        HomeOnlineVideoFragment fragment = new HomeOnlineVideoFragment();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        RecyclerView list = fragment.getView().findViewById(R.id.recy_hotView);
        View cell = layOut(list);
        assertEquals("小红", ((TextView) cell.findViewById(R.id.tv_nickname)).getText().toString());
        cell.findViewById(R.id.btn_call).performClick(); // call status → balance → match check → TUICallKit
        ServerRule.awaitHttp();
        // The end-of-call toast shows the flow passed every check and reached the call.
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());

        server.logIn("13800000092");
        server.post(BaseNetWorkAllApi.App_updateMessageStatus, "type", "2"); // she turns video off
        server.logIn("13800000091");
        Thread.sleep(900); // past the verification check's fast-click window
        layOut(list).findViewById(R.id.btn_call).performClick();
        ServerRule.awaitHttp();
        // With her video status off, the same click stops at the match check with this refusal.
        assertEquals("对方未开通视频通话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheMatchAnswerStartsNoCall() throws Exception {
        server.register("13800000092", "2", "小红");
        server.logIn("13800000091");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        HomeOnlineVideoFragment fragment = new HomeOnlineVideoFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        layOut(fragment.recy_hotView).findViewById(R.id.btn_call).performClick();
        // one answer at a time until the match check is sent (its loading shows), then leave
        for (int i = 0; i < 500 && (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Removing the fragment while the match check is in flight must stop the flow from showing
        // any toast once the answer arrives.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ServerRule.awaitHttp();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListShowsAgainWhenAResumeLoadsItAfterAFailedFirstLoad() throws Exception {
        server.register("13800000092", "2", "小红");
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "expired"); // the first load fails
        HomeOnlineVideoFragment fragment = new HomeOnlineVideoFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        server.logIn("13800000091");
        // Stepping the max lifecycle down to STARTED and back up to RESUMED replays onResume,
        // which reloads the list now that the session is valid.
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        ServerRule.awaitHttp();
        // Only one other user is registered, so the reload yields exactly one row.
        assertEquals(1, fragment.dataList.size());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.smartrefreshlayout).getVisibility());
    }

    @Test
    public void pullingUpAtTheEndOfTheListLoadsTheNextPage() throws Exception {
        // Registers eleven women, with i from 10 to 20 appended to the phone prefix; a page holds
        // ten, so one is left over for page two.
        for (int i = 10; i <= 20; i++) server.register("138000001" + i, "2", "用户" + i);
        server.logIn("13800000091");
        HomeOnlineVideoFragment fragment = new HomeOnlineVideoFragment();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();
        assertEquals(10, fragment.dataList.size());

        fragment.recy_hotView.scrollBy(0, 100000); // to the end, then a pull up
        View layout = fragment.getView().findViewById(R.id.smartrefreshlayout);
        long t = SystemClock.uptimeMillis();
        // A down at y 400, a move to y 100 and an up form a 300-pixel upward drag on the refresh
        // layout, which triggers its load-more.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        ServerRule.awaitHttp();
        assertEquals(11, fragment.dataList.size());
    }

    private static View layOut(RecyclerView list) {
        // Measuring with spec 0 and laying out at 480 by 800 makes the RecyclerView bind rows
        // without a real window; the first child is the top cell.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }
}

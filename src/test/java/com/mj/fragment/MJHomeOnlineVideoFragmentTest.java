package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.ClickThrottle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FragmentHost;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MJHomeOnlineVideoFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theGridShowsOnlineUsersOfTheOtherSex() throws Exception {
        server.register("13800000002", "2", "小红");
        server.register("13800000003", "1", "小明");
        server.register("13800000001", "1", "我");

        MJHomeOnlineVideoFragment fragment = showVideoGrid();

        RecyclerView grid = fragment.getView().findViewById(R.id.recy_hotView);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals("小红", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("视频通话", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_call_text)).getText().toString());
    }

    @Test
    public void anEmptyGridShowsTheEmptyPage() throws Exception {
        server.register("13800000161", "1", "我");

        View view = showVideoGrid().getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.state_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.smartrefreshlayout).getVisibility());
    }

    @Test
    public void aVideoCallFromTheGridStartsOnlyWhileIAmNotBusy() throws Exception {
        server.register("13800000132", "2", "小红");
        server.register("13800000131", "1", "我");
        userinfo.UserInfoStore.saveUserInfoJson(org.robolectric.RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        MJHomeOnlineVideoFragment fragment = showVideoGrid();
        RecyclerView grid = fragment.getView().findViewById(R.id.recy_hotView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);

        grid.getChildAt(0).findViewById(R.id.btn_call).performClick(); // call status → balance → am I free → TUICallKit
        ServerRule.awaitHttp();
        assertEquals("通话已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        server.post(BaseNetWorkAllApi.ROOM_CALL_STATE, "callState", "calling"); // I am in another call
        Thread.sleep(900); // past the verification check's fast-click window
        grid.getChildAt(0).findViewById(R.id.btn_call).performClick();
        ServerRule.awaitHttp();
        assertEquals("对方忙！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallLeftBeforeItsRepliesArriveDoesNotStart() throws Exception {
        server.register("13800000172", "2", "小红");
        server.register("13800000171", "1", "我");
        userinfo.UserInfoStore.saveUserInfoJson(org.robolectric.RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        MJHomeOnlineVideoFragment fragment = showVideoGrid();
        RecyclerView grid = fragment.getView().findViewById(R.id.recy_hotView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);

        grid.getChildAt(0).findViewById(R.id.btn_call).performClick();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow(); // I leave the screen
        ServerRule.awaitHttp();
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVoiceCallGoesToAUserWithVoiceOnAndVideoOff() throws Exception {
        int her = server.register("13800000142", "2", "小红");
        server.register("13800000141", "1", "我");
        server.user(her).put("videoStatus", 2);
        userinfo.UserInfoStore.saveUserInfoJson(org.robolectric.RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        RecyclerView grid = showGrid("2").getView().findViewById(R.id.recy_hotView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);

        grid.getChildAt(0).findViewById(R.id.btn_call).performClick();
        ServerRule.awaitHttp();
        assertEquals("通话已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullSkippedAsAFastRepeatStillEndsTheRefresh() throws Exception {
        server.register("13800000152", "2", "小红");
        server.register("13800000151", "1", "我");
        SmartRefreshLayout layout = showVideoGrid().getView().findViewById(R.id.smartrefreshlayout);

        ClickThrottle.lastClickTime = System.currentTimeMillis(); // another request just went out
        layout.autoRefresh();
        assertTrue(layout.autoRefresh()); // the next pull starts, so the skipped one has ended
    }

    /** The grid as the home tab shows it for type "1" (video). */
    private static MJHomeOnlineVideoFragment showVideoGrid() throws InterruptedException {
        return showGrid("1");
    }

    /** The grid as the home tab shows it for the type: "1" video, "2" voice. */
    private static MJHomeOnlineVideoFragment showGrid(String type) throws InterruptedException {
        MJHomeOnlineVideoFragment fragment = new MJHomeOnlineVideoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();
        return fragment;
    }
}

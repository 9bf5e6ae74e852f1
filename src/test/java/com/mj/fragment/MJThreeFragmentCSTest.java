package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.SingleRoomActivity;
import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.trtc.TRTCCloud;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.torteren.secondmoveliveproject.fragment.MatchListFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import call.CallManager;
import databinding.ItemMatchListBinding;
import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MJThreeFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aManWithFreeMinutesMatchesAtOnceAndCanStopBeingMatched() throws Exception {
        server.register("13800000171", "1", "小明");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        me.getJSONObject("data").put("freetime", 3);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        MJThreeFragmentCS fragment = new MJThreeFragmentCS();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();

        fragment.ivClose.performClick(); // the match panel folds to its side icon and back
        assertEquals(View.GONE, fragment.clMatchLayout.getVisibility());
        fragment.ivMatchSide.performClick();
        assertEquals(View.VISIBLE, fragment.clMatchLayout.getVisibility());

        fragment.llRecommend.performClick();
        assertTrue(fragment.matchDialog.getDialog().isShowing());
        fragment.matchDialog.getDialog().findViewById(R.id.iv_ring).clearAnimation();

        fragment.llDisturb.performClick();
        ServerRule.awaitHttp();
        assertEquals("匹配", fragment.tv_disturb_status.getText().toString());
        assertEquals(2, UserInfoStore.getUserInfo(activity).getData().isdisturb);
    }

    private String manIm;

    @Test
    public void aWomanGrabbingTheMansRoomMovesHisScreenIntoItAndHerHangingUpTellsHim() throws Exception {
        int man = server.register("13800000172", "1", "小明");
        server.user(man).put("diamonds", 100);
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        manIm = me.getJSONObject("data").getString("tengxuncode");
        me.getJSONObject("data").put("freetime", 3);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        MJThreeFragmentCS fragment = new MJThreeFragmentCS();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();
        fragment.llRecommend.performClick();
        fragment.matchDialog.getDialog().findViewById(R.id.iv_ring).clearAnimation();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        fragment.matchDialog.getDialog().findViewById(R.id.btn_call).performClick();
        ServerRule.awaitHttp();
        int room = CallManager.getInstance().roomId;

        server.register("13800000173", "2", "小红");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        MatchListFragment matches = new MatchListFragment();
        FragmentActivity herActivity = FragmentHost.show(matches);
        ServerRule.awaitHttp();
        RecyclerView list = matches.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ItemMatchListBinding.bind(list.getChildAt(0)).btnGrab.performClick();
        ServerRule.awaitHttp();
        Intent grabbed = shadowOf(herActivity).getNextStartedActivity();
        ActivityController<SingleRoomActivity> herRoom = Robolectric.buildActivity(SingleRoomActivity.class, grabbed).setup();
        ServerRule.awaitHttp();
        assertEquals(SingleRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        List<String> told = new ArrayList<>();
        CallManager.getInstance().roomListener = (roomId, open) -> told.add(roomId + " " + open);
        herRoom.get().findViewById(R.id.tv_hang_up).performClick();
        herRoom.pause().stop().destroy();
        ServerRule.awaitHttp();
        assertEquals(Arrays.asList(room + " false"), told);
    }

    @After
    public void leaveTheRoom() {
        CallManager.getInstance().roomListener = null;
        CallManager.getInstance().release();
        if (manIm != null) TRTCCloud.sharedInstance().exitRoom(manIm);
    }
}

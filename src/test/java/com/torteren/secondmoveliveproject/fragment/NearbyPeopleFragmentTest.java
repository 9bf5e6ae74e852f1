/*
 * Tests the nearby list as shown to a man. The woman 小红 must be the one row, and beckoning her
 * depends on a saved greeting group and on his diamonds. showNearbyToAMan registers both users,
 * stores the man's profile and shows the fragment with CHAT_ID 1. layOut measures the list so its
 * first row exists. The second test saves a group and reloads groups through OneKeyHiViewModel
 * before beckoning, first without diamonds and then with 100.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;
import viewmodel.OneKeyHiViewModel;

@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void nearbyPeopleOfTheOtherSexAreListedAndWithoutAGroupBeckoningOpensTheGroupList() throws Exception {
        // A second man is registered, yet the list below holds one row, 小红.
        server.register("13800000003", "1", "小明");
        FragmentActivity activity = showNearbyToAMan();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = layOut(list);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Without a saved greeting group, beckoning opens the group list, where groups are made.
        row.findViewById(R.id.tv_beckon).performClick();
        assertEquals(OneKeyHiGroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedBeckonLeavesTheRowToBeckonAndAnAcceptedOneTurnsItToChat() throws Exception {
        RecyclerView list = showNearbyToAMan().findViewById(R.id.recycler_view);
        // Group ids 1,2 are saved and the groups reloaded, so beckoning no longer opens the group
        // list.
        server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, "ids", "1,2");
        new OneKeyHiViewModel().loadGroups();
        ServerRule.awaitHttp();

        // A man without diamonds gets the recharge dialog (1002) and the row stays 心动.
        layOut(list).findViewById(R.id.tv_beckon).performClick();
        ServerRule.awaitHttp();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, layOut(list).findViewById(R.id.tv_beckon).getVisibility());
        assertEquals(View.GONE, layOut(list).findViewById(R.id.tv_chat).getVisibility());

        // The man's id comes from the stored profile; giving him 100 diamonds lets the next beckon
        // go through.
        server.user(UserInfoStore.getUserInfo(RuntimeEnvironment.getApplication()).data.id).put("diamonds", 100);
        Thread.sleep(900); // past the verification check's fast-click window
        layOut(list).findViewById(R.id.tv_beckon).performClick();
        ServerRule.awaitHttp();
        assertEquals(View.VISIBLE, layOut(list).findViewById(R.id.tv_chat).getVisibility());
        // One accepted beckon costs 10 diamonds: 100 down to 90.
        assertEquals(90, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    /** 小红 and the logged-in man 我 (no diamonds) are registered; the nearby list of type 1 is shown to him. */
    private FragmentActivity showNearbyToAMan() throws Exception {
        server.register("13800000002", "2", "小红");
        server.register("13800000001", "1", "我");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        NearbyPeopleFragment fragment = new NearbyPeopleFragment();
        Bundle args = new Bundle();
        // Arguments are set before the fragment is shown, since a fragment's arguments cannot be
        // replaced once its state is saved.
        args.putInt(NearbyPeopleFragment.CHAT_ID, 1);
        fragment.setArguments(args);
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();
        return activity;
    }

    private static View layOut(RecyclerView list) {
        // measure(0, 0) passes unspecified sizes, and the 480x800 layout creates the first row,
        // which is returned. Callers lay the list out again after each click so they read the row
        // as rebound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }
}

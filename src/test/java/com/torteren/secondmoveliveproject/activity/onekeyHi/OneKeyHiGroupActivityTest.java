/*
 * Covers the saved greeting groups. Groups are saved straight to the server through
 * ONE_KEY_HI_GROUP_SAVE, and OneKeyHiGroupActivity then lists them. In edit mode a selected group
 * can be deleted, both on screen and on the server. Outside edit mode, tapping a group closes the
 * screen. NearbyPeopleFragment's beckon then sends that group's greeting, which the test checks in
 * the server's "chats" store.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.fragment.NearbyPeopleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class OneKeyHiGroupActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aSavedGroupIsListedAndDeletedInEditMode() throws Exception {
        server.logIn("13800000002");
        // Code 0 means the save was accepted. "1,2" puts two texts into one group.
        assertEquals(0, server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, "ids", "1,2").getInt("code"));

        OneKeyHiGroupActivity activity = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_edit).performClick();
        // measure(0, 0) is an unspecified measure. The layout that follows creates the row views
        // that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // In edit mode a row tap selects the group, and tv_action then deletes the selection.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_action).performClick();
        ServerRule.awaitHttp();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // The empty server list shows the delete reached the server, not just the adapter.
        assertEquals(0, server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUPS).getJSONArray("data").length());
    }

    @Test
    public void theTappedGroupIsTheOneNearbyBeckoningSends() throws Exception {
        server.register("13800000002", "2", "小红");
        // The second registration is given a diamond balance of 100, and its profile is then
        // stored locally.
        server.user(server.register("13800000001", "1", "我")).put("diamonds", 100);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // Two groups are saved in this order, one with text 1 and one with text 2, so row 1 below
        // is the second group.
        server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, "ids", "1");
        server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, "ids", "2");

        OneKeyHiGroupActivity activity = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView groups = activity.findViewById(R.id.recycler_view);
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 800);
        // Outside edit mode a tap chooses the group and finishes the screen.
        groups.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());

        NearbyPeopleFragment fragment = new NearbyPeopleFragment();
        Bundle args = new Bundle();
        // CHAT_ID is set to 1 in the fragment's arguments.
        args.putInt(NearbyPeopleFragment.CHAT_ID, 1);
        fragment.setArguments(args);
        // FragmentHost attaches the fragment. Its people list loads over HTTP, hence the wait
        // before measuring.
        RecyclerView people = FragmentHost.show(fragment).findViewById(R.id.recycler_view);
        ServerRule.awaitHttp();
        people.measure(0, 0);
        people.layout(0, 0, 480, 800);
        // The first person's beckon button sends the greeting.
        people.getChildAt(0).findViewById(R.id.tv_beckon).performClick();
        ServerRule.awaitHttp();

        // The server sent 小红 the second group's greeting (pick-up line 2), not the first's.
        List<Map<String, Object>> chats = (List<Map<String, Object>>) server.store("chats");
        // Exactly one chat is stored: the beckon sent one message.
        assertEquals(1, chats.size());
        assertEquals("看了你的资料，感觉我们很合得来", chats.get(0).get("content"));
    }
}

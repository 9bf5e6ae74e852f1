/*
 * Exercises the match list from a woman's side. A man with 100 diamonds creates a room, then a
 * woman registers and opens the list, which must hold that one room with its income rate. Her
 * first grab opens the room screen, and a second grab on the same row is refused with 房间已失效.
 * Logging back in as the man then shows his balance.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.SingleRoomActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.ItemMatchListBinding;
import testutil.FragmentHost;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWomanGrabsAMansRoomAndHePaysTheMinute() throws Exception {
        int man = register("13800000002", "1");
        server.user(man).put("diamonds", 100);
        server.post(BaseNetWorkAllApi.ROOM_CREATE);
        // Registered last, so the fragment runs as the woman; the man comes back only through
        // logIn at the end.
        register("13800000001", "2");

        MatchListFragment fragment = new MatchListFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row view is bound to its generated binding so the income text and grab button can be
        // reached by field.
        ItemMatchListBinding row = ItemMatchListBinding.bind(list.getChildAt(0));
        assertEquals("收入 25钻石/分钟", row.tvIncome.getText().toString());

        row.btnGrab.performClick();
        ServerRule.awaitHttp();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleRoomActivity.class.getName(), started.getComponent().getClassName());

        row.btnGrab.performClick();
        ServerRule.awaitHttp();
        assertEquals("房间已失效", ShadowToast.getTextOfLatestToast());

        server.logIn("13800000002");
        // His balance has dropped from the 100 set above to 50 by the end.
        assertEquals(50, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    /**
     * Registers with a nickname built from the phone, for example 用户13800000002, and returns the
     * server's user id.
     */
    private int register(String phone, String sex) throws Exception {
        return server.register(phone, sex, "用户" + phone);
    }
}

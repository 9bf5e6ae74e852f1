/*
 * Checks the day rank screen against a call set up on the test server. A man with 100 diamonds
 * opens a room and a woman enters it. The screen's top row must then name her with 50.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theGoddessDayRankShowsTheWomanWhoEarnedFromACall() throws Exception {
        // Each server.post acts as whoever registered or logged in last. The order of the register
        // calls therefore decides that the man creates the room and the woman enters it.
        int man = server.register("13800000002", "1", "小明");
        server.user(man).put("diamonds", 100);
        int room = server.post(BaseNetWorkAllApi.ROOM_CREATE).getJSONObject("data").getInt("roomId");
        server.register("13800000001", "2", "小红");
        server.post(BaseNetWorkAllApi.ROOM_ENTER, "roomId", String.valueOf(room));

        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        ServerRule.awaitHttp();

        // The row reads rank, name and amount, separated by two spaces each.
        assertEquals("1  小红  50", ((TextView) activity.findViewById(R.id.tv_top)).getText().toString());
    }
}

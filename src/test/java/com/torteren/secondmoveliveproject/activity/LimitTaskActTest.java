/*
 * Checks the time-limited task screen against a backdated online time. The user's server-side
 * _onlineSince is moved 35 minutes into the past, so the duration reads 35 minutes and the single
 * task row offers claiming. Claiming credits 20 jinbi to the server record.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LimitTaskActTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOnlineTaskShowsTheMinutesOnlineAndIsClaimable() throws Exception {
        int id = server.logIn("13800000001").getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_getMessage);
        // 35 * 60_000 ms is 2,100,000 ms before now, which the screen shows as 35 minutes.
        server.user(id).put("_onlineSince", System.currentTimeMillis() - 35 * 60_000L);
        LimitTaskAct activity = Robolectric.buildActivity(LimitTaskAct.class).setup().get();
        ServerRule.awaitHttp();
        // A second wait covers requests started by the first round of responses.
        ServerRule.awaitHttp();

        assertEquals("当前累计时长：35分钟", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row's action button is read after layout because it exists only once the row is
        // created.
        TextView button = list.getChildAt(0).findViewById(R.id.tv_itemOnclick);
        assertEquals("去领取", button.getText().toString());
        button.performClick();
        ServerRule.awaitHttp();
        // jinbi is read straight from the server record after the claim finishes.
        assertEquals(20, ((Number) server.user(id).get("jinbi")).intValue());
    }
}

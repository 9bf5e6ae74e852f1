/*
 * Seeds one zone post through APP_ZONE_DYNAMIC_RELEASE with an empty image. It then opens
 * ZbSMZoneActivity for the partner and checks that the list shows that post. It also checks that
 * one clock-in raises the companion value from 0 to 10.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ZbSMZoneActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theZoneListsPostsAndADailyClockInRaisesTheCompanionValue() throws Exception {
        JSONObject partner = server.logIn("13800000041").getJSONObject("user");
        server.logIn("13800000042");
        // otherId is the partner's tengxuncode, the same value later given as im_target_id, so the
        // zone lists this post.
        server.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE, "message", "第一次见面", "image", "", "otherId", partner.getString("tengxuncode"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZbSMZoneActivity.class).putExtra("im_target_id", partner.getString("tengxuncode"));
        ZbSMZoneActivity activity = Robolectric.buildActivity(ZbSMZoneActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        TextView value = activity.findViewById(R.id.tv_companion_value);
        // The label reads "陪伴值: " followed by the number, starting at 0.
        assertEquals("陪伴值: 0", value.getText().toString());

        activity.findViewById(R.id.tv_clock_in).performClick();
        ServerRule.awaitHttp();
        // A single clock-in adds 10.
        assertEquals("陪伴值: 10", value.getText().toString());
    }
}

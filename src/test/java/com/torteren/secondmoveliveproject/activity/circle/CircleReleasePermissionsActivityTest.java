/*
 * Checks that CircleReleasePermissionsActivity stores who may post in free and in paid circles,
 * and the one-day switch, both in its labels and on the server. Each limits row opens a dialog
 * whose list the pick helper lays out and clicks by position: position 1 for the free limits and 2
 * for the paid limits. The test then compares both label texts and reads trendsFreeLimits,
 * trendsPayLimits and isOneDay back through CIRCLE_INFO.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleReleasePermissionsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void postingRightsAndTheOneDayLimitAreSaved() throws Exception {
        server.logIn("13800000706");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "骑行", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleReleasePermissionsActivity.class).putExtra("data", circle);
        CircleReleasePermissionsActivity activity = Robolectric.buildActivity(CircleReleasePermissionsActivity.class, intent).setup().get();

        activity.findViewById(R.id.free_limits_layout).performClick();
        // Position 1 here is expected to save trendsFreeLimits as 2, and position 2 below to save
        // trendsPayLimits as 3, one above the clicked position in both cases.
        pick(1);
        activity.findViewById(R.id.pay_limits_layout).performClick();
        pick(2);
        // Toggling the switch from its initial state is expected to store isOneDay as 1.
        activity.findViewById(R.id.one_day_switch).performClick();
        ServerRule.awaitHttp();

        assertEquals("仅圈主", ((TextView) activity.findViewById(R.id.free_limits_text)).getText().toString());
        assertEquals("圈主，合伙人", ((TextView) activity.findViewById(R.id.pay_limits_text)).getText().toString());
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id)).getJSONObject("data");
        assertEquals(2, saved.getInt("trendsFreeLimits"));
        assertEquals(3, saved.getInt("trendsPayLimits"));
        assertEquals(1, saved.getInt("isOneDay"));
    }

    /**
     * Uses the most recently shown dialog, so it must be called right after the click that opens
     * the list. Idling the main looper lets the dialog's list receive its items, and the fixed
     * 1080x1920 layout creates the row holders so the one at position can be clicked.
     */
    private static void pick(int position) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = dialog.findViewById(R.id.recycler_view);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits for the save that the item click triggers, so the next pick or the final checks
        // see the stored value.
        ServerRule.awaitHttp();
    }
}

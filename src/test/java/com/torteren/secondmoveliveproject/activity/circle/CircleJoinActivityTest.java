/*
 * Drives CircleJoinActivity for free and paid circles. A creator makes a circle and a second
 * account opens the join screen with its "circle_id" and taps join through the join helper. For a
 * free circle, the join completes at once: the screen finishes, opens the circle's detail, and the
 * circle shows in the joiner's list. For a paid circle, the tap opens a channel dialog, and
 * choosing WeChat opens an H5 pay page. The order then stays unpaid and the joiner is not a member
 * until payment.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;
import okhttp3.Response;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleJoinActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFreeCircleIsJoined() throws Exception {
        server.logIn("13800000072");
        // isMoney 1 is the free case here; the paid test below uses 2 with a moneyNum.
        String free = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "晨跑", "isMoney", "1").getJSONObject("data").getString("id");
        server.logIn("13800000073");

        CircleJoinActivity activity = join(free);
        // A free join finishes the screen and must hand the same circle id on to
        // CircleDetailActivity.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(free, next.getStringExtra("circle_id"));
        // CIRCLE_MY_LIST runs as the joining account, which is still logged in, so exactly one
        // circle must be listed.
        JSONArray mine = server.post(BaseNetWorkAllApi.CIRCLE_MY_LIST).getJSONArray("data");
        assertEquals(1, mine.length());
        assertEquals("晨跑", mine.getJSONObject(0).getString("minGroupName"));
    }

    @Test
    public void aPaidCircleIsOrderedThroughTheChosenChannelAndStaysUnjoinedUnpaid() throws Exception {
        server.logIn("13800000074");
        String paid = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "私教", "isMoney", "2", "moneyNum", "99").getJSONObject("data").getString("id");
        server.logIn("13800000075");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");   // WeChat through H5

        CircleJoinActivity activity = join(paid);
        // The price view shows the bare moneyNum, 99, with no currency sign. The sign appears on
        // the pay page instead.
        assertEquals("99", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // In the paid case, join's tap has already opened the channel dialog, so the latest dialog
        // holds the channel list.
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();   // 微信
        ServerRule.awaitHttp();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            // The pay page must show the 99 price with the yuan sign and mark the order unpaid.
            assertTrue(html, html.contains("￥99") && html.contains("未支付"));
        }
        assertFalse(activity.isFinishing());
        // Robolectric's getNextStartedActivity removes each intent it returns. Null here means the
        // pay page was the only activity started, so no detail screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Ordering alone must not make the joiner a member.
        assertEquals(0, server.post(BaseNetWorkAllApi.CIRCLE_MY_LIST).getJSONArray("data").length());
        // Orders are listed as the creator, who must see exactly one order for the circle, still
        // unpaid.
        server.logIn("13800000074");
        JSONArray orders = server.post(BaseNetWorkAllApi.CIRCLE_ORDERS, "groupId", paid, "page", "1", "pageSize", "10").getJSONArray("data");
        assertEquals(1, orders.length());
        assertEquals("unpaid", orders.getJSONObject(0).getString("status"));
    }

    /**
     * Opens the join screen and waits for its load before tapping join, so the tap acts on loaded
     * circle data. It waits again so the join request has answered before returning.
     */
    private CircleJoinActivity join(String circleId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinActivity.class).putExtra("circle_id", circleId);
        CircleJoinActivity activity = Robolectric.buildActivity(CircleJoinActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tv_join).performClick();
        ServerRule.awaitHttp();
        return activity;
    }
}

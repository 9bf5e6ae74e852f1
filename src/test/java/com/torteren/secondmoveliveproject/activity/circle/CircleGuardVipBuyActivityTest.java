/*
 * Covers buying guard membership for a circle through CircleGuardVipBuyActivity. The first test
 * orders a year through the channel dialog and follows the ACTION_VIEW intent to the pay page,
 * which must show the price as unpaid. The second reaches the buy screen from the circle detail's
 * more menu and feeds WeChat pay answers. Only the OK answer must finish the buy screen and send a
 * CLEAR_TOP intent back to the single-top detail, which then reloads the circle. Each test logs in
 * as the creator to set guard prices, then as a second account that joins.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.chengz.czapp.wxapi.WXEntryActivityTest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;
import okhttp3.Response;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleGuardVipBuyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aMemberOrdersAYearOfGuardThatStaysUnpaid() throws Exception {
        server.logIn("13800000722");
        // The creator sets all three guard prices, month 10, year 100 and forever 1000, so the
        // year row can be told apart by its shown price.
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "守护圈", "isMoney", "1",
                "vipMonth", "10", "vipYear", "100", "vipEternity", "1000").getJSONObject("data").getString("id");
        server.logIn("13800000723");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);   // members are offered the guard too
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");   // WeChat through H5
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleGuardVipBuyActivity.class).putExtra("data", circle);
        CircleGuardVipBuyActivity activity = Robolectric.buildActivity(CircleGuardVipBuyActivity.class, intent).setup().get();
        // The year price shown must be the vipYear value, 100, with the yuan sign.
        assertEquals("￥100", ((TextView) activity.findViewById(R.id.tv_year_price)).getText().toString());

        // The year row is chosen before tapping pay, so the order is for the year price. A plain
        // tap on pay then opens the channel dialog.
        activity.findViewById(R.id.layout_year).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The channel list only gets view holders after an idle plus an explicit measure and
        // layout, because Robolectric does not lay out dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();   // 微信
        ServerRule.awaitHttp();

        // With wxPayState 2, the chosen channel opens a browser-style ACTION_VIEW intent instead
        // of an in-app payment.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The pay URL is fetched with the app's own OkHttp client, and the page must name both the
        // ￥100 year price and the unpaid state.
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("￥100") && html.contains("未支付"));
        }
        // Nothing has been paid, so the buy screen must stay open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlyAPaidWeChatAnswerTakesTheBuyerBackToTheCircleHeCameFrom() throws Exception {
        server.logIn("13800000725");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "守护圈", "isMoney", "1", "vipMonth", "10")
                .getJSONObject("data").getString("id");
        server.logIn("13800000724");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        // Real user info from APP_getMessage is stored here, unlike the first test's fixed
        // wxPayState JSON.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        ActivityController<CircleDetailActivity> detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", id)).setup();
        ServerRule.awaitHttp();
        detail.get().findViewById(R.id.tv_more).performClick();   // 发布动态, 打卡, 开通守护, 分享
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The menu list is laid out 9000 pixels tall, which leaves room for every row so the third
        // one has a view holder.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 9000);
        // Position 2 in the more menu opens the guard purchase, going by the order in the comment
        // above.
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Pausing the detail puts it in the state it would be in once the buy screen covers it, so
        // the later newIntent call reaches a paused activity.
        detail.pause();
        // The buy screen is built from the very intent the detail started, so it carries whatever
        // circle data the detail put in it.
        CircleGuardVipBuyActivity activity = Robolectric.buildActivity(CircleGuardVipBuyActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();

        WXEntryActivityTest.payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled answer must leave the buy screen open and start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Only ERR_OK leads anywhere: the buy screen finishes and starts one intent back to the
        // detail.
        WXEntryActivityTest.payAnswer(BaseResp.ErrCode.ERR_OK);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // CLEAR_TOP onto a singleTop detail: Android hands the bare intent to the open detail's onNewIntent
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        ((TextView) detail.get().findViewById(R.id.tv_title)).setText("");
        detail.newIntent(back).resume();
        ServerRule.awaitHttp();
        assertEquals("守护圈", ((TextView) detail.get().findViewById(R.id.tv_title)).getText().toString());
    }
}

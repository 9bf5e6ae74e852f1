/*
 * Checks RechargeDialog end to end. The saved profile sets wxPayState 2; tapping the WeChat pay
 * type and then the first package places an order on the test server and opens a browser intent to
 * a payment page. The page is fetched to confirm the amount and its unpaid state. WxPayEvent
 * objects are then posted on the default EventBus: a cancelled one must leave the dialog open. A
 * plain successful one must call the listener once and close the dialog.
 */
package com.torteren.secondmoveliveproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.Response;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RechargeDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTappedAmountOrdersItThroughWeChatH5AndOnlyAPaidResultCloses() throws Exception {
        server.logIn("13800000054");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");
        // The package list is read first, so the expected amount comes from the same first entry
        // that the test taps.
        JSONArray packages = server.post(BaseNetWorkAllApi.APP_getRechargeAmountList).getJSONObject("data").getJSONArray("list");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RechargeDialog recharge = new RechargeDialog(activity);
        // A one-element array lets the lambda count calls, since a local variable it captures must
        // be effectively final.
        int[] paid = {0};
        recharge.setPaySuccessListener(() -> paid[0]++);
        recharge.getDialog().show();
        // Showing the dialog starts the loading of pay types and packages, which must finish
        // before rows can be tapped.
        ServerRule.awaitHttp();

        // The pay type is chosen first; the wait comes after the amount tap, whose order request
        // leads to the started intent.
        row(recharge.getBinding().content.payTypeRecycler, 1).performClick();   // 微信
        row(recharge.getBinding().content.jewelRecycler, 0).performClick();
        ServerRule.awaitHttp();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            // html is the assertion message, so a failure prints the whole page. The amount is
            // built from getDouble, so a money value of 6 expects the text 金额 ￥6.0.
            assertTrue(html, html.contains("金额 ￥" + packages.getJSONObject(0).getDouble("money")) && html.contains("未支付"));
        }

        WxPayEvent cancelled = new WxPayEvent();
        cancelled.result = true;
        cancelled.isCancel = true;
        // After the cancelled event the listener must not have run, which the later count of
        // exactly 1 confirms.
        EventBus.getDefault().post(cancelled);
        assertTrue(recharge.getDialog().isShowing());
        WxPayEvent ok = new WxPayEvent();   // what WeChat would answer once paid
        ok.result = true;
        EventBus.getDefault().post(ok);
        assertEquals(1, paid[0]);
        assertFalse(recharge.getDialog().isShowing());
    }

    /**
     * Applies the same exact 1080 by 1920 pass as the other tests, so the row at position exists.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }
}

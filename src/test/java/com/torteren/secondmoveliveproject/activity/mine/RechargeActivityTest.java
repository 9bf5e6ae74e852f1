/*
 * Tests of the recharge screen against ServerRule. With wxPayState 2 stored locally, confirming a
 * WeChat recharge opens the pay URL as an ACTION_VIEW intent. The test then fetches that page
 * through the app's own OkHttp client to read the order's amount, diamonds and unpaid state. The
 * other tests check that typed amounts are priced as entered, that WeChat pay answers are logged
 * only while the screen exists, and that the top-up notice shows and an empty amount is refused.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.chengz.czapp.wxapi.WXEntryActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;
import okhttp3.Response;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWeChatRechargeCreatesAnOrderThatStaysUnpaid() throws Exception {
        server.logIn("13800000013");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");   // WeChat through H5
        // The package list is fetched directly, so the screen's list and the order's price can be
        // compared with what the server holds.
        JSONObject packages = server.post(BaseNetWorkAllApi.APP_getRechargeAmountList).getJSONObject("data");

        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recy_money_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The adapter holds one item per server package.
        assertEquals(packages.getJSONArray("list").length(), list.getAdapter().getItemCount());

        activity.findViewById(R.id.ll_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        // No amount is typed, so the order uses the first package, as the assertion on index 0
        // below requires.
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The page is fetched with the app's OkHttp client so the request goes to the test server,
        // like the app's own calls; try-with-resources closes the response.
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            // The amount is formatted as a Java double, so a package of 6 would appear as "￥6.0",
            // and the page must also say the order is unpaid.
            assertTrue(html, html.contains("金额 ￥" + packages.getJSONArray("list").getJSONObject(0).getDouble("money")) && html.contains("未支付"));
        }
        // Creating an order adds no diamonds, so the balance stays 0 until it is paid.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").getInt("zuanshi"));
    }

    @Test
    public void aTypedAmountIsOrderedAtThatPriceWithItsDiamonds() throws Exception {
        server.logIn("13800000035");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");   // WeChat through H5
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.ll_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two amounts are ordered in turn on the same screen; each confirm starts its own intent,
        // and each is read before the next.
        for (String money : new String[]{"45", "3"}) {
            ((TextView) activity.findViewById(R.id.et_money_shuru)).setText(money);
            // The idle lets the amount listener update tv_zhuanshiAll before its text is read.
            shadowOf(Looper.getMainLooper()).idle();
            String shown = ((TextView) activity.findViewById(R.id.tv_zhuanshiAll)).getText().toString();
            activity.findViewById(R.id.tv_queding).performClick();
            ServerRule.awaitHttp();
            Intent pay = shadowOf(activity).getNextStartedActivity();
            try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
                String html = page.body().string();
                // The order must carry the typed amount as a double (45 → "45.0") and the diamond
                // count the screen showed for it.
                assertTrue(html, html.contains("金额 ￥" + Double.parseDouble(money) + "，钻石 " + shown));
            }
        }
    }

    @Test
    public void aWeChatPayAnswerReachesTheScreenWhileItIsOpen() throws Exception {
        server.logIn("13800000036");
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        ServerRule.awaitHttp();
        // The first answer arrives while the screen exists and is logged as "true===".
        WXEntryActivityTest.payAnswer(BaseResp.ErrCode.ERR_OK);
        controller.destroy();
        // This answer comes after destroy, so the single log entry shows the screen no longer
        // receives pay answers once destroyed.
        WXEntryActivityTest.payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("====WxPayEvent==");   // the screen only logs WeChat's outcome
        assertEquals(1, logged.size());
        assertEquals("true===", logged.get(0).msg);
    }

    @Test
    public void showsTheTopUpNoticeAndWantsAnAmount() throws Exception {
        server.logIn("13800000024");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ServerRule.awaitHttp();
        // The top-up notice dialog is shown when the screen opens.
        String notice = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        assertTrue(notice, notice.startsWith("充值钻石可用于"));

        ((TextView) activity.findViewById(R.id.et_money_shuru)).setText("");
        activity.findViewById(R.id.tv_queding).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the toast is posted
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }
}

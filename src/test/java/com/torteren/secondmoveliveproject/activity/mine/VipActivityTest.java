/*
 * Tests the older VIP screen against the package list the server returns from APP_VIP_LIST. The
 * first test compares the price grid with that list and checks that the open button shows the
 * tapped row's price. The other two tests go through ordering: the agreement checkbox gate, the
 * pay-method dialog, and the WeChat pay page. That page's URL is the started intent's data and is
 * fetched with EasyHttp's OkHttp client to check the amount shown. A profile holding only
 * wxPayState 2 is stored before the screen is built.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;
import okhttp3.Response;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheVipPackagesAndPricesTheChosenOne() throws Exception {
        server.logIn("13800000017");
        // The package list is read from the server first, so the counts and prices below are
        // compared with real data, not literals.
        JSONArray packages = server.post(BaseNetWorkAllApi.APP_VIP_LIST).getJSONObject("data").getJSONArray("list");

        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recyclerPrice);
        // A RecyclerView has no child rows until it is measured and laid out, and getChildAt(1)
        // below needs the second row to exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // One grid item per package the server returned.
        assertEquals(packages.length(), list.getAdapter().getItemCount());
        assertEquals("您尚未开通VIP会员", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());

        list.getChildAt(1).performClick();
        // The expected text is "￥" plus the price as Java prints a double, so a price of 30 reads
        // "￥30.0立即开通".
        assertEquals("￥" + packages.getJSONObject(1).getDouble("price") + "立即开通", ((TextView) activity.findViewById(R.id.tvOpen)).getText().toString());
    }

    @Test
    public void anOrderWaitsForTheAgreementThenOpensTheWeChatH5PayPage() throws Exception {
        server.logIn("13800000029");
        // The JSON is wrapped in a data object like a message response, but only wxPayState is
        // set.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ServerRule.awaitHttp();
        // With the agreement box unchecked, the first tap only shows the toast and does not open
        // the pay dialog.
        activity.findViewById(R.id.tv_submit_price).performClick();
        ServerRule.awaitHttp();   // the toast is posted; ButterKnife takes one click per frame
        assertEquals("请先勾选用户和隐私协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        activity.findViewById(R.id.tv_submit_price).performClick();
        // The pay-method dialog is open right after the tap, without a network wait. Tapping its
        // WeChat entry starts the order request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wx).performClick();
        ServerRule.awaitHttp();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // The response is closed by try-with-resources. The page must show the same amount as
        // tv_price and the unpaid text "未支付".
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            String price = ((TextView) activity.findViewById(R.id.tv_price)).getText().toString();
            assertTrue(html, html.contains("金额 ￥" + price) && html.contains("未支付"));
        }
    }

    @Test
    public void theSecondPriceTappedInTheGridIsThePriceOfferedAndOrdered() throws Exception {
        server.logIn("13800000031");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");
        // The second package's price is read before the screen opens, so the dialog and the pay
        // page can both be compared with it.
        double second = server.post(BaseNetWorkAllApi.APP_VIP_LIST).getJSONObject("data").getJSONArray("list").getJSONObject(1).getDouble("price");
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recyclerPrice);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        activity.findViewById(R.id.tv_submit_price).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's price uses "¥" while the pay page and the older button use "￥". These are
        // different characters, so the expected strings must keep them as written.
        assertEquals("¥" + second, ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());

        pay.findViewById(R.id.tv_pay_wx).performClick();
        ServerRule.awaitHttp();
        Intent page = shadowOf(activity).getNextStartedActivity();
        try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(page.getDataString()).build()).execute()) {
            String html = response.body().string();
            // The amount on the page matches the tapped row, not the first package, so the tapped
            // row is what gets ordered.
            assertTrue(html, html.contains("金额 ￥" + second));
        }
    }
}

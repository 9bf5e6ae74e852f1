/*
 * Tests the newer VIP screen. It checks that the screen lists the server's packages, shows the
 * user's nickname and non-VIP status, and prices the first package on its open button. A WeChat H5
 * order opens a pay page whose amount is checked over HTTP. Both a pause and resume and a WeChat
 * pay answer sent through WXEntryActivityTest.payAnswer must make the screen ask for the VIP state
 * again. The test sees this when status text it has blanked is filled back in.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.chengz.czapp.wxapi.WXEntryActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.Arrays;

import org.json.JSONArray;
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
public class VipNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheVipPackagesAndTheUsersState() throws Exception {
        // The nickname comes from the login response, so the header is compared with the server's
        // own value.
        String nick = server.logIn("13800000014").getJSONObject("user").getString("nick");
        JSONArray packages = server.post(BaseNetWorkAllApi.APP_VIP_LIST).getJSONObject("data").getJSONArray("list");

        VipNewActivity activity = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        ServerRule.awaitHttp();

        // getItemCount reads the adapter, so unlike the older screen's test, no measure or layout
        // is needed here.
        assertEquals(packages.length(), ((RecyclerView) activity.findViewById(R.id.recyclerPrice)).getAdapter().getItemCount());
        assertEquals(nick, ((TextView) activity.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("您尚未开通VIP会员", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());
        // This screen's open button has no "￥" prefix, so 30 reads "30.0立即开通".
        assertEquals(packages.getJSONObject(0).getDouble("price") + "立即开通", ((TextView) activity.findViewById(R.id.tvOpen)).getText().toString());
    }

    @Test
    public void aWeChatH5OrderOpensThePayPageAndTheStateIsReloadedOnReturn() throws Exception {
        server.logIn("13800000063");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");
        ActivityController<VipNewActivity> controller = Robolectric.buildActivity(VipNewActivity.class).setup();
        VipNewActivity activity = controller.get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tvOpen).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // With no row tapped, the dialog offers "¥30.0", a literal that depends on the server's
        // first package.
        assertEquals("¥30.0", ((TextView) choice.findViewById(R.id.tv_pay_price)).getText().toString());
        choice.findViewById(R.id.tv_pay_wx).performClick();
        ServerRule.awaitHttp();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("金额 ￥30.0") && html.contains("未支付"));
        }
        ((TextView) activity.findViewById(R.id.tvVipStatus)).setText("");
        controller.pause().resume();   // back from the browser: the state is asked again
        ServerRule.awaitHttp();
        assertEquals("您尚未开通VIP会员", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());
    }

    @Test
    public void aWeChatPayAnswerReloadsTheVipScreens() throws Exception {
        server.logIn("13800000064");
        // Both VIP screens get the same steps.
        for (Class<? extends Activity> screen : Arrays.asList(VipNewActivity.class, VipActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            ServerRule.awaitHttp();
            TextView status = controller.get().findViewById(R.id.tvVipStatus);
            status.setText("");
            WXEntryActivityTest.payAnswer(BaseResp.ErrCode.ERR_OK);   // the state is asked again, whatever WeChat says
            ServerRule.awaitHttp();
            // The screen's name is the assertion message, so a failure shows which screen did not
            // reload.
            assertEquals(screen.getSimpleName(), "您尚未开通VIP会员", status.getText().toString());
            // Each screen is destroyed before the next is built, so the next pay answer is checked
            // on the new screen alone.
            controller.destroy();
        }
    }
}

/*
 * Tests the withdrawal screen against the gold (jinbi) balance, real-name status and bound payout
 * accounts on the test server. requestTheCheapestToCard drives the shared path: open the screen,
 * pick the first preset amount, choose the bank card, then confirm. The tests cover refusal when
 * gold is short, and the real-name prompt whose confirm refreshes the stored status. They also
 * cover binding an Alipay phone and a bank card through AddCardActivity, and withdrawing the first
 * preset from 1500 gold. Each test first stores either a profile with isReal 2 or the server's own
 * profile.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWithdrawalAboveTheGoldHeldIsRefused() throws Exception {
        server.logIn("13800000012");
        // Real-name verification is done on the server first, so the refusal below comes from the
        // gold check.
        server.post(BaseNetWorkAllApi.APP_realNameAuth, "realName", "张三", "idNum", "11010519491231002X");
        server.post(BaseNetWorkAllApi.APP_qiandao);   // 10 金币, the cheapest option needs 1000
        // The local profile is marked isReal 2, matching the server.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"isReal\":2}}");

        WithdrawDepositActivity activity = requestTheCheapestToCard();
        ServerRule.awaitHttp();

        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The balance is still 10 after the refusal, so nothing was deducted.
        assertEquals(10, server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").getInt("jinbi"));
    }

    @Test
    public void withoutARealNameItAsksForOneAndTheRefreshedStateLetsTheRequestThrough() throws Exception {
        server.logIn("13800000027");
        // Storing the server's profile as it is keeps this account unverified, which is what
        // brings up the prompt.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        WithdrawDepositActivity activity = requestTheCheapestToCard();
        // The prompt is checked without waiting for HTTP, so it appears at once on confirm.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("完成实名认证后才能提现", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());

        // The server now has the real name, but the stored copy is still unverified until the
        // confirm button refreshes it.
        server.post(BaseNetWorkAllApi.APP_realNameAuth, "realName", "张三", "idNum", "11010519491231002X");
        prompt.findViewById(R.id.btn_confirm).performClick();   // refreshes the stored state
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();
        // The retry gets past the real-name check and fails on gold instead, which shows the
        // refresh took effect.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingTheAccountsHidesTheBindPrompts() throws Exception {
        server.logIn("13800000037");
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tvBindAli).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // AddCardActivity is built from the intent the bind button started, as if it had been
        // opened from the screen.
        AddCardActivity card = Robolectric.buildActivity(AddCardActivity.class, open).setup().get();

        ((EditText) card.findViewById(R.id.et_aliphonenum)).setText("13800000037");
        card.findViewById(R.id.tv_Commit).performClick();
        // With only the Alipay phone filled in, commit shows a toast. No request is awaited before
        // this check.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_bankcard)).setText("6222020200112233445");
        card.findViewById(R.id.tv_Commit).performClick();
        ServerRule.awaitHttp();
        // With both fields filled in, the save succeeds and the card screen finishes with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertTrue(card.isFinishing());

        // RESULT_OK is handed back to the withdrawal screen. After the awaited request, both bind
        // prompts are hidden.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        ServerRule.awaitHttp();
        assertEquals(View.GONE, activity.findViewById(R.id.tvBindAli).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvBindCard).getVisibility());
        // The server holds both the bank card and the Alipay phone.
        JSONObject saved = server.post(BaseNetWorkAllApi.APP_COLLECTION_GET).getJSONObject("data");
        assertEquals("6222020200112233445", saved.getString("bankcard"));
        assertEquals("13800000037", saved.getString("aliphonenum"));
    }

    @Test
    public void aPresetAmountIsWithdrawnEvenWithTheAmountFieldCleared() throws Exception {
        int id = server.logIn("13800000047").getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_realNameAuth, "realName", "张三", "idNum", "11010519491231002X");
        // The balance is set directly on the server's user record, giving 1500 gold, which covers
        // the first preset.
        server.user(id).put("jinbi", 1500);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"isReal\":2}}");
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recy_money_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.ll_money_item).performClick();
        ((EditText) activity.findViewById(R.id.et_money_shuru)).setText("");
        activity.findViewById(R.id.llCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();

        assertTrue(activity.isFinishing());
        // The preset shows as "¥5" and the server keeps 500 gold. That is 1500 − 1000, the cost
        // the refusal test gives for the cheapest option.
        assertEquals("¥5", ((TextView) activity.findViewById(R.id.tv_moneyAll)).getText().toString());
        assertEquals(500, server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").getInt("jinbi"));
    }

    /** Opens the page, picks the first amount and the bank card, and confirms. */
    private static WithdrawDepositActivity requestTheCheapestToCard() throws InterruptedException {
        // The screen is opened and its initial requests are awaited before rows are picked.
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recy_money_view);
        // Layout is needed so the first preset row exists as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.ll_money_item).performClick();
        activity.findViewById(R.id.llCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_queding).performClick();
        // Returns without waiting for HTTP, so a caller can check a dialog that shows at once, or
        // await the request itself.
        return activity;
    }
}

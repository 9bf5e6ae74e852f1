/*
 * Tests of the wallet screen. The first checks that the balances come from the server after a
 * check-in adds coins. The second checks where each link leads. open clicks a view, lets a frame
 * pass, and returns the intent started next. text reads a TextView's string for the balance
 * checks.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheBalancesTheServerHolds() throws Exception {
        server.logIn("13800000011");
        server.post(BaseNetWorkAllApi.APP_qiandao);      // 10 金币

        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ServerRule.awaitHttp();

        // Diamonds show as 0 and coins as 10. The withdrawable amount reads ≈0.1元, so 10 coins are
        // reckoned as 0.1 yuan.
        assertEquals("0", text(activity, R.id.tv_zhuanshi));
        assertEquals("10", text(activity, R.id.tv_jinbi));
        assertEquals("≈0.1元", text(activity, R.id.tv_ketixianMoney));
    }

    @Test
    public void itsLinksOpenRechargeWithdrawExchangeAndTheCardBag() throws Exception {
        server.logIn("13800000059");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Waits for the wallet request, since the exchange link's extra comes from its answer.
        ServerRule.awaitHttp();
        assertEquals(RechargeActivity.class.getName(), open(activity, R.id.tv_chongzhi).getComponent().getClassName());
        assertEquals(WithdrawDepositActivity.class.getName(), open(activity, R.id.tv_tixian).getComponent().getClassName());
        assertEquals(CardBagActivity.class.getName(), open(activity, R.id.ll_card_bag).getComponent().getClassName());
        Intent exchange = open(activity, R.id.tv_duihuan);
        assertEquals(MoneyConversionActivity.class.getName(), exchange.getComponent().getClassName());
        // The DuiHuan extra must equal the wallet list's duihuan field. Both sides are compared as
        // strings, so the JSON value's type does not matter.
        assertEquals(server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").get("duihuan").toString(), exchange.getStringExtra("DuiHuan"));
    }

    private static Intent open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        // Returns null if the click started nothing, so a wrong link fails with a null dereference
        // in the caller.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

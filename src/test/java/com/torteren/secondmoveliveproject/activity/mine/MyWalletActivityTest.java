package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

        assertEquals("0", text(activity, R.id.tv_zhuanshi));
        assertEquals("10", text(activity, R.id.tv_jinbi));
        assertEquals("≈0.1元", text(activity, R.id.tv_ketixianMoney));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

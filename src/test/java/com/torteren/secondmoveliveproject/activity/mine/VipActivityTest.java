package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheVipPackagesAndPricesTheChosenOne() throws Exception {
        server.logIn("13800000017");
        JSONArray packages = server.post(BaseNetWorkAllApi.APP_VIP_LIST).getJSONObject("data").getJSONArray("list");

        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recyclerPrice);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(packages.length(), list.getAdapter().getItemCount());
        assertEquals("您尚未开通VIP会员", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals("￥" + packages.getJSONObject(1).getDouble("price") + "立即开通", ((TextView) activity.findViewById(R.id.tvOpen)).getText().toString());
    }
}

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
public class VipNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheVipPackagesAndTheUsersState() throws Exception {
        String nick = server.logIn("13800000014").getJSONObject("user").getString("nick");
        JSONArray packages = server.post(BaseNetWorkAllApi.APP_VIP_LIST).getJSONObject("data").getJSONArray("list");

        VipNewActivity activity = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        ServerRule.awaitHttp();

        assertEquals(packages.length(), ((RecyclerView) activity.findViewById(R.id.recyclerPrice)).getAdapter().getItemCount());
        assertEquals(nick, ((TextView) activity.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("您尚未开通VIP会员", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());
        assertEquals(packages.getJSONObject(0).getDouble("price") + "立即开通", ((TextView) activity.findViewById(R.id.tvOpen)).getText().toString());
    }
}

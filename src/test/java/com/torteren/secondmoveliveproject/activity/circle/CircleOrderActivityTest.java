/*
 * Verifies that after a second account pays for a paid circle, the circle's creator sees exactly
 * one order in CircleOrderActivity. All setup goes through direct server posts: create with
 * isMoney "2" and moneyNum "30", pay as the second account, then log back in as the creator before
 * opening the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleOrderActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerSeesTheOrderOfAPaidJoin() throws Exception {
        server.logIn("13800000703");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "瑜伽", "isMoney", "2", "moneyNum", "30")
                .getJSONObject("data").toString(), CircleBean.class);
        // The payment comes from a different account than the creator's, so the order belongs to
        // someone joining the circle.
        server.logIn("13800000704");
        server.post(BaseNetWorkAllApi.CIRCLE_PAY, "groupId", String.valueOf(circle.id), "payType", "1", "vipType", "3");
        server.logIn("13800000703");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleOrderActivity.class).putExtra("data", circle);
        CircleOrderActivity activity = Robolectric.buildActivity(CircleOrderActivity.class, intent).setup().get();
        // The order list is filled from a request, so the item count is only checked after that
        // request has been awaited.
        ServerRule.awaitHttp();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}

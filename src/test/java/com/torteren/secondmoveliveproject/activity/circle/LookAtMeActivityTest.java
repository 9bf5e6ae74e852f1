/*
 * Sets up two circles owned by one user, has a second user open the first circle twice, and has a
 * third user open the other circle. It then opens the owner's who-looked screen for the first
 * circle. The single expected row shows that repeat visits by one user collapse to one entry, and
 * that visits to the owner's other circle are not listed there.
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
public class LookAtMeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerSeesWhoLookedAtThisCircleOnly() throws Exception {
        server.logIn("13800000719");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "吉他", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        String other = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "尤克里里", "isMoney", "1").getJSONObject("data").getString("id");
        server.logIn("13800000720");
        server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id));
        server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id));
        server.logIn("13800000721");
        server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", other);
        // The owner logs in again before the screen loads, because the visit list is requested
        // under the current login.
        server.logIn("13800000719");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookAtMeActivity.class).putExtra("data", circle);
        LookAtMeActivity activity = Robolectric.buildActivity(LookAtMeActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}

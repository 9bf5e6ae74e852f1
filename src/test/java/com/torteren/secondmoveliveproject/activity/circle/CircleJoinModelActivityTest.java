/*
 * Checks CircleJoinModelActivity, which switches a circle between free and paid joining and sets
 * its price. A free circle is made paid at 50. The test reopens it to see that the price loads
 * back, that switching to free is refused, and that a price of 100000 is refused. The helper reads
 * the circle fresh from CIRCLE_INFO each time, so a second open sees what the first one saved.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleJoinModelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFreeCircleBecomesPaidAndCannotGoBack() throws Exception {
        server.logIn("13800000705");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "钓鱼", "isMoney", "1").getJSONObject("data").getString("id");
        CircleJoinModelActivity activity = open(id);
        // Paid mode is chosen before the price is typed and confirmed. After the save, the server
        // must hold isMoney 2 and moneyNum "50".
        activity.findViewById(R.id.tv_paid).performClick();
        ((EditText) activity.findViewById(R.id.et_money)).setText("50");
        activity.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data");
        assertEquals(2, saved.getInt("isMoney"));
        assertEquals("50", saved.getString("moneyNum"));

        activity = open(id);
        assertEquals("50", ((EditText) activity.findViewById(R.id.et_money)).getText().toString());
        // Once a circle is paid, tapping free only shows a refusal toast and leaves the mode as it
        // is.
        activity.findViewById(R.id.tv_free).performClick();
        assertEquals("当前为付费圈不可修改圈子类型", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_money)).setText("100000");
        activity.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        assertEquals("价格不可设置", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Fetches current circle info, not the create reply, so values saved by an earlier open appear
     * in the CircleBean passed as "data".
     */
    private CircleJoinModelActivity open(String id) throws Exception {
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinModelActivity.class).putExtra("data", circle);
        return Robolectric.buildActivity(CircleJoinModelActivity.class, intent).setup().get();
    }
}

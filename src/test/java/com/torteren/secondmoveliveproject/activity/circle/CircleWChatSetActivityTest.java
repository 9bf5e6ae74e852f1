/*
 * Creates a circle as a logged-in owner, then submits a WeChat price through the settings screen
 * twice. An out-of-range price is rejected with a toast and leaves the server unchanged. A valid
 * price closes the screen and stores both the visibility flag and the price. Each submission
 * builds a fresh screen from the circle as the server holds it at that moment.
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleWChatSetActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWeChatIsShownOnlyAfterAValidPrice() throws Exception {
        server.logIn("13800000707");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "露营", "isMoney", "1").getJSONObject("data").getString("id");
        CircleWChatSetActivity activity = submit(id, "5000");
        // 5000 is above the limit named in the toast, so the screen stays open and the stored flag
        // stays 0.
        assertEquals("价格需为0-999钻石", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").getInt("isLookWechat"));

        activity = submit(id, "20");
        assertTrue(activity.isFinishing());
        assertEquals(1, server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").getInt("isLookWechat"));
        assertEquals("20", server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").getString("wechatNumMoney"));   // shown in et_money
    }

    private CircleWChatSetActivity submit(String id, String money) throws Exception {
        // The circle is read again from the server on every call, so the screen starts from the
        // stored state rather than from the earlier activity.
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleWChatSetActivity.class).putExtra("data", circle);
        CircleWChatSetActivity activity = Robolectric.buildActivity(CircleWChatSetActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_switch).performClick();
        ((EditText) activity.findViewById(R.id.et_money)).setText(money);
        activity.findViewById(R.id.tv_confirm).performClick();
        // awaitHttp blocks until the request started by the confirm tap has been handled, so the
        // caller's checks see its outcome.
        ServerRule.awaitHttp();
        return activity;
    }
}

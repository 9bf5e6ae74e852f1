/*
 * Robolectric tests of the red-pack detail screen, set up through the server rule. A sender pays
 * for a group pack of 2 shares worth 10 diamonds, and a second user takes one share by requesting
 * its info. The detail activity is then opened either by pack id as the sender, or with the info
 * bean as the taker. Both tests expect exactly one receiver row. The first also checks the header,
 * the content and the taken summary.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RedPackDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSenderSeesWhoTookAGroupRedPack() throws Exception {
        server.logIn("13800000031");
        int senderId = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("id");
        // The rule's user map is edited directly so that the send can be paid.
        server.user(senderId).put("diamonds", 100);
        // The send call's data is the new pack's id, used by every later step.
        String redId = server.post(BaseNetWorkAllApi.RED_PACK_SEND, "packetsType", "3", "num", "2", "price", "10",
                "content", "大家好", "playType", "0", "groupId", "g1").getString("data");
        server.logIn("13800000032");
        // Requesting the info as the second user takes one share, which is why the list later
        // holds one row.
        server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", redId);

        // Logs in as the sender again and saves that profile, so the screen treats the sender as
        // the current user.
        server.logIn("13800000031");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        // Only the redId is passed here, so the screen has to fetch the pack itself, and awaitHttp
        // waits for that fetch.
        RedPackDetailActivity activity = Robolectric.buildActivity(RedPackDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPackDetailActivity.class).putExtra("redId", redId)).setup().get();
        ServerRule.awaitHttp();

        assertEquals(me.getJSONObject("data").getString("nick") + "发出的红包", text(activity, R.id.tv_nick));
        assertEquals("大家好", text(activity, R.id.tv_content));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_detail)).getAdapter().getItemCount());
        String taken = ((TextView) activity.findViewById(R.id.tv_receive_info)).getText().toString();
        // Only the two ends of the summary are fixed: 1 of 2 shares taken and a total of 10. The
        // amount between them is not asserted.
        assertEquals(true, taken.startsWith("已领取1/2,共") && taken.endsWith("/10钻"));
    }

    @Test
    public void aRedPackPassedByTheChatIsShownOnceWithoutAnError() throws Exception {
        server.logIn("13800000033");
        int senderId = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("id");
        server.user(senderId).put("diamonds", 100);
        String redId = server.post(BaseNetWorkAllApi.RED_PACK_SEND, "packetsType", "3", "num", "2", "price", "10",
                "content", "hi", "playType", "0", "groupId", "g1").getString("data");
        server.logIn("13800000034");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // the group chat opens the details with the bean it got when the red pack was taken (isGet 2)
        RedPackInfoBean bean = new Gson().fromJson(server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", redId)
                .getJSONObject("data").toString(), RedPackInfoBean.class);
        assertEquals(2, bean.isGet());
        // The bean goes in under the data extra instead of a redId.
        RedPackDetailActivity activity = Robolectric.buildActivity(RedPackDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPackDetailActivity.class).putExtra("data", bean)).setup().get();
        ServerRule.awaitHttp();

        // No toast at all means loading from the bean raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        // One row after the request finishes shows the one taker was listed once, not added twice.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_detail)).getAdapter().getItemCount());
    }

    /**
     * Reads the text of a TextView by id as a String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

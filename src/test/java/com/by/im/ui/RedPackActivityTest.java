/*
 * Robolectric tests of the red-pack sending screen, run against the in-test server that ServerRule
 * provides. Each test logs a user in, sets that user's diamond balance directly in the server's
 * store, and saves the profile locally. It then launches the activity with intent extras that pick
 * the pack type and its target. The first test checks a paid group pack through its result intent,
 * the balance drop and the server's record of the pack. The second checks that a missing price is
 * rejected and that a price above the balance leaves the balance as it was.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

import java.lang.reflect.Field;
import java.util.Map;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RedPackActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads the profile for the user id, forces the balance and saves the profile JSON to the
     * local user store before the activity is built and set up. This way the screen's lifecycle
     * starts with that user and balance.
     */
    private RedPackActivity open(String phone, int diamonds, Intent extras) throws Exception {
        server.logIn(phone);
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        setDiamonds(server, me.getJSONObject("data").getInt("id"), diamonds);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        return Robolectric.buildActivity(RedPackActivity.class, extras).setup().get();
    }

    @SuppressWarnings("unchecked")
    static void setDiamonds(ServerRule server, int userId, int diamonds) throws Exception {
        Field store = server.server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server.server);
        Field users = st.getClass().getDeclaredField("users");
        users.setAccessible(true);
        ((Map<Integer, Map<String, Object>>) users.get(st)).get(userId).put("diamonds", diamonds);
    }

    @Test
    public void aGroupLuckyRedPackIsPaidAndReturnsItsId() throws Exception {
        // Red type 3 with a group id is the group case whose result the assertions below expect
        // back as selectType 3.
        RedPackActivity activity = open("13800000091", 100, new Intent().putExtra("red_type", 3).putExtra("group_id", "g7"));
        ((EditText) activity.findViewById(R.id.et_price)).setText("20");
        ((EditText) activity.findViewById(R.id.et_num)).setText("4");
        activity.findViewById(R.id.tv_send).performClick();
        // Blocks until the send request has finished, so the result intent and the server state
        // are settled before they are asserted.
        ServerRule.awaitHttp();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(3, result.getIntExtra("selectType", 0));
        // No content was typed, so the text returned is the screen's default greeting.
        assertEquals("恭喜发财", result.getStringExtra("content"));
        // The balance of 100 minus 20 leaves 80, so the price field is the pack's total and is not
        // multiplied by the count of 4.
        assertEquals(80, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
        // The redId the screen returns is the server's pack id, so looking it up proves the pack
        // was stored with type 3 and 4 shares.
        JSONObject pack = server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", result.getStringExtra("redId")).getJSONObject("data");
        assertEquals(3, pack.getInt("packetsType"));
        assertEquals(4, pack.getInt("num"));
    }

    @Test
    public void anExclusivePackNeedsDiamondsAndOffersARechargeWhenTheBalanceIsLow() throws Exception {
        String other = server.logIn("13800000092").getJSONObject("user").getString("id");
        RedPackActivity activity = open("13800000093", 10, new Intent().putExtra("red_type", 2)
                .putExtra("receiver_id", other).putExtra("receiver_nickname", "小美"));
        // With no price entered, the click only shows a toast, before any request is made.
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("请设置钻石数", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_price)).setText("50");
        activity.findViewById(R.id.tv_send).performClick();
        ServerRule.awaitHttp();
        // A price of 50 against a balance of 10 leaves a dialog showing and the activity open, and
        // the balance stays at 10.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(10, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }
}

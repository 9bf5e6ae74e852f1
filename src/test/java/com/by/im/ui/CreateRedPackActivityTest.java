/*
 * Drives the gift red pack screen against ServerRule. With 600 diamonds, a chosen gift is paid for
 * and the pack is stored; with no gift or no balance, nothing is sent. The gift picker is a
 * SelectGiftBottomDialog fragment found by its tag, and its first child view holds the gift rows.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CreateRedPackActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGiftRedPackIsPaidFromTheBalanceAndReturnsItsId() throws Exception {
        JSONObject me = server.logIn("13800000011");
        // Gives the account 600 diamonds on the server so the 520 gift can be paid for.
        server.user(me.getJSONObject("user").getInt("id")).put("diamonds", 600);
        CreateRedPackActivity activity = Robolectric.buildActivity(CreateRedPackActivity.class).setup().get();

        // only gifts of at least 50 diamonds are offered: 跑车 (520) and 城堡 (1314)
        activity.findViewById(R.id.tv_gift).performClick();
        ServerRule.awaitHttp();
        // The picker is a fragment added under the tag adventure, so it is found through the
        // fragment manager rather than as a Dialog.
        SelectGiftBottomDialog dialog = (SelectGiftBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("adventure");
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0);
        assertEquals(2, list.getChildCount());
        // Picking the first row, the 520 gift, writes its name into tv_gift.
        list.getChildAt(0).performClick();
        assertEquals("跑车", ((TextView) activity.findViewById(R.id.tv_gift)).getText().toString());

        activity.findViewById(R.id.btn_send).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String redId = shadowOf(activity).getResultIntent().getStringExtra("redId");
        // No greeting was typed, so the result carries the default text 恭喜发财.
        assertEquals("恭喜发财", shadowOf(activity).getResultIntent().getStringExtra("content"));
        // 600 minus the 520 gift leaves 80.
        assertEquals(80, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
        JSONObject pack = server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", redId).getJSONObject("data");
        assertEquals(4, pack.getInt("playType"));
        // The price is stored as the text 520.
        assertEquals("520", pack.getString("price"));
    }

    @Test
    public void withoutAGiftOrEnoughDiamondsNothingIsSent() throws Exception {
        // This account gets no diamonds, so its balance is 0, as checked at the end.
        server.logIn("13800000012");
        CreateRedPackActivity activity = Robolectric.buildActivity(CreateRedPackActivity.class).setup().get();
        activity.findViewById(R.id.btn_send).performClick();
        // Sending with no gift chosen is stopped at once with a toast.
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_gift).performClick();
        ServerRule.awaitHttp();
        SelectGiftBottomDialog dialog = (SelectGiftBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("adventure");
        ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0)).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_send).performClick();
        ServerRule.awaitHttp();
        // 1002: the recharge dialog opens and the screen stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The balance stays 0, so the failed send charged nothing.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }
}

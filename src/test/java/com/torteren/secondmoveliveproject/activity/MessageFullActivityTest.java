/*
 * Tests the destiny pool screen. poolOf has a woman release n messages, then logs a man in and
 * completes his profile as 小明. In the first test, a refresh in stage three (register_enter 3)
 * catches one message, hides the stage layout, moves register_enter to 4, and records the pair on
 * the server. In the second test, the saved filter lands in sp_sm_type, an empty pool gets a
 * toast, and once more messages are released the refresh past the third catch of the day starts
 * VipNewActivity.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;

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
public class MessageFullActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void refreshingCatchesAMessageFromThePoolAndEndsTheThirdStage() throws Exception {
        poolOf(1, "13800000092");
        // register_enter 3 puts the screen in stage three, which is why that layout is visible.
        SharedPreferencesUtils.saveInt(RuntimeEnvironment.getApplication(), "register_enter", 3);
        MessageFullActivity activity = Robolectric.buildActivity(MessageFullActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stage_three_layout).getVisibility());

        activity.findViewById(R.id.refresh_button).performClick();
        ServerRule.awaitHttp();

        assertEquals(View.GONE, activity.findViewById(R.id.stage_three_layout).getVisibility());
        assertEquals(4, SharedPreferencesUtils.getInt(activity, "register_enter", 0));
        // The server's record names the man as userNick and the woman as otherNick.
        JSONObject match = server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG).getJSONArray("data").getJSONObject(0);
        assertEquals("小明", match.getString("userNick"));
        assertEquals("小红", match.getString("otherNick"));
    }

    @Test
    public void theFilterIsSavedAnEmptyPoolSaysSoAndCatchingPastThreeADayOpensVip() throws Exception {
        poolOf(1, "13800000094");
        MessageFullActivity activity = Robolectric.buildActivity(MessageFullActivity.class).setup().get();
        activity.findViewById(R.id.filter_button).performClick();
        RecyclerView types = activity.findViewById(R.id.filter_recycler_view);
        types.measure(0, 0);
        types.layout(0, 0, 480, 400);
        // Choosing the second label (index 1) is saved as sp_sm_type 1.
        types.getChildAt(1).findViewById(R.id.label_view).performClick();
        activity.findViewById(R.id.save_button).performClick();
        assertEquals(1, SharedPreferencesUtils.getInt(activity, "sp_sm_type", 0));

        // The pool holds one message: the first refresh catches it and the second finds none,
        // which gives the empty-pool toast.
        refresh(activity, 2);
        assertEquals("缘分池里暂时没有新消息，稍后再来吧", ShadowToast.getTextOfLatestToast());
        poolOf(2, "13800000094");
        // Two new messages make catches two and three of the day, so the third refresh here is
        // past three and opens VIP.
        refresh(activity, 3);
        assertEquals(VipNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each tap waits for its request before the next tap.
     */
    private static void refresh(MessageFullActivity activity, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.refresh_icon).performClick();
            ServerRule.awaitHttp();
        }
    }

    /** A woman throws n messages into the pool, then the man logs in. */
    private void poolOf(int n, String man) throws Exception {
        // The woman is registered first so that the releases below are made as her.
        server.register("13800000091", "2", "小红");
        for (int i = 0; i < n; i++)
            server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "message", "今晚一起吃饭吗" + i, "image", "", "type", "0", "state", "0");
        server.logIn(man);
        // Completing the profile gives the man sex "1" and the nick that the pool record shows.
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
    }
}

/*
 * Checks that CircleSignInSettingActivity saves a voice-task reward setting and refuses a reward
 * pool that the creator's balance cannot cover. The submit helper opens a fresh screen, picks the
 * third option, enters 8 and 6 as the two rewards plus the given pool, and submits. A pool of 500
 * gets the balance toast and keeps the screen open. An empty pool succeeds, and SIGN_IN_INFO then
 * shows taskType 3 with "8" and "6".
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
public class CircleSignInSettingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theRewardIsSavedAndAPoolBeyondTheBalanceIsRefused() throws Exception {
        server.logIn("13800000713");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "背单词", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        // A newly created account's balance is expected not to cover a pool of 500, so the setting
        // is refused and the screen stays open.
        CircleSignInSettingActivity activity = submit(circle, "500");
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // An empty pool field is accepted, and the screen closes after the success toast.
        activity = submit(circle, "");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject task = server.post(BaseNetWorkAllApi.SIGN_IN_INFO, "groupId", String.valueOf(circle.id)).getJSONObject("data");
        // Choosing ll_option_three in the helper is what stores taskType 3 here.
        assertEquals(3, task.getInt("taskType"));
        assertEquals("8", task.getString("manDia"));
        assertEquals("6", task.getString("woManDia"));
    }

    private CircleSignInSettingActivity submit(CircleBean circle, String pool) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInSettingActivity.class).putExtra("data", circle);
        CircleSignInSettingActivity activity = Robolectric.buildActivity(CircleSignInSettingActivity.class, intent).setup().get();
        // Awaited after setup so any settings the screen loads have arrived before the fields are
        // typed into.
        ServerRule.awaitHttp();
        activity.findViewById(R.id.ll_option_three).performClick();
        ((EditText) activity.findViewById(R.id.et_man_dia)).setText("8");
        ((EditText) activity.findViewById(R.id.et_woman_dia)).setText("6");
        ((EditText) activity.findViewById(R.id.et_surplus_dia)).setText(pool);
        activity.findViewById(R.id.tv_submit).performClick();
        ServerRule.awaitHttp();
        return activity;
    }
}

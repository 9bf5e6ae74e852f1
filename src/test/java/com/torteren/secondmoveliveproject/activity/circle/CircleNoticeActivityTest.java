/*
 * Checks, under Robolectric against the server held by ServerRule, that CircleNoticeActivity saves
 * a circle's notice for the circle's creator and refuses it for another logged-in account. The
 * circle is created with a direct CIRCLE_CREATE post and passed to the activity as the "data"
 * extra. The save helper fills both text fields and clicks save. The stored title and content are
 * then read back through CIRCLE_INFO instead of being taken from the activity.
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
public class CircleNoticeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerUpdatesTheNoticeAndOthersAreRefused() throws Exception {
        server.logIn("13800000701");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "棋社", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        // The creator is still logged in here, so this save must succeed, show the success toast
        // and finish the activity.
        CircleNoticeActivity activity = save(circle, "周六活动");
        assertEquals("公告更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id)).getJSONObject("data");
        assertEquals("周六活动", saved.getString("noticeTitle"));
        assertEquals("下午两点", saved.getString("noticeContent"));

        // Logging in as a second account before building a new activity makes the same circle
        // belong to someone else; the refusal toast and an activity left open show the save was
        // rejected.
        server.logIn("13800000702");
        activity = save(circle, "改掉");
        assertEquals("只有圈主可以操作", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds a fresh activity on each call, so the second save starts from the intent's circle and
     * not from the first activity's fields; only the title varies, and the content is always the
     * same text.
     */
    private CircleNoticeActivity save(CircleBean circle, String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleNoticeActivity.class).putExtra("data", circle);
        CircleNoticeActivity activity = Robolectric.buildActivity(CircleNoticeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.notice_title_text)).setText(title);
        ((EditText) activity.findViewById(R.id.notice_content_text)).setText("下午两点");
        activity.findViewById(R.id.save_button).performClick();
        // The toast and finishing checks depend on the save request having been answered, so the
        // helper waits before returning.
        ServerRule.awaitHttp();
        return activity;
    }
}

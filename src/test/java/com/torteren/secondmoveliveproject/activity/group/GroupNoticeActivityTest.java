/*
 * A single test has the group owner publish a notice through GroupNoticeActivity. The owner logs
 * in, stores the profile locally, creates a group and fetches its info. The info is passed as a
 * GroupInfoBean extra, and the test types a title and a content and presses save. It checks the
 * toast and that the activity finishes, then reads the group info again from the server to confirm
 * both notice fields were stored.
 */
package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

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
public class GroupNoticeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerPublishesANotice() throws Exception {
        server.logIn("13800000035");
        // The owner's profile is saved locally before the notice screen opens.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        String shortId = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "读书店铺").getJSONObject("data").getString("shortId");
        JSONObject info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");

        // The info JSON is turned into a GroupInfoBean so it can travel as the "data" extra.
        Intent intent = new Intent().putExtra("data", new Gson().fromJson(info.toString(), GroupInfoBean.class));
        GroupNoticeActivity activity = Robolectric.buildActivity(GroupNoticeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText(" 本周活动 ");
        ((EditText) activity.findViewById(R.id.et_content)).setText("周六线下读书会");
        // The title was typed as " 本周活动 " with spaces on both sides; 198 expects "本周活动", so the
        // title is trimmed before it is sent.
        activity.findViewById(R.id.tv_save).performClick();
        ServerRule.awaitHttp();

        assertEquals("公告更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The info is read again from the server, so the check covers what was stored and not only
        // what the screen showed.
        info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");
        assertEquals("本周活动", info.getString("noticeTitle"));
        assertEquals("周六线下读书会", info.getString("noticeContent"));
    }
}

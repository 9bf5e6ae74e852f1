package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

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
public class GroupJoinActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFreeGroupIsPreviewedAndJoined() throws Exception {
        server.logIn("13800000021");
        JSONObject group = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "夜猫子店铺", "content", "一起聊天").getJSONObject("data");
        server.logIn("13800000022");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class).putExtra("circle_id", group.getString("shortId"));
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals("夜猫子店铺", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("ID: " + group.getString("shortId"), ((TextView) activity.findViewById(R.id.tv_group_id)).getText().toString());

        activity.findViewById(R.id.btn_join).performClick();
        ServerRule.awaitHttp();
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(2, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }

    @Test
    public void aMemberComingFromTheCircleCanQuit() throws Exception {
        server.logIn("13800000023");
        JSONObject group = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "早起店铺").getJSONObject("data");
        server.logIn("13800000024");
        server.post(BaseNetWorkAllApi.GROUP_APPLY_FREE, "shortId", group.getString("shortId"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class)
                .putExtra("circle_id", group.getString("shortId")).putExtra("circle_from", true).putExtra("circle_role", 3);
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_quit_group).getVisibility());

        activity.findViewById(R.id.btn_quit_group).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        assertEquals(1, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }
}

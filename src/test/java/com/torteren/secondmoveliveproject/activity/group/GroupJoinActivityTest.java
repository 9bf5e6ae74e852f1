/*
 * Robolectric tests drive GroupJoinActivity against the server that ServerRule provides. One phone
 * creates a group through CIRCLE_CREATE, then a second phone logs in and opens the activity with
 * the group's shortId under "circle_id". After setup and after each click, ServerRule.awaitHttp
 * lets the requests finish. The tests then check labels, toasts and whether the activity finishes,
 * and they read member or applicant counts back from the server. The three cases are a free join,
 * a quit when the screen is entered from the circle, and a paid join that stops at an unpaid
 * order.
 */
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
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class GroupJoinActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFreeGroupIsPreviewedAndJoined() throws Exception {
        // The group is created while this phone is logged in; the second logIn below makes a
        // different phone the one that opens the activity.
        server.logIn("13800000021");
        JSONObject group = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "夜猫子店铺", "content", "一起聊天").getJSONObject("data");
        server.logIn("13800000022");

        // The activity is keyed by shortId, while the member lookups below need the group's
        // numeric "id" field instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class).putExtra("circle_id", group.getString("shortId"));
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        // setup() starts the group lookup; waiting here lets the response fill the name and ID
        // labels before they are read.
        ServerRule.awaitHttp();
        assertEquals("夜猫子店铺", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("ID: " + group.getString("shortId"), ((TextView) activity.findViewById(R.id.tv_group_id)).getText().toString());

        activity.findViewById(R.id.btn_join).performClick();
        ServerRule.awaitHttp();
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Two members: the creator plus the phone that just joined.
        assertEquals(2, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }

    @Test
    public void aMemberComingFromTheCircleCanQuit() throws Exception {
        server.logIn("13800000023");
        JSONObject group = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "早起店铺").getJSONObject("data");
        server.logIn("13800000024");
        // The second phone joins through the API first, so the activity opens for someone who is
        // already a member.
        server.post(BaseNetWorkAllApi.GROUP_APPLY_FREE, "shortId", group.getString("shortId"));

        // circle_from true together with circle_role 3 is the entry this test expects to show the
        // quit button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class)
                .putExtra("circle_id", group.getString("shortId")).putExtra("circle_from", true).putExtra("circle_role", 3);
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_quit_group).getVisibility());

        activity.findViewById(R.id.btn_quit_group).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // Once the joiner quits, only the creator is left, so the count falls from 2 to 1.
        assertEquals(1, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }

    @Test
    public void aManSeesHisPriceAndAPaidJoinStopsAtTheUnpaidOrder() throws Exception {
        server.logIn("13800000025");
        JSONObject group = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "付费店铺").getJSONObject("data");
        // isMoney "2" makes the group paid, with nanMoney 30 and nvMoney 20; the joiner gets sex
        // "1" below and the screen must show 30, so that sex is priced by nanMoney.
        server.post(BaseNetWorkAllApi.GROUP_EDIT, "groupId", group.getString("id"), "isMoney", "2", "nanMoney", "30", "nvMoney", "20");
        server.logIn("13800000026");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        // The profile completed above is stored locally before the activity opens, so the screen
        // has the joiner's sex when it picks a price.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, new Intent().putExtra("circle_id", group.getString("shortId"))).setup().get();
        ServerRule.awaitHttp();
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        // WeChat is chosen as the payment method before the join button is pressed.
        activity.findViewById(R.id.layout_pay_wechat).performClick();
        activity.findViewById(R.id.btn_join).performClick();
        ServerRule.awaitHttp();

        // the WeChat payment is not made here (no WeChat app): the order waits unpaid and he is not a member yet
        assertEquals(1, server.post(BaseNetWorkAllApi.GROUP_APPLY_COUNT, "groupId", group.getString("id")).getInt("data"));
        // Still 1, the creator alone; the join stays an application until it is paid.
        assertEquals(1, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }
}

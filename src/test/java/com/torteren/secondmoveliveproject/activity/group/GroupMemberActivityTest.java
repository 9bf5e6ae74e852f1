/*
 * A single test reaches GroupMemberActivity the way a user does, through the members entry of
 * GroupSettingActivity. An owner registers and creates a group, and a second user registers and
 * joins it for free. The owner then logs back in and opens the settings screen with the group info
 * parsed into a GroupInfoBean. The intent started by the members entry builds the member activity.
 * Its list is laid out by hand so that rows exist, and the test then checks the second row and
 * taps it.
 */
package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSettingsMembersEntryListsTheMembersAndATapOpensTheMembersProfile() throws Exception {
        // register returns the new user's id; the member's id is kept at 127 and later expected as
        // the profile's userid extra.
        server.register("13800000311", "1", "店主阿明");
        String shortId = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "夜跑店铺").getJSONObject("data").getString("shortId");
        // The settings screen takes the whole group info as a Parcelable-style extra, so it is
        // fetched and converted with Gson below.
        JSONObject info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");
        int member = server.register("13800000312", "2", "小雨");
        server.post(BaseNetWorkAllApi.GROUP_APPLY_FREE, "shortId", shortId);
        // Switching back to the owner makes the settings and member screens act for the group's
        // owner.
        server.logIn("13800000311");
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("data", new Gson().fromJson(info.toString(), GroupInfoBean.class))).setup().get();

        settings.findViewById(R.id.layout_member).performClick();
        // The member activity is built from the intent the members entry actually started, not
        // from a hand-made one.
        GroupMemberActivity activity = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ServerRule.awaitHttp();
        ListView list = activity.findViewById(R.id.lv_member);
        // Without a measure and layout pass the ListView creates no row views, so getChildCount
        // would be 0; a 1080x1920 area is enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Row 0 is the owner and row 1 the member who joined.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("小雨", ((TextView) row.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("在线", ((TextView) row.findViewById(R.id.tv_online)).getText().toString());
        // Position 1 and id 1 select the joined member's row.
        list.performItemClick(row, 1, 1);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The userid extra is a string, so the int id is compared as text.
        assertEquals("" + member, profile.getStringExtra("userid"));
    }
}

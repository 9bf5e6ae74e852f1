/*
 * Tests CircleSignInListActivity from the creator's side and from a member's side. In the first
 * test a member signs in and releases a post labelled for sign-in. Then, as the creator with the
 * profile stored in UserInfoStore, the test checks the sign-in count and task label, toggles a
 * like on the first row up and back down, and deletes the post through the first item of the
 * comment dialog. The second test, as a member who has not signed in, checks the reward, the
 * visible task block and the intent the sign-in button starts. Rows come through row and layout,
 * which idle the main looper and lay the list out at 1080x1920 so holders exist.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleSignInListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerSeesTheStatsLikesAndDeletesASignInPost() throws Exception {
        server.logIn("13800000711");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "早起", "isMoney", "1").getJSONObject("data").getString("id");
        // taskType 1 with no rewards; the screen is expected to label this task type as the text
        // checked further down.
        server.post(BaseNetWorkAllApi.SIGN_IN_SETTING, "groupId", id, "taskType", "1", "manDia", "0", "woManDia", "0", "surplusDia", "0");
        server.logIn("13800000712");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        // Both a sign-in submit and a CIRCLE_DYNAMIC_RELEASE labelled for sign-in are posted; the
        // count below expects 1, and the first row of the list is this post.
        server.post(BaseNetWorkAllApi.SIGN_IN_SUBMIT, "groupId", id, "content", "六点起床");
        server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, "groupId", id, "content", "六点起床", "trendsLabel", "签到");
        server.logIn("13800000711");
        // The creator's profile is saved into UserInfoStore before the screen is built, so it is
        // already in place when the list opens as the owner.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInListActivity.class).putExtra("data", circle);
        CircleSignInListActivity activity = Robolectric.buildActivity(CircleSignInListActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_sign_in_num)).getText().toString());
        assertEquals("发布图文帖子", ((TextView) activity.findViewById(R.id.tv_task_type)).getText().toString());

        // After each awaited request the row is looked up again instead of reusing the held view,
        // so each count is read from the holder now at position 0.
        View row = row(activity);
        row.findViewById(R.id.ll_like).performClick();
        ServerRule.awaitHttp();
        // The first click raises the count to 1, and the second click on the same row brings it
        // back to 0, so a like works as a toggle.
        assertEquals("1", ((TextView) row(activity).findViewById(R.id.tv_laud_count)).getText().toString());
        row(activity).findViewById(R.id.ll_like).performClick();
        ServerRule.awaitHttp();
        assertEquals("0", ((TextView) row(activity).findViewById(R.id.tv_laud_count)).getText().toString());

        row(activity).findViewById(R.id.tv_comment).performClick();
        // The comment button opens a dialog whose first item deletes the post; the server list and
        // the screen's adapter must both be empty afterwards.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(items);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        ServerRule.awaitHttp();
        assertEquals(0, server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", id, "page", "1", "pageSize", "10").getJSONArray("data").length());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberOpensTheSignInOfTheCircle() throws Exception {
        server.logIn("13800000713");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "跑步", "isMoney", "1").getJSONObject("data").getString("id");
        server.post(BaseNetWorkAllApi.SIGN_IN_SETTING, "groupId", id, "taskType", "3", "manDia", "2", "woManDia", "2", "surplusDia", "0");
        server.logIn("13800000714");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInListActivity.class).putExtra("data", circle);
        CircleSignInListActivity activity = Robolectric.buildActivity(CircleSignInListActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        // The member sees 2, the reward set through manDia and woManDia above.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_diamond)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_task).getVisibility());   // not signed in today: the task is shown
        activity.findViewById(R.id.tv_sign_in).performClick();
        // The sign-in click is checked through the intent it starts: its "signInData" must carry
        // taskType 3 and this circle's id.
        CircleSignInInfoBean task = (CircleSignInInfoBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("signInData");
        assertEquals(3, task.taskType);
        assertEquals(circle.id, task.groupId);
    }

    /**
     * Returns the first row's view after a fresh layout, so it reflects the latest data bound to
     * position 0.
     */
    private static View row(CircleSignInListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Idling first lets pending main-thread work, such as adapter updates posted after a response,
     * run before the list is measured and laid out.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}

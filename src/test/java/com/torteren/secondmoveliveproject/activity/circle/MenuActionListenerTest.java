/*
 * Runs the circle owner's post menu on the circle detail screen. One post is created, and a tap on
 * it must start the post detail screen. The menu opened from its comment control then marks the
 * post as essence, pins it and deletes it, and each step is checked against the server's post
 * list. choose and layout together find a row's view holder, which exists only after the looper
 * has run pending updates and the list has been laid out.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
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
public class MenuActionListenerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerMarksTopsAndDeletesAPost() throws Exception {
        server.logIn("13800000724");
        // The saved user info tells the detail screen who is logged in.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "花艺", "isMoney", "1").getJSONObject("data").getString("id");
        server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, "groupId", id, "content", "插花作品");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", id);
        CircleDetailActivity activity = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        ServerRule.awaitHttp();

        layout(activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        choose(activity, 1);   // 精华
        choose(activity, 2);   // 置顶
        JSONArray list = server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", id, "page", "1", "pageSize", "10").getJSONArray("data");
        assertEquals(2, list.getJSONObject(0).getInt("isEssence"));
        assertEquals(2, list.getJSONObject(0).getInt("isTop"));
        choose(activity, 0);   // 删除
        assertEquals(0, server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", id, "page", "1", "pageSize", "10").getJSONArray("data").length());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    private static void choose(CircleDetailActivity activity, int item) throws InterruptedException {
        // The post's comment control opens the menu dialog, and item picks a row in that dialog by
        // position.
        layout(activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        layout(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(item).itemView.performClick();
        ServerRule.awaitHttp();
    }

    private static RecyclerView layout(RecyclerView list) {
        // Idling first runs queued main-thread work such as adapter changes, so the measure and
        // layout below bind rows for the current data.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so a
        // 1080 by 1920 pass is forced before each lookup.
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}

/*
 * Opens a user's post list screen in three cases: the author likes their own post, the author
 * deletes it from the row's more menu, and another user with diamonds taps the heart on it. Every
 * check that reads a row lays the list out again through firstItem, because rows can be replaced
 * after each request.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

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
public class MyDynamicListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsMyPostAndLikesIt() throws Exception {
        String userId = server.logIn("13800000003").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "我的动态");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicListActivity.class).putExtra("userId", userId);
        MyDynamicListActivity activity = Robolectric.buildActivity(MyDynamicListActivity.class, intent).setup().get();
        ServerRule.awaitHttp();

        View item = firstItem(activity);
        assertEquals("我的动态", ((TextView) item.findViewById(R.id.message_item)).getText().toString());
        // After this tap and awaitHttp, the row is fetched again through firstItem instead of
        // reusing item.
        item.findViewById(R.id.ll_dianZan).performClick();
        ServerRule.awaitHttp();
        assertEquals("1", ((TextView) firstItem(activity).findViewById(R.id.tv_dianZan)).getText().toString());
        // The server's givenum confirms the like was stored, not only drawn.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                .getJSONArray("data").getJSONObject(0).getInt("givenum"));
    }

    @Test
    public void deletesMyPostFromItsMoreMenu() throws Exception {
        String userId = server.logIn("13800000010").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "删掉这条");
        // The stored user info tells the screen who is logged in, here the post's author.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        MyDynamicListActivity activity = Robolectric.buildActivity(MyDynamicListActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        ServerRule.awaitHttp();

        firstItem(activity).findViewById(R.id.rl_moreOnclick).performClick();
        // The more tap fills the activity's popupView, and its remove entry sends the delete.
        activity.popupView.findViewById(R.id.ll_remove).performClick();
        ServerRule.awaitHttp();
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data").length());
        // The stored user info written above is removed once the checks have passed.
        UserInfoStore.clearUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theHeartOnAnotherUsersPostBeckonsThem() throws Exception {
        String herId = server.logIn("13800000011").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "她的动态");
        // The second login is the viewer, and its server record is given 10 diamonds before the
        // screen opens.
        server.user(server.logIn("13800000012").getJSONObject("user").getInt("id")).put("diamonds", 10);
        MyDynamicListActivity activity = Robolectric.buildActivity(MyDynamicListActivity.class,
                new Intent().putExtra("userId", herId)).setup().get();
        ServerRule.awaitHttp();

        firstItem(activity).findViewById(R.id.rlHeart).performClick();
        ServerRule.awaitHttp();
        assertEquals("心动成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, firstItem(activity).findViewById(R.id.rlHeart).getVisibility());
        assertEquals(View.VISIBLE, firstItem(activity).findViewById(R.id.tvChat).getVisibility());
    }

    private static View firstItem(MyDynamicListActivity activity) {
        // Measuring at 1080 by 1920 and laying out makes the first row a child of the list, since
        // getChildAt(0) is null before any layout.
        RecyclerView list = activity.findViewById(R.id.recyview_dynamicList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}

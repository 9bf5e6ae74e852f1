/*
 * Builds circles for two users, then opens the circle list screen once per select_type and counts
 * the rows its first fragment shows. The first user creates a quiet circle and a busy one and
 * posts only in the busy one. The second user joins the quiet circle and creates a circle of its
 * own. The stored user info is then the first user's, which the screen reads as the current user.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MainCircleActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachKindListsItsCircles() throws Exception {
        server.logIn("13800000717");
        String quiet = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "安静", "isMoney", "1").getJSONObject("data").getString("id");
        String busy = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "热闹", "isMoney", "1").getJSONObject("data").getString("id");
        server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, "groupId", busy, "content", "大家好");
        server.logIn("13800000718");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", quiet);
        server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "自己的", "isMoney", "1");
        server.logIn("13800000717");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        // Type 0 lists the two circles the first user created and not the one the second user
        // made. Type 1 lists only the busy circle, the one with a new post. Type 2 is empty
        // because the first user joined none.
        assertEquals(2, count(0, "我创建的"));
        assertEquals(1, count(1, "有更新"));
        assertEquals(0, count(2, "我加入的"));
    }

    private static int count(int selectType, String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCircleActivity.class).putExtra("select_type", selectType);
        MainCircleActivity activity = Robolectric.buildActivity(MainCircleActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // A fragment whose list never got an adapter counts as zero rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleJoinActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFreeCircleIsJoinedAndAPaidOneIsRefused() throws Exception {
        server.logIn("13800000072");
        String free = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "晨跑", "isMoney", "1").getJSONObject("data").getString("id");
        String paid = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "私教", "isMoney", "2", "moneyNum", "99").getJSONObject("data").getString("id");
        server.logIn("13800000073");

        CircleJoinActivity activity = join(paid);
        assertEquals("该圈子需付费加入", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity = join(free);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(free, next.getStringExtra("circle_id"));
        JSONArray mine = server.post(BaseNetWorkAllApi.CIRCLE_MY_LIST).getJSONArray("data");
        assertEquals(1, mine.length());
        assertEquals("晨跑", mine.getJSONObject(0).getString("minGroupName"));
    }

    private CircleJoinActivity join(String circleId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinActivity.class).putExtra("circle_id", circleId);
        CircleJoinActivity activity = Robolectric.buildActivity(CircleJoinActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tv_join).performClick();
        ServerRule.awaitHttp();
        return activity;
    }
}

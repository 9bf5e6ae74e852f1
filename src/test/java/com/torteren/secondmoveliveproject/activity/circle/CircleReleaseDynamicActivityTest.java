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
public class CircleReleaseDynamicActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTextDynamicIsReleasedToTheCircle() throws Exception {
        server.logIn("13800000074");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "摄影", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseDynamicActivity.class).putExtra("data", circle);
        CircleReleaseDynamicActivity activity = Robolectric.buildActivity(CircleReleaseDynamicActivity.class, intent).setup().get();
        ServerRule.awaitHttp();

        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提交内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_title)).setText("日落");
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天的晚霞");
        activity.findViewById(R.id.tv_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        JSONArray list = server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", String.valueOf(circle.id), "page", "1", "pageSize", "10")
                .getJSONArray("data");
        assertEquals(1, list.length());
        assertEquals("今天的晚霞", list.getJSONObject(0).getString("content"));
        assertEquals("日落", list.getJSONObject(0).getString("title"));
    }
}

package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void publishesAPostThatTheServerStores() throws Exception {
        String userId = server.logIn("13800000002").getJSONObject("user").getString("id");
        ReleaseDynamicNewActivity activity = Robolectric.buildActivity(ReleaseDynamicNewActivity.class).setup().get();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.et_content)).setText("第一条动态");

        // 图片模式下必须选图
        activity.findViewById(R.id.tv_release).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 语音模式未录音：只发文字
        activity.findViewById(R.id.ll_voice).performClick();
        activity.findViewById(R.id.tv_release).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        JSONArray posts = server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data");
        assertEquals(1, posts.length());
        assertEquals("第一条动态", posts.getJSONObject(0).getString("message"));
    }
}

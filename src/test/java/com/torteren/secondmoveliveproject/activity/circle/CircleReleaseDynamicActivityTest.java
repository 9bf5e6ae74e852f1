/*
 * Walks CircleReleaseDynamicActivity through an empty submit and a filled one, then checks the
 * result on the server and in CircleDetailActivity's list. The empty click must show the prompt
 * toast and keep the screen open, while the filled click must finish it. The post is read back
 * from page 1 of CIRCLE_DYNAMIC_LIST. The detail screen is then opened with the circle id as a
 * string "circle_id" extra, and the first row's content text is checked.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public void aTextDynamicIsReleasedAndListedInTheCircle() throws Exception {
        server.logIn("13800000074");
        CircleBean circle = new Gson().fromJson(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "摄影", "isMoney", "1")
                .getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseDynamicActivity.class).putExtra("data", circle);
        CircleReleaseDynamicActivity activity = Robolectric.buildActivity(CircleReleaseDynamicActivity.class, intent).setup().get();
        // Awaited so anything the screen loads during setup has settled before the first click.
        ServerRule.awaitHttp();

        // Nothing has been typed yet, so this click exercises the empty-content check; the toast
        // is read without waiting for any request.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提交内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_title)).setText("日落");
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天的晚霞");
        activity.findViewById(R.id.tv_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // The circle is new and holds a single post, so the list has exactly one entry and index 0
        // is this post.
        JSONArray list = server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", String.valueOf(circle.id), "page", "1", "pageSize", "10")
                .getJSONArray("data");
        assertEquals(1, list.length());
        assertEquals("今天的晚霞", list.getJSONObject(0).getString("content"));
        assertEquals("日落", list.getJSONObject(0).getString("title"));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", String.valueOf(circle.id));
        CircleDetailActivity circleDetail = Robolectric.buildActivity(CircleDetailActivity.class, detail).setup().get();
        ServerRule.awaitHttp();
        RecyclerView dynamics = circleDetail.findViewById(R.id.recycler_view);
        // RecyclerView creates and binds rows only during layout, so the list is measured and laid
        // out at a fixed 1080x1920 before asking for the holder at position 0, which would
        // otherwise be null.
        dynamics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dynamics.layout(0, 0, 1080, 1920);
        View row = dynamics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今天的晚霞", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}

/*
 * Checks that a post in the hot list shows its author's age, weight and height as one
 * space-separated line, taken from the author's record on the test server. The record is edited
 * before the post is made. The fragment is then shown and its list laid out, so the first row can
 * be read.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import testutil.FragmentHost;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HotDynamicNewFragmentSCSJTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachPostShowsItsAuthorsAgeWeightHeightAndJobFromTheAuthorsRecord() throws Exception {
        // The record map from server.user is edited directly, and the expected text below reads
        // its age back from the same map.
        Map<String, Object> author = server.user(server.register("13800000301", "2", "小雨"));
        author.put("tizhong", "48kg");
        author.put("shengao", "165cm");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "周末去海边");
        HotDynamicNewFragmentSCSJ fragment = new HotDynamicNewFragmentSCSJ();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        RecyclerView list = fragment.recy_hotView;
        // Exact 1080x1920 specs give the list a full screen, so its first row is created and bound
        // before it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // no job on the record: an empty part, not "null"
        assertEquals(author.get("age") + "岁 48kg 165cm ", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
    }
}

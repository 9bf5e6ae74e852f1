package com.mj.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FragmentHost;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MJDRDynamicNewFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void feedShowsPublishedPosts() throws Exception {
        server.logIn("13800000004");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "动态广场见");
        RecyclerView list = showFeed().recy_hotView;
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("动态广场见", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedShowsAnImagePostThatHasNoImages() throws Exception {
        server.logIn("13800000005");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "图片还没传上");
        ((List<Map<String, Object>>) server.store("dynamics")).get(0).put("imageType", 2);
        RecyclerView list = showFeed().recy_hotView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("图片还没传上", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /** Shows the square feed (type 1) and waits for its first page. */
    private static MJDRDynamicNewFragment showFeed() throws Exception {
        MJDRDynamicNewFragment fragment = new MJDRDynamicNewFragment();
        Bundle args = new Bundle();
        args.putString("type", "1");
        fragment.setArguments(args);
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();
        return fragment;
    }
}

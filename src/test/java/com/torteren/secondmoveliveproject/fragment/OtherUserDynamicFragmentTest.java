/*
 * Drives OtherUserDynamicFragment against the test server held by ServerRule. Each test logs a
 * fresh user in, posts one dynamic, hosts the fragment with that user's id and clicks controls in
 * the first list row. It then reads the user's dynamics back from the server to check what was
 * stored. Each click is followed by ServerRule.awaitHttp, so the app's request has finished before
 * the server is queried.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.FragmentHost;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OtherUserDynamicFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pinsMyOwnPost() throws Exception {
        String userId = server.logIn("13800000007").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "置顶这条");
        OtherUserDynamicFragment fragment = show(userId);

        // The more button opens a dialog whose own list holds the actions. Clicking its first row
        // must set isTop to 2 on the user's only post.
        firstChild(fragment.requireView().findViewById(R.id.recycler_view)).findViewById(R.id.iv_more).performClick();
        firstChild(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).performClick();
        ServerRule.awaitHttp();
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                .getJSONArray("data").getJSONObject(0).getInt("isTop"));
    }

    @Test
    public void likesAndUnlikesAPost() throws Exception {
        String userId = server.logIn("13800000008").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "赞一下");
        OtherUserDynamicFragment fragment = show(userId);

        // One loop checks both directions: the first tap must leave givenum at 1, and the second
        // tap on the same row must bring it back to 0.
        for (int expected : new int[]{1, 0}) {
            firstChild(fragment.requireView().findViewById(R.id.recycler_view)).findViewById(R.id.ll_dianZan).performClick();
            ServerRule.awaitHttp();
            assertEquals(expected, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                    .getJSONArray("data").getJSONObject(0).getInt("givenum"));
        }
    }

    /**
     * A RecyclerView under Robolectric has no child rows until it is measured and laid out, so
     * this forces an exact 1080 by 1920 pass first; without it getChildAt(0) returns null.
     */
    private static View firstChild(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    /** The fragment as the mine tab shows it for a user id. */
    private static OtherUserDynamicFragment show(String userId) throws InterruptedException {
        OtherUserDynamicFragment fragment = new OtherUserDynamicFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        FragmentHost.show(fragment);
        // The fragment loads its list over HTTP once shown, and waiting here lets the first row
        // exist before the tests click it.
        ServerRule.awaitHttp();
        return fragment;
    }
}

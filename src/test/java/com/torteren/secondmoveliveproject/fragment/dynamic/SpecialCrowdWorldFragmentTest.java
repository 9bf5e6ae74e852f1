/*
 * Tests SpecialCrowdWorldFragment, a list page built for the category title passed in its
 * arguments. The first test posts dynamics from two users, only one of whom set the definition
 * used as the title, and expects the page to list that user's post alone. The second test hosts
 * the page with an empty title, taps like twice and checks givenum on the server after each tap.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class SpecialCrowdWorldFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theCategoryPageListsOnlyItsCategorysDynamics() throws Exception {
        server.logIn("13800000071");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红", "definition", "喜欢旅行和美食");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "周末去爬山", "image", "", "city", "");
        server.logIn("13800000072");
        // The second user sets no definition, so this post must not appear under the first user's
        // title.
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "别的分类", "image", "", "city", "");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        SpecialCrowdWorldFragment fragment = new SpecialCrowdWorldFragment();
        Bundle args = new Bundle();
        // The title equals the first user's definition, so the page must pick out that user's
        // post.
        args.putString("title", "喜欢旅行和美食");
        fragment.setArguments(args);
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        RecyclerView list = fragment.getView().findViewById(R.id.recy_hotView);
        // One item out of the two posts must be listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("周末去爬山", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void likeTogglesOnTheServer() throws Exception {
        String userId = server.logIn("13800000073").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "点个赞吧", "image", "", "city", "");
        SpecialCrowdWorldFragment fragment = new SpecialCrowdWorldFragment();
        Bundle args = new Bundle();
        // With an empty title the page must still list this user's post as row 0, which the like
        // loop taps.
        args.putString("title", "");
        fragment.setArguments(args);
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        RecyclerView list = fragment.getView().findViewById(R.id.recy_hotView);
        // The first tap must leave givenum at 1 and the second must bring it back to 0.
        for (int expected : new int[]{1, 0}) {
            // The list is measured and laid out before each tap so that row 0 exists, because a
            // RecyclerView under Robolectric has no child rows until laid out.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.getChildAt(0).findViewById(R.id.tv_like).performClick();
            ServerRule.awaitHttp();
            assertEquals(expected, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                    .getJSONArray("data").getJSONObject(0).getInt("givenum"));
        }
    }
}

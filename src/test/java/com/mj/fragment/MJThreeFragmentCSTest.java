package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MJThreeFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aManWithFreeMinutesMatchesAtOnceAndCanStopBeingMatched() throws Exception {
        server.register("13800000171", "1", "小明");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        me.getJSONObject("data").put("freetime", 3);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        MJThreeFragmentCS fragment = new MJThreeFragmentCS();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();

        fragment.ivClose.performClick(); // the match panel folds to its side icon and back
        assertEquals(View.GONE, fragment.clMatchLayout.getVisibility());
        fragment.ivMatchSide.performClick();
        assertEquals(View.VISIBLE, fragment.clMatchLayout.getVisibility());

        fragment.llRecommend.performClick();
        assertTrue(fragment.matchDialog.getDialog().isShowing());
        fragment.matchDialog.getDialog().findViewById(R.id.iv_ring).clearAnimation();

        fragment.llDisturb.performClick();
        ServerRule.awaitHttp();
        assertEquals("匹配", fragment.tv_disturb_status.getText().toString());
        assertEquals(2, UserInfoStore.getUserInfo(activity).getData().isdisturb);
    }
}

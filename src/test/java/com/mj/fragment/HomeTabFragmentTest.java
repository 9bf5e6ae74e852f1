package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFreeVideoCouponIsClaimedOnceAndUsedOnTheHomeTab() throws Exception {
        server.logIn("13800000111");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        MainActivityTest.asLoggedIn(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.awaitHttp();

        View claim = activity.findViewById(R.id.claim_button);
        assertEquals(View.VISIBLE, claim.getVisibility());
        claim.performClick();
        ServerRule.awaitHttp();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_queren) != null).findFirst().get();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("获得一张免费视频券"));
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("freetime"));
        assertEquals(View.GONE, claim.getVisibility()); // the refreshed profile no longer offers it

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        dialog.findViewById(R.id.tv_queren).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}

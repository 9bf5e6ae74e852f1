package com.mj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.activity.circle.MainCircleActivity;
import com.torteren.secondmoveliveproject.fragment.NearbyPeopleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aManSeesAWelcomeBannerForEachOnlineUser() throws Exception {
        server.register("13800000002", "2", "小红");
        server.logIn("13800000001");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        HomeFragment fragment = new HomeFragment();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp(); // the list arrives and, a second later, the first banner slides in for 3 s

        ViewGroup banners = fragment.getView().findViewById(R.id.user_enter_container);
        assertEquals(1, banners.getChildCount());
        String text = ((TextView) banners.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("小红") && text.contains("进入软件"));
    }

    @Test
    public void theHeaderOpensSearchAndTheDrawerOpensCirclesButTheCityGuideOnlyForCityExperts() throws Exception {
        server.register("13800000141", "2", "小红");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        HomeFragment fragment = new HomeFragment();
        FragmentActivity activity = FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        fragment.getView().findViewById(R.id.search_expanded).performClick();
        assertEquals(CircleSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.circle_type_item2).performClick();
        Intent circles = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainCircleActivity.class.getName(), circles.getComponent().getClassName());
        assertEquals(2, circles.getIntExtra("select_type", -1));
        fragment.getView().findViewById(R.id.city_guide_item).performClick();
        ServerRule.awaitHttp();
        assertEquals("暂无权限，请咨询客服或圈主", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSecondTabTurnsThePagerToTheNearbyList() throws Exception {
        server.register("13800000142", "2", "小红");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        HomeFragment fragment = new HomeFragment();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();

        fragment.getView().findViewById(R.id.tab_second).performClick();
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(NearbyPeopleFragment.class, fragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getClass());
    }
}

package com.torteren.secondmoveliveproject.fragment.dynamic;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import viewmodel.CertificationAuditViewModel;

@RunWith(RobolectricTestRunner.class)
public class AnchorSpecialCrowdFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachCategoryTabPagesToItsOwnDynamics() throws Exception {
        server.logIn("13800000081");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红", "definition", "喜欢旅行和美食");
        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "周末去爬山", "image", "", "city", "");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        AnchorSpecialCrowdFragment fragment = new AnchorSpecialCrowdFragment();
        fragment.setArguments(new Bundle());
        FragmentHost.show(fragment);
        new CertificationAuditViewModel().requestData(); // the category titles arrive and the pages are built
        ServerRule.awaitHttp();

        RecyclerView tabs = fragment.getView().findViewById(R.id.rv_class);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 2000, 100);
        tabs.getChildAt(1).performClick();
        ServerRule.awaitHttp();

        ViewPager pager = fragment.getView().findViewById(R.id.vp_dynamic);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = fragment.fragments.get(1).getView().findViewById(R.id.recy_hotView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("周末去爬山", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}

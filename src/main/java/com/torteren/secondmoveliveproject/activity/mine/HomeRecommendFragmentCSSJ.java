package com.torteren.secondmoveliveproject.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * 首页推荐列表页：视图由 HomeRecommendFragmentCSSJ_ViewBinding 绑定
 */
public class HomeRecommendFragmentCSSJ extends BaseFragment {

    public RecyclerView recy_viewFans;
    public SmartRefreshLayout smartrefreshlayout;
    public StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void initView() {
    }
}

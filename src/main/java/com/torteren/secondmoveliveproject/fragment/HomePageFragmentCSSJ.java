/*
 * Home page variant that reuses the parent's search, sign-in, matching and two-tab pager. It swaps
 * in its own layout and a different fragment for the first tab. The diamond entry opens a recharge
 * dialog, and every other click falls through to the parent handler.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.mine.HomeRecommendFragmentCSSJ;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * 首页（另一版式）：同首页，另有自动匹配区与领钻石（充值）入口；“推荐”页为 HomeRecommendFragmentCSSJ。
 */
public class HomePageFragmentCSSJ extends HomePageOneFragment {

    StateLayout stateLayout;
    LinearLayout llAutoMatch;
    ImageView ivAnimVideo;
    ImageView ivAnimAudio;
    TextView tvAutoMatch;
    ImageView ivMatchIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_cssj;
    }

    @Override
    Fragment page(int position) {
        // Only position 0 changes; position 1 still comes from the parent, so the online tab is
        // shared with the base home page.
        return position == 0 ? new HomeRecommendFragmentCSSJ() : super.page(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_GetDiamon) {
            new RechargeDialog(requireActivity()).getDialog().show();
        } else {
            super.onClick(view);
        }
    }
}

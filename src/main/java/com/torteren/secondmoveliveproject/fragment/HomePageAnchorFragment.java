/*
 * Home page fragment that swaps in its own layout and three tab titles. It overrides page() for
 * two of the three positions and leaves position 1 to HomePageOneFragment. Position 0 builds a
 * NearbyPeopleFragment with CHAT_ID set to 1. Position 2 builds an AnchorSpecialCrowdFragment with
 * an empty Bundle, first firing a CertificationAuditViewModel request when
 * BaseAppLication.cachedStrings is empty.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.fragment.dynamic.AnchorSpecialCrowdFragment;
import com.torteren.secondmoveliveproject.utils.StateLayout;

import viewmodel.CertificationAuditViewModel;

/**
 * 主播首页：同首页，另有自动匹配区；下方“推荐 / 在线 / 特殊人群”三页（附近的人、在线、按分类的特殊人群动态）。
 */
public class HomePageAnchorFragment extends HomePageOneFragment {

    {
        // Runs in every constructor after the superclass constructor, so these titles replace the
        // inherited ones; their order matches the positions handled in page().
        titles = new String[]{"推荐", "在线", "特殊人群"};
    }

    StateLayout stateLayout;
    LinearLayout llAutoMatch;
    ImageView ivAnimVideo;
    ImageView ivAnimAudio;
    TextView tvAutoMatch;
    ImageView ivMatchIcon;
    RecyclerView rvMatchVideo;
    ImageView ivMatchMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }

    @Override
    Fragment page(int position) {
        if (position == 0) {
            NearbyPeopleFragment fragment = new NearbyPeopleFragment();
            Bundle args = new Bundle();
            args.putInt(NearbyPeopleFragment.CHAT_ID, 1);
            fragment.setArguments(args);
            return fragment;
        }
        if (position == 2) {
            // 分类标题未取过时先取，到达后 AnchorSpecialCrowdFragment 收到 RefreshDefinitionEvent 建页
            if (BaseAppLication.cachedStrings.isEmpty()) {
                new CertificationAuditViewModel().requestData();
            }
            AnchorSpecialCrowdFragment fragment = new AnchorSpecialCrowdFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
        return super.page(position);
    }
}

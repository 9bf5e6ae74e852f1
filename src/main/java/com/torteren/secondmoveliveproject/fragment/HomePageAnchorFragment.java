package com.torteren.secondmoveliveproject.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * 主播首页：同首页，另有自动匹配区。
 */
public class HomePageAnchorFragment extends HomePageOneFragment {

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
}

/*
 * Family ranking page. It reuses RankFragment's loading and top-three header, but labels each
 * entry with getMinGroupName. Rows from fourth place on are plain text from textAdapter, so they
 * have no voice playback.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.RankBean;

import java.util.List;

/**
 * 家族榜：一行一个家族（圈子）
 */
public class RankFamilyFragment extends RankFragment {

    public static RankFamilyFragment newInstance(String dateType, String rankType) {
        // withArgs stores both strings under param1 and param2, which RankFragment.onCreateView
        // reads back.
        return withArgs(new RankFamilyFragment(), dateType, rankType);
    }

    @Override
    public String title(RankBean.DataBean item) {
        return item.getMinGroupName();
    }

    @Override
    public RecyclerView.Adapter<?> adapterFor(List<RankBean.DataBean> rest) {
        return textAdapter(rest);
    }
}

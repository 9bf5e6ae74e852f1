/*
 * Couple ranking page. It labels each entry as the nick and getOtherNick joined by a heart. Rows
 * from fourth place on come from the plain textAdapter instead of RankAdapter.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.RankBean;

import java.util.List;

/**
 * 恩爱榜：一行一对
 */
public class RankLoveFragment extends RankFragment {

    public static RankLoveFragment newInstance(String dateType, String rankType) {
        return withArgs(new RankLoveFragment(), dateType, rankType);
    }

    @Override
    public String title(RankBean.DataBean item) {
        // The heart-joined label is used both in the top-three header and in each text row.
        return item.getNick() + " ❤ " + item.getOtherNick();
    }

    @Override
    public RecyclerView.Adapter<?> adapterFor(List<RankBean.DataBean> rest) {
        return textAdapter(rest);
    }
}

/*
 * Keeps the parent's paging and load flow but uses a NearbyHomeAdapter built with the shared users
 * list and the current user's id from getPersonalData. The adapter's voice and heart callbacks are
 * passed on to the parent's playVoice and onBeckoned.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NearbyHomeAdapter;

/**
 * 首页推荐列表页（CSSJ 包型）：视图由 HomeRecommendFragmentCSSJ_ViewBinding 绑定。
 * 同 HomeRecommendFragment，行为附近的人样式：心动（余额不足弹充值）、语音签名、聊天。
 */
public class HomeRecommendFragmentCSSJ extends HomeRecommendFragment {

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        NearbyHomeAdapter rows = new NearbyHomeAdapter(users, requireActivity(), getPersonalData().getId());
        rows.setListener(new NearbyHomeAdapter.ItemActionListener() {
            @Override
            public void playVoice(int position, ImageView ivVice, String voUrl) {
                // The outer-class qualifier is needed because the listener's own method is also
                // named playVoice.
                HomeRecommendFragmentCSSJ.this.playVoice(voUrl);
            }

            @Override
            public void playSvga(String svgaAddress) {
                onBeckoned();
            }

            @Override
            public void stopAnimation() {
                // 心动成功后该行的心动按钮已隐藏，本页没有别的动画要停
            }
        });
        return rows;
    }
}

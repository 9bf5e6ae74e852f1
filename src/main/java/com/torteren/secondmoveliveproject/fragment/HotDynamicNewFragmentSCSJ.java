/*
 * Hot feed on a layout with a separate release button; it runs the parent's setup and then makes
 * that button open the posting screen as well.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.widget.ImageView;

import com.chengz.czapp.R;

/**
 * 热门动态（右下角为发布按钮，无小狗与帖子标题）
 */
public class HotDynamicNewFragmentSCSJ extends HotDynamicNewFragment {
    ImageView iv_release_dynamic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_dynamic_new_scsj;
    }

    @Override
    public void initView() {
        super.initView();
        iv_release_dynamic.setOnClickListener(v -> openRelease());
    }
}

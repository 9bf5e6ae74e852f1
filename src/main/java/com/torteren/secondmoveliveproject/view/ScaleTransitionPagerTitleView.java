/*
 * A title that keeps the parent's color transition and adds scaling. Entering grows it from 0.75
 * to 1 and leaving shrinks it from 1 to 0.75, both linear in the percent.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;

import com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;

/**
 * 颜色渐变并随进入/离开缩放的标题（未选中缩小到 0.75）
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: enterPercent 0.4 gives 0.75 + 0.25 * 0.4 = 0.85.
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        // Both axes use the same factor, so the text keeps its proportions.
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Example: leavePercent 0.4 gives 1 - 0.25 * 0.4 = 0.9.
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}

/*
 * A pager title whose text colour blends between the normal and selected colours as the pager
 * scrolls, driven only by the enter and leave callbacks.
 */
package com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * 支持颜色渐变的标题 View
 */
public class ColorTransitionTitleView extends SimplePagerTitleView {

    public ColorTransitionTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // enterPercent 0 gives mNormalColor and 1 gives mSelectedColor; 0.5 gives an even mix of
        // the two.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse blend: leavePercent 0 keeps mSelectedColor and 1 reaches mNormalColor.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    /**
     * Left empty; colour changes come only from onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}

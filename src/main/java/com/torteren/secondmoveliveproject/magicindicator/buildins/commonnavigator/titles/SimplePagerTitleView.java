/*
 * A centered, single-line TextView that the indicator library drives through IPagerTitleView.
 * onSelected and onDeselected switch between two colors set beforehand. The leave and enter
 * progress callbacks do nothing, so the color changes at once instead of blending during a swipe.
 */
package com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 带文本的指示器标题：选中时用选中色，未选中时用普通色
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colors stay 0 until their setters are called, so set them before the view is first
     * selected.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}

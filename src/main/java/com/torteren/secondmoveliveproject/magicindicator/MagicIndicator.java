/*
 * A FrameLayout that hosts one IPagerNavigator and relays a ViewPager's scroll callbacks to it.
 * The caller forwards each pager event through the three dispatch methods, which do nothing while
 * no navigator is set. setNavigator swaps navigators: it detaches the old one, clears every child
 * view, and if the new one is a View adds it to fill the frame before telling it it is attached.
 */
package com.torteren.secondmoveliveproject.magicindicator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 页码指示器入口类
 */
public class MagicIndicator extends FrameLayout {
    /**
     * Public, so assigning it directly skips the detach, view removal and attach steps that
     * setNavigator performs.
     */
    public IPagerNavigator navigator;

    /**
     * 用于在xml里面配置
     */
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager onPageScrollStateChanged被调用时，应当调用此方法
     */
    public void dispatchPageScrollState(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * ViewPager onPageScrolled被调用时，应当调用此方法
     */
    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * ViewPager onPageSelected被调用时，应当调用此方法
     */
    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    /**
     * 设置页码导航实现
     *
     * @param navigator 具体的实现
     */
    public void setNavigator(IPagerNavigator navigator) {
        IPagerNavigator old = this.navigator;
        // Passing the current navigator again returns early, so it is neither detached nor removed
        // and re-added.
        if (old == navigator) {
            return;
        }
        if (old != null) {
            old.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Runs even when the new navigator is null or not a View, which leaves the frame empty.
        removeAllViews();
        // 添加页码导航实现
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            // onAttachToMagicIndicator runs only after the view is in the layout, and only for navigators that
            // are Views.
            this.navigator.onAttachToMagicIndicator();
        }
    }
}

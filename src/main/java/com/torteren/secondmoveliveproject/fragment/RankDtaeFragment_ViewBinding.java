/*
 * Binds the tab layout and view pager of RankDtaeFragment by resource id and clears them again in
 * unbind. A missing or wrongly typed view throws IllegalStateException during binding, and a
 * second unbind throws the same exception.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.google.android.material.tabs.TabLayout;

public class RankDtaeFragment_ViewBinding implements Unbinder {
    public RankDtaeFragment target;

    @UiThread
    public RankDtaeFragment_ViewBinding(RankDtaeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankDtaeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above catches any repeated call.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}

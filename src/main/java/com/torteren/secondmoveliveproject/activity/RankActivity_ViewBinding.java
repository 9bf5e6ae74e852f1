/*
 * Connects RankActivity's three bound fields to its layout and sends clicks from the two back-bar
 * views to its onClick(View), which tells them apart by id. The constructor does the lookups and
 * keeps the two clickable views, so that unbind() can later null the fields and detach the
 * listeners. A second unbind() throws because target is already null.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
    public RankActivity target;
    public View viewRlBackWhite;
    public View viewRlBackHelp;

    @UiThread
    public RankActivity_ViewBinding(final RankActivity rankActivity, View view) {
        this.target = rankActivity;
        rankActivity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.tabTask, "field 'magicIndicator'", MagicIndicator.class);
        rankActivity.viewpager_home_tab = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager_home_tab'", ViewPager.class);
        rankActivity.src_rank_back = Utils.findRequiredViewAsType(view, R.id.src_rank_back, "field 'src_rank_back'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_back_white, "method 'onClick'");
        this.viewRlBackWhite = findRequiredView;
        // The debouncing listener ignores repeat taps until the first has been handled, so a fast
        // double tap on the back view calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                rankActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_back_help, "method 'onClick'");
        this.viewRlBackHelp = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                rankActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankActivity rankActivity = this.target;
        if (rankActivity != null) {
            this.target = null;
            rankActivity.magicIndicator = null;
            rankActivity.viewpager_home_tab = null;
            rankActivity.src_rank_back = null;
            // Listeners are detached because each one captures the activity and would otherwise
            // keep it reachable through the view.
            this.viewRlBackWhite.setOnClickListener(null);
            this.viewRlBackWhite = null;
            this.viewRlBackHelp.setOnClickListener(null);
            this.viewRlBackHelp = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

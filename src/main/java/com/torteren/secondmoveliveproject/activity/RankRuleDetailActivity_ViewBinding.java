/*
 * Connects a RankRuleDetailActivity to its inflated views. The constructor looks up the content
 * and title text views and the back area, and sends back-area clicks to the activity's onClick.
 * unbind undoes this by clearing the activity's view fields and the click listener, and it works
 * only once for each binding.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class RankRuleDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    public RankRuleDetailActivity target;
    public View viewRlBack;

    @UiThread
    public RankRuleDetailActivity_ViewBinding(final RankRuleDetailActivity target, View view) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is kept in a field so that unbind can detach its listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_back, "method 'onClick'");
        this.viewRlBack = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankRuleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.tvTitle = null;
        this.viewRlBack.setOnClickListener(null);
        this.viewRlBack = null;
    }
}

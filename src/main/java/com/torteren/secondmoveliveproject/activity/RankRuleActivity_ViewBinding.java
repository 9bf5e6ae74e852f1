/*
 * Binds RankRuleActivity's title and list views, sends back-view clicks to its no-argument
 * onClick(), and on unbind() clears both fields and detaches the listener. The constructor throws
 * if either id is missing or has the wrong class. A second unbind() throws because target is
 * already null.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class RankRuleActivity_ViewBinding implements Unbinder {
    public RankRuleActivity target;
    public View viewRlBack;

    @UiThread
    public RankRuleActivity_ViewBinding(final RankRuleActivity rankRuleActivity, View view) {
        this.target = rankRuleActivity;
        rankRuleActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        rankRuleActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_back, "method 'onClick'");
        this.viewRlBack = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is not passed on, since the handler takes no argument.
                rankRuleActivity.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankRuleActivity rankRuleActivity = this.target;
        if (rankRuleActivity != null) {
            this.target = null;
            rankRuleActivity.tvTitle = null;
            rankRuleActivity.recycler = null;
            this.viewRlBack.setOnClickListener(null);
            this.viewRlBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Connects InviteActivity's layout to its fields and click handler. The constructor looks up each
 * view by id in source, casts it to the field's type and assigns it on the target. Eight clickable
 * views also get a listener that forwards to target.onClick, and this class keeps those views.
 * unbind reverses the work by clearing every field on the target and detaching the listeners, and
 * it may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds InviteActivity's views and clicks (written as ButterKnife would generate it).
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second call is detected.
   */
  private InviteActivity target;

  /**
   * This click source is kept only so unbind can remove its listener, and the same holds for the
   * view fields below.
   */
  private View viewRlBack;

  private View viewTvIncome;

  private View viewTvInvitePeople;

  private View viewTvRewardRank;

  private View viewTvInviteCode;

  private View viewTvRule;

  private View viewTvInvite;

  private View viewTvCopy;

  /**
   * A required id missing from source makes the lookup throw, and the message uses the description
   * string to name the field.
   */
  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found with findRequiredView and then cast.
    // This keeps the plain view reference for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click shares one handler, and target.onClick tells them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitePeople, "field 'tvInvitePeople' and method 'onClick'");
    target.tvInvitePeople = Utils.castView(view, R.id.tvInvitePeople, "field 'tvInvitePeople'", TextView.class);
    viewTvInvitePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRewardRank, "field 'tvRewardRank' and method 'onClick'");
    target.tvRewardRank = Utils.castView(view, R.id.tvRewardRank, "field 'tvRewardRank'", TextView.class);
    viewTvRewardRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode' and method 'onClick'");
    target.tvInviteCode = Utils.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    viewTvInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get no listener, so no reference to them is stored here.
    target.tvAmount11 = Utils.findRequiredViewAsType(source, R.id.tvAmount11, "field 'tvAmount11'", TextView.class);
    target.tvAmount22 = Utils.findRequiredViewAsType(source, R.id.tvAmount22, "field 'tvAmount22'", TextView.class);
    target.tvAmount33 = Utils.findRequiredViewAsType(source, R.id.tvAmount33, "field 'tvAmount33'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recyclerRank, "field 'recyclerRank'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llRecycler = Utils.findRequiredViewAsType(source, R.id.llRecycler, "field 'llRecycler'", LinearLayout.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.tvAmount3, "field 'tvAmount3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // tv_copy has a click handler but no field on the target, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind fails here instead of working on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvIncome = null;
    target.tvInvitePeople = null;
    target.tvRewardRank = null;
    target.tvInviteCode = null;
    target.tvRule = null;
    target.tvInvite = null;
    target.tvAmount11 = null;
    target.tvAmount22 = null;
    target.tvAmount33 = null;
    target.recycler = null;
    target.recyclerRank = null;
    target.llContent = null;
    target.llRecycler = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAmount3 = null;
    target.ll1 = null;
    target.tv1 = null;
    target.tv3 = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;
    target.tiltLeftImg = null;
    target.llTab = null;
    target.stateLayout = null;

    // Removing the listeners drops the anonymous classes, which captured the activity, from the
    // views.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvInvitePeople.setOnClickListener(null);
    viewTvInvitePeople = null;
    viewTvRewardRank.setOnClickListener(null);
    viewTvRewardRank = null;
    viewTvInviteCode.setOnClickListener(null);
    viewTvInviteCode = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}

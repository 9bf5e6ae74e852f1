/*
 * Connects a MainActivity instance to the views of its inflated layout and to its click handlers.
 * The constructor finds each view by resource id under the given root and checks its type. It
 * stores each view in a field of the activity. For a clickable view it also keeps the view here
 * and attaches a debounced listener that calls the matching activity method. unbind() reverses
 * this: it nulls every view field on the activity, detaches every listener and drops the
 * references held here.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  public MainActivity target;

  /**
   * Kept only so unbind can detach the click listener again; the same holds for each View field
   * below.
   */
  public View llVideoWallView;

  public View llTabCircleView;

  public View llSpecialView;

  public View llTab1View;

  public View llTab2View;

  public View llTab3View;

  public View llTab4View;

  public View firstRechargeCloseView;

  public View cashAwardCloseView;

  /**
   * Runs on the main thread. Each lookup throws if the id is absent from source or the view has
   * another type, and the quoted text names the field or method in that error. target is final so
   * the anonymous listeners below can call into it.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the activity field if there
    // is one, saved for unbind, then given its listener.
    View view;
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.tv_MessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tv_MessageNum'", TextView.class);
    target.tvAllMessageTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_message_total, "field 'tvAllMessageTotal'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound as ImageFilterView from constraintlayout rather than a plain ImageView, so the layout
    // must use that class for this id or the lookup throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notify_avatar, "field 'ivAvatar'", ImageFilterView.class);
    target.tv_tab_video_wall = Utils.findRequiredViewAsType(source, R.id.tv_tab_video_wall, "field 'tv_tab_video_wall'", TextView.class);
    target.iv_video_wall = Utils.findRequiredViewAsType(source, R.id.iv_video_wall, "field 'iv_video_wall'", ImageView.class);
    // Looked up untyped first because this view is both a field and a click source; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_video_wall, "field 'll_video_wall' and method 'll_video_wall'");
    target.ll_video_wall = Utils.castView(view, R.id.ll_video_wall, "field 'll_video_wall'", LinearLayout.class);
    llVideoWallView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a burst of
    // rapid taps calls ll_video_wall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_video_wall();
      }
    });
    // Same pattern as the video wall entry: one view serves as the llTabCircle field and as the
    // source for ll_tab_circle clicks.
    view = Utils.findRequiredView(source, R.id.ll_tab_circle, "field 'llTabCircle' and method 'll_tab_circle'");
    target.llTabCircle = Utils.castView(view, R.id.ll_tab_circle, "field 'llTabCircle'", LinearLayout.class);
    llTabCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tab_circle();
      }
    });
    target.ivTabCircle = Utils.findRequiredViewAsType(source, R.id.iv_tab_circle, "field 'ivTabCircle'", ImageView.class);
    target.tvTabCircle = Utils.findRequiredViewAsType(source, R.id.tv_tab_circle, "field 'tvTabCircle'", TextView.class);
    target.rlMainBg = Utils.findRequiredViewAsType(source, R.id.rl_main_bg, "field 'rlMainBg'", RelativeLayout.class);
    target.iv_special = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'iv_special'", ImageView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.flFirstRechargeLayout = Utils.findRequiredViewAsType(source, R.id.fl_first_recharge_layout, "field 'flFirstRechargeLayout'", FrameLayout.class);
    // Lottie animation views for the first-recharge and cash-award overlays; their close buttons
    // are wired further down.
    target.avFirstRecharge = Utils.findRequiredViewAsType(source, R.id.av_first_recharge, "field 'avFirstRecharge'", LottieAnimationView.class);
    target.flCashAwardLayout = Utils.findRequiredViewAsType(source, R.id.fl_cash_award_layout, "field 'flCashAwardLayout'", FrameLayout.class);
    target.avCashAward = Utils.findRequiredViewAsType(source, R.id.av_cash_award, "field 'avCashAward'", LottieAnimationView.class);
    // This view gets no field on the activity, only a click binding, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_special, "method 'll_special'");
    llSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_special();
      }
    });
    // Each of the four tab containers forwards to its own ll_tabN method. The icons and labels
    // inside them were bound above as separate fields.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'll_tab1'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'll_tab2'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'll_tab3'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'll_tab4'");
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tab4();
      }
    });
    // Close buttons for the first-recharge and cash-award overlays, whose layouts were bound above
    // as flFirstRechargeLayout and flCashAwardLayout.
    view = Utils.findRequiredView(source, R.id.iv_first_recharge_close, "method 'closeFirstRecharge'");
    firstRechargeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFirstRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cash_award_close, "method 'closeCashAward'");
    cashAwardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeCashAward();
      }
    });
  }

  /**
   * CallSuper means any subclass override must also call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the reset below, so this binding stops pointing at the activity even if a
    // later step fails.
    this.target = null;

    // Nulling the view fields lets the view tree be released while the activity object itself may
    // still live on.
    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.tv_tab_four = null;
    target.view_pager = null;
    target.tv_MessageNum = null;
    target.tvAllMessageTotal = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tv_tab_video_wall = null;
    target.iv_video_wall = null;
    target.ll_video_wall = null;
    target.llTabCircle = null;
    target.ivTabCircle = null;
    target.tvTabCircle = null;
    target.rlMainBg = null;
    target.iv_special = null;
    target.tv_special = null;
    target.flFirstRechargeLayout = null;
    target.avFirstRecharge = null;
    target.flCashAwardLayout = null;
    target.avCashAward = null;

    // Each listener captured the activity, so removing them keeps the views from holding the
    // activity reachable.
    llVideoWallView.setOnClickListener(null);
    llVideoWallView = null;
    llTabCircleView.setOnClickListener(null);
    llTabCircleView = null;
    llSpecialView.setOnClickListener(null);
    llSpecialView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    firstRechargeCloseView.setOnClickListener(null);
    firstRechargeCloseView = null;
    cashAwardCloseView.setOnClickListener(null);
    cashAwardCloseView = null;
  }
}

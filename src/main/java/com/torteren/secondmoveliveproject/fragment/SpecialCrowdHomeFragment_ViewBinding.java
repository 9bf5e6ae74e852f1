/*
 * Wires the views of a SpecialCrowdHomeFragment layout into that fragment's fields and routes taps
 * on two views to the fragment's click method. The constructor resolves every view from the source
 * hierarchy by id, and it must run before the fragment touches those fields. unbind reverses the
 * work by nulling the fields and detaching both listeners, and it can succeed only once per
 * binding.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class SpecialCrowdHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; unbind sets it to null, which also marks the bindings
   * as cleared.
   */
  public SpecialCrowdHomeFragment target;

  /**
   * Kept so unbind can remove the click listener from the dog image view.
   */
  public View viewIvDog;

  /**
   * Kept for the same reason for the enter view, which has no matching field on the fragment.
   */
  public View viewIvEnter;

  @UiThread
  public SpecialCrowdHomeFragment_ViewBinding(final SpecialCrowdHomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that also get listeners.
    View view;
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.bvScreen = Utils.findRequiredViewAsType(source, R.id.bv_screen, "field 'bvScreen'", BarrageView.class);
    target.tvTotalArticle = Utils.findRequiredViewAsType(source, R.id.tv_total_article, "field 'tvTotalArticle'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tvMessageNum'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_dog, "field 'ivDog' and method 'click'");
    target.ivDog = Utils.castView(view, R.id.iv_dog, "field 'ivDog'", ImageView.class);
    viewIvDog = view;
    // The debouncing listener drops rapid repeat taps and forwards the tapped view to click, so
    // click can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.group_main = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'group_main'", Group.class);
    target.tvContributions = Utils.findRequiredViewAsType(source, R.id.tv_contributions, "field 'tvContributions'", TextView.class);
    target.galaxyView = Utils.findRequiredViewAsType(source, R.id.galaxyView, "field 'galaxyView'", GalaxyView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvGroupMsg = Utils.findRequiredViewAsType(source, R.id.rv_group_msg, "field 'rvGroupMsg'", RecyclerView.class);
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    target.llSearchId = Utils.findRequiredViewAsType(source, R.id.ll_search_id, "field 'llSearchId'", LinearLayout.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.cd_layout = Utils.findRequiredViewAsType(source, R.id.cd_layout, "field 'cd_layout'", CoordinatorLayout.class);
    // Stored as a bare View, so no type cast is checked.
    target.v_placeholder = Utils.findRequiredView(source, R.id.v_placeholder, "field 'v_placeholder'");
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    // Only a listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_enter, "method 'click'");
    viewIvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCrowdHomeFragment target = this.target;
    // A second call to unbind ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_msg = null;
    target.bvScreen = null;
    target.tvTotalArticle = null;
    target.tvMessageNum = null;
    target.ivDog = null;
    target.group_main = null;
    target.tvContributions = null;
    target.galaxyView = null;
    target.rlGroup = null;
    target.llGroupName = null;
    target.tvGroupName = null;
    target.rvGroupMsg = null;
    target.srView = null;
    target.llSearchId = null;
    target.getCodeTv = null;
    target.appBarLayout = null;
    target.xBanner = null;
    target.cd_layout = null;
    target.v_placeholder = null;
    target.nsView = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    viewIvDog.setOnClickListener(null);
    viewIvDog = null;
    viewIvEnter.setOnClickListener(null);
    viewIvEnter = null;
  }
}

/*
 * Binds five views from the inflated layout into fields of MJHomeOnlineVideoFragment, and clears
 * them again. The constructor looks up each id with ButterKnife's Utils.findRequiredViewAsType,
 * which throws when the view is missing or has another type. unbind runs once only, and after it
 * the fragment keeps no reference to any of the five views.
 */
package com.mj.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJHomeOnlineVideoFragment_ViewBinding implements Unbinder {
  private MJHomeOnlineVideoFragment target;

  @UiThread
  public MJHomeOnlineVideoFragment_ViewBinding(MJHomeOnlineVideoFragment target, View source) {
    this.target = target;

    // Each id must exist in source, or construction fails before the later fields are set.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.ivBackToTop = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJHomeOnlineVideoFragment target = this.target;
    // The stored target is nulled before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.nsView = null;
    target.ivBackToTop = null;
  }
}

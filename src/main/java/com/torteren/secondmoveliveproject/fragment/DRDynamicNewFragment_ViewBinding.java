/*
 * Binds seven views from the layout to fields of DRDynamicNewFragment as soon as the binder is
 * constructed, and unbind later sets those same fields back to null. Each lookup uses
 * Utils.findRequiredViewAsType, which fails at bind time and names the field when a view with that
 * id is absent or has the wrong type.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DRDynamicNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value here is how unbind detects
   * that it has already run.
   */
  public DRDynamicNewFragment target;

  @UiThread
  public DRDynamicNewFragment_ViewBinding(DRDynamicNewFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when R.id.recy_hotView is missing or
    // is not a RecyclerView.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.ivBackToTop = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);

    target.tvContributions = Utils.findRequiredViewAsType(source, R.id.tv_contributions, "field 'tvContributions'", TextView.class);
    target.ivDog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'ivDog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DRDynamicNewFragment target = this.target;
    // A second call to unbind throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its fragment reference before it clears the view fields.
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.nsView = null;
    target.ivBackToTop = null;

    target.tvContributions = null;
    target.ivDog = null;
  }
}

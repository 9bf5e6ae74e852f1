/*
 * Attaches HotDynamicNewFragmentSCSJ to its layout by looking up eight required views under source
 * and assigning them to the fragment's fields. No click listeners are installed, so unbind only
 * has to null those fields. The constructor throws if any id is missing or any view is the wrong
 * class. unbind may run only once.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.stx.xhb.xbanner.XBanner;

public class HotDynamicNewFragmentSCSJ_ViewBinding implements Unbinder {

  /**
   * Fragment whose view fields are filled and later cleared. A null value means unbind has already
   * run.
   */
  public HotDynamicNewFragmentSCSJ target;

  /**
   * Main-thread only, since it reads the view tree. Lookups search under source.
   */
  @UiThread
  public HotDynamicNewFragmentSCSJ_ViewBinding(final HotDynamicNewFragmentSCSJ target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class. The quoted text is used only in that message.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    target.iv_release_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_release_dynamic, "field 'iv_release_dynamic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling the field first makes a repeated unbind throw at the null check.
    HotDynamicNewFragmentSCSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners attached, clearing these references is enough to stop the fragment holding
    // the destroyed views.
    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.xBanner = null;
    target.nsView = null;
    target.tvBackToTop = null;
    target.iv_release_dynamic = null;
  }
}

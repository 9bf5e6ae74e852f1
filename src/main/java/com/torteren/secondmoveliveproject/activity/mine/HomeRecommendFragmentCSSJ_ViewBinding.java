/*
 * Binds three views from the fragment's inflated layout onto its fields, and clears them again on
 * unbind. The constructor looks each view up by resource id and casts it, and must run on the UI
 * thread. Calling unbind more than once throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragmentCSSJ_ViewBinding implements Unbinder {
  public HomeRecommendFragmentCSSJ target;

  @UiThread
  public HomeRecommendFragmentCSSJ_ViewBinding(HomeRecommendFragmentCSSJ target, View source) {
    this.target = target;

    // If the id is missing from source or the view has another type, this throws, and the quoted
    // field name appears in the message.
    target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragmentCSSJ target = this.target;
    // The target is copied to a local and this.target is nulled before the fields, so a repeated
    // call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_viewFans = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}

/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with matching ids
 * in the given root view, and nulls them again on unbind. Both views are required, so a layout
 * missing either id fails when the binding is created.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class SpecialCrowdWorldFragment_ViewBinding implements Unbinder {
  public SpecialCrowdWorldFragment target;

  @UiThread
  public SpecialCrowdWorldFragment_ViewBinding(SpecialCrowdWorldFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.sr_view_2 = Utils.findRequiredViewAsType(source, R.id.sr_view_2, "field 'sr_view_2'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCrowdWorldFragment target = this.target;
    // Clearing target makes unbind a one-time call, and a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.sr_view_2 = null;
  }
}

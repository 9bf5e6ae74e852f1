/*
 * Binds HomeOnlineVideoFragment's RecyclerView and StateLayout fields to views found by id in the
 * given root, and unbind clears both fields again. unbind may run only once, because a second call
 * finds target already null.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class HomeOnlineVideoFragment_ViewBinding implements Unbinder {
	public HomeOnlineVideoFragment target;

	@UiThread
	public HomeOnlineVideoFragment_ViewBinding(HomeOnlineVideoFragment target, View source) {
		this.target = target;

		target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeOnlineVideoFragment target = this.target;
		// target is cleared before the fields, so any repeated unbind throws here instead of
		// touching the fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recy_hotView = null;
		target.stateLayout = null;
	}
}

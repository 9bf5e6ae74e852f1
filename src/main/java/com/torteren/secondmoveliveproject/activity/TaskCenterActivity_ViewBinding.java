/*
 * Connects TaskCenterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends back-button clicks to rl_back_white through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws
 * because target is already null.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  public TaskCenterActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View viewRlBackWhite;

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.recy_renwuView = Utils.findRequiredViewAsType(source, R.id.recy_renwuView, "field 'recy_renwuView'", RecyclerView.class);
    target.recy_renwuday = Utils.findRequiredViewAsType(source, R.id.recy_renwuday, "field 'recy_renwuday'", RecyclerView.class);
    target.newHandTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'newHandTaskLayout'", LinearLayout.class);
    target.everydayTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll_everyday_task_layout, "field 'everydayTaskLayout'", LinearLayout.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRightBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    viewRlBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // target is set to null on the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_renwuView = null;
    target.recy_renwuday = null;
    target.newHandTaskLayout = null;
    target.everydayTaskLayout = null;
    target.rlRightBtn = null;

    viewRlBackWhite.setOnClickListener(null);
    viewRlBackWhite = null;
  }
}

/*
 * Wires the release activity to its layout. The title, counter, text field and image view are
 * looked up by id and assigned into the activity, and the back and right header areas get click
 * listeners that call rl_back and rl_right. The listeners are debouncing ones, so a repeated tap
 * that arrives before the first is handled is dropped.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class ReleaseDynamicSMActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicSMActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public ReleaseDynamicSMActivity_ViewBinding(final ReleaseDynamicSMActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    // The same local view variable is reused, and each view is kept in its own field so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicSMActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_textNum = null;
    target.edit_commit = null;
    target.iv_image = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through them.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

/*
 * Connects the password activity to its layout: it looks up the password field, assigns it into
 * the activity, and routes clicks on the back area to the activity's onClick. unbind reverses
 * this, clearing the field and the listener so the activity and views can be released, and it can
 * run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class YouthModeVerifyPasswordActivity_ViewBinding implements Unbinder {
  private YouthModeVerifyPasswordActivity target;

  private View backView;

  @UiThread
  public YouthModeVerifyPasswordActivity_ViewBinding(final YouthModeVerifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeVerifyPasswordActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodeTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

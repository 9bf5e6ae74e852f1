/*
 * Connects SetPayPassWordActivity's password field and its two click handlers to views under a
 * given root view, and unbind reverses that. rl_back triggers the rl_back method, and tv_Commit
 * triggers the tv_Commit method. unbind may run only once; it clears the field and removes both
 * listeners.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.view.PwdEditText;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  public SetPayPassWordActivity target;

  /**
   * Both clickable views are kept in fields because unbind needs them to remove the listeners it
   * set.
   */
  public View viewRlBack;

  public View viewTvCommit;

  @UiThread
  public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the view is missing or is not a PwdEditText.
    target.et_PwdEditText = Utils.findRequiredViewAsType(source, R.id.et_PwdEditText, "field 'et_PwdEditText'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    viewRlBack = view;
    // Debouncing drops rapid repeated taps, which keeps a double tap on commit from sending two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_Commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PwdEditText = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}

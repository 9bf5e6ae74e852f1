/*
 * Connects AmendPassWordActivity's three password fields and two click handlers to views found in
 * a given source view, and undoes this in unbind. The constructor uses required lookups, which
 * fail when an id is missing from source. The back and commit views get debouncing listeners that
 * call rl_back and tv_Commit, and the views are kept so unbind can detach those listeners.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class AmendPassWordActivity_ViewBinding implements Unbinder {
  private AmendPassWordActivity target;

  /**
   * Held so unbind can remove the listener placed on this view.
   */
  private View rlBackView;

  private View tvCommitView;

  @UiThread
  public AmendPassWordActivity_ViewBinding(AmendPassWordActivity target, View source) {
    this.target = target;

    target.et_newPassWordOne = Utils.findRequiredViewAsType(source, R.id.et_newPassWordOne, "field 'et_newPassWordOne'", EditText.class);
    target.et_newPassWordTwo = Utils.findRequiredViewAsType(source, R.id.et_newPassWordTwo, "field 'et_newPassWordTwo'", EditText.class);
    target.et_phone_pass = Utils.findRequiredViewAsType(source, R.id.et_phone_pass, "field 'et_phone_pass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPassWordActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_newPassWordOne = null;
    target.et_newPassWordTwo = null;
    target.et_phone_pass = null;

    // The listeners are removed so the views no longer hold the anonymous classes that call into
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}

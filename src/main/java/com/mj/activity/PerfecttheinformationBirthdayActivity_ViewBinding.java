/*
 * Wires the birthday activity's views and clicks from a source view. The constructor looks up each
 * required view, stores the typed ones into the activity's fields, and attaches debounced click
 * listeners that call back(), tv_birthday() and tv_queding(). unbind clears those fields and
 * listeners and may run only once.
 */
package com.mj.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class PerfecttheinformationBirthdayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PerfecttheinformationBirthdayActivity activity;

  private View rlBackView;

  private View tvBirthdayView;

  private View tvQuedingView;

  @UiThread
  public PerfecttheinformationBirthdayActivity_ViewBinding(
      final PerfecttheinformationBirthdayActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView fails at once if the layout lacks the ID, quoting the description string in
    // its error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.birthday_tip = Utils.findRequiredViewAsType(source, R.id.birthday_tip, "field 'birthday_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    // tv_queding is kept here only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfecttheinformationBirthdayActivity target = this.activity;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rl_back = null;
    target.birthday_tip = null;
    target.tv_birthday = null;

    // Listeners are removed before the views are dropped, so clicks stop reaching the released
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}

/*
 * Connects SetingRemarkActivity's title-bar text view and its edit box to views under a given root
 * view, and unbind clears them. No click listener is set here, because the activity wires its save
 * button in initView. Binding fails if either id is missing or has the wrong view type.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class SetingRemarkActivity_ViewBinding implements Unbinder {
  public SetingRemarkActivity target;

  @UiThread
  public SetingRemarkActivity_ViewBinding(SetingRemarkActivity target, View source) {
    this.target = target;

    target.tilt_right_tv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingRemarkActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind both activity fields are null, so activity code that runs after unbind and
    // touches them would throw.
    target.tilt_right_tv = null;
    target.edit_commit = null;
  }
}

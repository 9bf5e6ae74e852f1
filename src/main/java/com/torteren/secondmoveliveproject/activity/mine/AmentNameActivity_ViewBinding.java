/*
 * Wires AmentNameActivity's views. The save text view is stored in its field and given a debounced
 * click listener that calls tilt_right_tv, and the edit text is bound by id. unbind nulls both
 * fields and detaches the listener.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class AmentNameActivity_ViewBinding implements Unbinder {
  public AmentNameActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's field is cleared.
   */
  public View tiltRightView;

  @UiThread
  public AmentNameActivity_ViewBinding(final AmentNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a rapid double tap calls tilt_right_tv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmentNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilt_right_tv = null;
    target.edit_commit = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are already
    // null.
    tiltRightView.setOnClickListener(null);
    tiltRightView = null;
  }
}

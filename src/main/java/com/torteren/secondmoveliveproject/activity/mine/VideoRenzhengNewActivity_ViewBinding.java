/*
 * Connects the activity's annotated fields and click handlers to views in an inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to the
 * target's field. It wires the two clickable views to rl_line_image and tv_queding through
 * debouncing listeners. The clickable views are kept in their own fields so unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class VideoRenzhengNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  public VideoRenzhengNewActivity target;

  public View viewRlLineImage;

  public View viewTvQueding;

  @UiThread
  public VideoRenzhengNewActivity_ViewBinding(final VideoRenzhengNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_line_image, "field 'rl_line_image' and method 'rl_line_image'");
    target.rl_line_image = Utils.castView(view, R.id.rl_line_image, "field 'rl_line_image'", RelativeLayout.class);
    viewRlLineImage = view;
    // The debouncing listener filters out rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_line_image();
      }
    });
    target.iv_imageVideo = Utils.findRequiredViewAsType(source, R.id.iv_imageVideo, "field 'iv_imageVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'tv_queding'");
    target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
    viewTvQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
    target.tv_renzShuoming = Utils.findRequiredViewAsType(source, R.id.tv_renzShuoming, "field 'tv_renzShuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRenzhengNewActivity target = this.target;
    // A second unbind throws instead of clearing twice, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_line_image = null;
    target.iv_imageVideo = null;
    target.tv_queding = null;
    target.tv_renzShuoming = null;

    // Removing the listeners stops the views from holding the target through the anonymous click
    // classes.
    viewRlLineImage.setOnClickListener(null);
    viewRlLineImage = null;
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
  }
}

/*
 * Binds RealPersonAuthActivity's title, its profile-image view and two click targets, and routes
 * every click to the activity's single onClick, which tells them apart by view id. The three
 * clickable views are kept in fields so unbind can detach their debounced listeners after clearing
 * the activity's fields. unbind throws if called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RealPersonAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a repeat unbind throw.
   */
  public RealPersonAuthActivity target;

  public View viewPersonPic;

  public View viewRlBack;

  public View viewTvSubmit;

  @UiThread
  public RealPersonAuthActivity_ViewBinding(final RealPersonAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // personPic is found once, then used both as the field and as the click source, so the image
    // shown and the view that opens the picker are the same instance.
    view = Utils.findRequiredView(source, R.id.personPic, "field 'personPic' and method 'onClick'");
    target.personPic = Utils.castView(view, R.id.personPic, "field 'personPic'", RoundedImageView.class);
    viewPersonPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back row and the submit button are bound for clicks only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPersonAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.personPic = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through the captured target.
    viewPersonPic.setOnClickListener(null);
    viewPersonPic = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

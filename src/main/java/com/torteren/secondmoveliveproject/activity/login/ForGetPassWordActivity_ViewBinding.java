/*
 * Connects ForGetPassWordActivity to its layout with Butter Knife: the constructor looks up each
 * required view, casts it into the activity's matching field, and attaches debounced click
 * listeners that call the activity's handler methods. The four clickable views are also kept here
 * so unbind can detach their listeners and clear every field it set. unbind may run only once; a
 * second call throws.
 */
package com.torteren.secondmoveliveproject.activity.login;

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

public class ForGetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  public ForGetPassWordActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views such as
   * rl_back that have no field on the activity.
   */
  public View ivImageCodeView;

  public View rlBackView;

  public View tvGetCodeView;

  public View tvQuedingView;

  @UiThread
  public ForGetPassWordActivity_ViewBinding(final ForGetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops extra clicks that arrive while a click is still being handled,
    // so a double tap does not open two captcha dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_get_code();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_image_code = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'et_image_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
    target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
    ivImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_imageCode();
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_newPassWord = Utils.findRequiredViewAsType(source, R.id.et_newPassWord, "field 'et_newPassWord'", EditText.class);
    // rl_back and tv_queding are bound only to methods, so only the listener and the stored view
    // are set.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetPassWordActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_code = null;
    target.et_phone = null;
    target.et_image_code = null;
    target.iv_imageCode = null;
    target.et_code = null;
    target.et_newPassWord = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivImageCodeView.setOnClickListener(null);
    ivImageCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}

/*
 * Binds RegisterActivity's fields to the views under a layout root and attaches a click listener
 * to seven views, each calling its own handler method on the activity. rl_back and tv_register get
 * listeners but have no field on the activity. Their views are kept here so unbind can still
 * detach them. unbind clears the ten fields and seven listeners exactly once.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  private View viewTvGoLogin;

  private View viewTvGetCode;

  private View viewIvImageCode;

  private View viewTvYonghu;

  private View viewTvYinsi;

  private View viewRlBack;

  private View viewTvRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes binding fail at once with an exception that quotes the description
    // string; castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goLogin, "field 'tv_goLogin' and method 'tv_goLogin'");
    target.tv_goLogin = Utils.castView(view, R.id.tv_goLogin, "field 'tv_goLogin'", TextView.class);
    viewTvGoLogin = view;
    // Unlike the quick-login binding, each listener calls a distinct no-argument method, so the
    // handlers need not inspect which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_get_code();
      }
    });
    // The input fields and the checkbox are only looked up; the activity reads their contents
    // later in its click handlers.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
    target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
    viewIvImageCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_imageCode();
      }
    });
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tvYonghu' and method 'tv_yonghu'");
    target.tvYonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    viewTvYonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'tv_yinsi'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yinsi();
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    // The description names only the method because no field receives this view; viewRlBack is its
    // sole reference here.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'tv_register'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Checked before anything is cleared, so a repeated call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goLogin = null;
    target.tv_get_code = null;
    target.et_phone = null;
    target.et_Code = null;
    target.ed_password = null;
    target.iv_imageCode = null;
    target.chckBox = null;
    target.tvYonghu = null;
    target.tvYinsi = null;
    target.etInviteCode = null;

    // Every view kept by the constructor has its listener removed, since each listener captures
    // the activity.
    viewTvGoLogin.setOnClickListener(null);
    viewTvGoLogin = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvImageCode.setOnClickListener(null);
    viewIvImageCode = null;
    viewTvYonghu.setOnClickListener(null);
    viewTvYonghu = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}

/*
 * Connects LoginActivity's @BindView fields to views in the inflated source layout, wires six
 * views to the activity's @OnClick methods through debounced listeners, and undoes both in unbind.
 * Each required lookup throws, with its quoted description, when the id is missing. Every view
 * that has a click listener is also kept in a field here so unbind can clear it. rl_back and
 * tv_forgetPass are looked up only for their clicks and are never stored on the activity. unbind
 * may run once; a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  public LoginActivity target;

  public View tvGoZhucheView;

  public View tvLoginView;

  public View tvYonghuView;

  public View tvYinsiView;

  public View rlBackView;

  public View tvForgetPassView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener sit on the same object.
    view = Utils.findRequiredView(source, R.id.tv_goZhuche, "field 'tv_goZhuche' and method 'tv_goZhuche'");
    target.tv_goZhuche = Utils.castView(view, R.id.tv_goZhuche, "field 'tv_goZhuche'", TextView.class);
    tvGoZhucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_goZhuche();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'tv_login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // Taps reach tv_login through a debounced listener, so rapid repeat taps are dropped instead
    // of each starting the validation and pre-login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_login();
      }
    });
    target.ivHidePwd = Utils.findRequiredViewAsType(source, R.id.ivHidePwd, "field 'ivHidePwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
    // No field is set for rl_back, because the activity has only an @OnClick method for it; the id
    // must still exist in the layout, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPass, "method 'tv_forgetPass'");
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_forgetPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goZhuche = null;
    target.et_phone = null;
    target.et_password = null;
    target.chckBox = null;
    target.tv_login = null;
    target.ivHidePwd = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;

    // Each stored view has its listener removed, which drops the references that the anonymous
    // listeners hold to the activity.
    tvGoZhucheView.setOnClickListener(null);
    tvGoZhucheView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
  }
}

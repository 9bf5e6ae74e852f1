/*
 * Binds the private-settings screen's views into a PrivateSettingActivity and forwards their
 * clicks to it, then undoes all of it in unbind. The constructor looks up each required view in
 * the source view, stores it in the activity's fields, and gives the clickable ones a debounced
 * listener. Most listeners call target.onClick(v); the two list rows call their own no-argument
 * methods instead. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has cleared the activity's fields. unbind is meant to run once,
 * and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null means unbind has already run, which is how the guard in unbind
   * detects a repeat call.
   */
  public PrivateSettingActivity target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can remove that listener
   * later. ivSwitch4 and iv_FJswitch get no listener and so have no field here.
   */
  public View viewIvSwitch1;

  public View viewIvSwitch2;

  public View viewIvSwitch3;

  public View viewIvSwitch5;

  public View viewTvAreaSelect;

  public View viewIvCloaking;

  public View viewLlBlackList;

  public View viewLlFujingongneng;

  public View viewRlBack;

  @UiThread
  public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting this description, if the id is
    // missing from the layout or has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views that are both a field and a click source are found once as a plain View, then cast for
    // the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivSwitch1, "field 'ivSwitch1' and method 'onClick'");
    target.ivSwitch1 = Utils.castView(view, R.id.ivSwitch1, "field 'ivSwitch1'", ImageView.class);
    viewIvSwitch1 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has reset, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch2, "field 'ivSwitch2' and method 'onClick'");
    target.ivSwitch2 = Utils.castView(view, R.id.ivSwitch2, "field 'ivSwitch2'", ImageView.class);
    viewIvSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch3, "field 'ivSwitch3' and method 'onClick'");
    target.ivSwitch3 = Utils.castView(view, R.id.ivSwitch3, "field 'ivSwitch3'", ImageView.class);
    viewIvSwitch3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivSwitch4 is bound to a field only; its clicks are not routed to the activity.
    target.ivSwitch4 = Utils.findRequiredViewAsType(source, R.id.ivSwitch4, "field 'ivSwitch4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSwitch5, "field 'ivSwitch5' and method 'onClick'");
    target.ivSwitch5 = Utils.castView(view, R.id.ivSwitch5, "field 'ivSwitch5'", ImageView.class);
    viewIvSwitch5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAreaSelect, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tvAreaSelect, "field 'tvAreaSelect'", TextView.class);
    viewTvAreaSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id (iv_FJswitch) and the field name (iv_FJswitchl) differ, so search for both
    // when renaming.
    target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloaking, "field 'ivCloaking' and method 'onClick'");
    target.ivCloaking = Utils.castView(view, R.id.iv_cloaking, "field 'ivCloaking'", ImageView.class);
    viewIvCloaking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The black-list row is bound for its click only and calls a dedicated method with no View
    // argument. It is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_blackList, "method 'll_blackList'");
    viewLlBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_blackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    viewLlFujingongneng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_fujingongneng();
      }
    });
    // The back row shares onClick with the switches, so onClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    PrivateSettingActivity target = this.target;
    // A second unbind fails fast here instead of hitting the listener fields after they have been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this object no longer refers to the
    // activity once unbind returns.
    this.target = null;

    target.tv_title = null;
    target.ivSwitch1 = null;
    target.ivSwitch2 = null;
    target.ivSwitch3 = null;
    target.ivSwitch4 = null;
    target.ivSwitch5 = null;
    target.tvAreaSelect = null;
    target.iv_FJswitchl = null;
    target.ivCloaking = null;

    // Each anonymous listener captures target, so removing it from the view breaks the reference
    // from the view back to the activity.
    viewIvSwitch1.setOnClickListener(null);
    viewIvSwitch1 = null;
    viewIvSwitch2.setOnClickListener(null);
    viewIvSwitch2 = null;
    viewIvSwitch3.setOnClickListener(null);
    viewIvSwitch3 = null;
    viewIvSwitch5.setOnClickListener(null);
    viewIvSwitch5 = null;
    viewTvAreaSelect.setOnClickListener(null);
    viewTvAreaSelect = null;
    viewIvCloaking.setOnClickListener(null);
    viewIvCloaking = null;
    viewLlBlackList.setOnClickListener(null);
    viewLlBlackList = null;
    viewLlFujingongneng.setOnClickListener(null);
    viewLlFujingongneng = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

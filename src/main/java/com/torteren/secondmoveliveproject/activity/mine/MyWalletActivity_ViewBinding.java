/*
 * Connects a MyWalletActivity to its inflated layout. The constructor looks up each required view
 * in the source view, assigns the annotated fields and attaches click listeners that call the
 * matching activity methods. unbind undoes this: it nulls the activity fields, detaches every
 * listener and drops its own view references. A binding can be unbound only once; the null target
 * marks it as cleared.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

/**
 * activity_my_wallet
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; that null is how a second unbind is detected.
   */
  public MyWalletActivity target;

  /**
   * These view references exist so unbind can detach the listeners. Views with only a click
   * method, such as tv_chongzhi, have no activity field, so this class holds their only reference.
   */
  public View tiltRightTvView;

  public View tvExchangeView;

  public View tvChongzhiView;

  public View tvTixianView;

  public View tvDuihuanView;

  public View llZuanshimingXView;

  public View llJinbiXQView;

  public View llItemMeLZView;

  public View llCardBagView;

  public View llGoddessView;

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    // castView checks that the found view is a TextView and reports the field name if it is not.
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for fields without a
    // click method.
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
    target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
    target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);
    // tvExchange is both a field and a click target calling exchange(). It is a different view
    // from tv_duihuan, which calls tv_duihuan().
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
    target.tvGoddessValue = Utils.findRequiredViewAsType(source, R.id.tv_goddess_value, "field 'tvGoddessValue'", TextView.class);
    target.tvGoddessLevel = Utils.findRequiredViewAsType(source, R.id.tv_goddess_level, "field 'tvGoddessLevel'", TextView.class);
    target.rlGoddess = Utils.findRequiredViewAsType(source, R.id.rl_goddess, "field 'rlGoddess'", RelativeLayout.class);
    // Only a method is bound here, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
    tvDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_duihuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
    llZuanshimingXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuanshimingX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
    llJinbiXQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinbiXQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
    llItemMeLZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_itemMeLZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_bag, "method 'llCardBabClick'");
    llCardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCardBabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goddess, "method 'llGoddess'");
    llGoddessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llGoddess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first and read from a local copy, so the rest of unbind still reaches the
    // activity.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree through them.
    target.tilt_right_tv = null;
    target.tv_zhuanshi = null;
    target.tv_jinbi = null;
    target.tv_meilizhi = null;
    target.tv_ketixianMoney = null;
    target.tv_mianfeiTime = null;
    target.tvExchange = null;
    target.tvGoddessValue = null;
    target.tvGoddessLevel = null;
    target.rlGoddess = null;

    // Detaching each listener removes the anonymous classes that capture target, so the views stop
    // pointing back to the activity.
    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvDuihuanView.setOnClickListener(null);
    tvDuihuanView = null;
    llZuanshimingXView.setOnClickListener(null);
    llZuanshimingXView = null;
    llJinbiXQView.setOnClickListener(null);
    llJinbiXQView = null;
    llItemMeLZView.setOnClickListener(null);
    llItemMeLZView = null;
    llCardBagView.setOnClickListener(null);
    llCardBagView = null;
    llGoddessView.setOnClickListener(null);
    llGoddessView = null;
  }
}

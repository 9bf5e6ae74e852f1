/*
 * Binds RechargeActivity's fields and clicks to views under a layout root. Each required view is
 * looked up by id and cast to its field's type. Five views get debounced click listeners that call
 * the matching activity method, and their references are kept so unbind can detach those
 * listeners. unbind nulls the target, every bound field and every kept view, so a second call
 * throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private RechargeActivity target;

  private View llAliPayView;
  private View llWChatPayView;
  private View rlBackView;
  private View tvAcceptView;
  private View tvQuedingView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, so the layout must hold every id bound here.
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", TextView.class);
    target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
    target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
    target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    // The two pay rows are both a field and a click target, so each view is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llAliPay' and method 'll_zhifubao'");
    target.llAliPay = Utils.castView(view, R.id.ll_zhifubao, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWChatPay' and method 'll_weixin'");
    target.llWChatPay = Utils.castView(view, R.id.ll_weixin, "field 'llWChatPay'", LinearLayout.class);
    llWChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'tv_accept'");
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    // The debounced listener ignores further clicks on any debounced view until a task posted
    // after the first click has run, so a double tap on confirm calls tv_queding once.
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
    // The target is copied to a local before the field is nulled, so its fields can still be
    // cleared below.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_money_view = null;
    target.tv_zhuanshiAll = null;
    target.et_money_shuru = null;
    target.iv_weixinzhifu = null;
    target.iv_zhifubaozhifu = null;
    target.tv_chongzhiBL = null;
    target.tv_title = null;
    target.tv_zhuanshi = null;
    target.llAliPay = null;
    target.llWChatPay = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWChatPayView.setOnClickListener(null);
    llWChatPayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}

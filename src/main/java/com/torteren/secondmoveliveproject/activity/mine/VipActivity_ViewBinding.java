/*
 * Attaches VipActivity's layout views to its fields and routes their clicks to its handler
 * methods, then undoes both in unbind. The constructor looks up each id under source and stores
 * typed views on target. For clickable ids it keeps the raw View in a private field, because
 * several of them exist only as click targets with no field on VipActivity. Nine views share
 * target.onClick and two share onClickTab, so those handlers must branch on the clicked view.
 * unbind may run only once; after it the activity's bound fields are null.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds VipActivity's views and clicks (written as ButterKnife would generate it).
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how a second unbind is
   * detected.
   */
  private VipActivity target;

  /**
   * Kept only so unbind can remove this listener; each of the fifteen view fields below serves the
   * same purpose.
   */
  private View viewTvSubmitPrice;

  private View viewIvSubmitPrice;

  private View viewTvOpen;

  private View viewTvYonghu;

  private View viewTvYinsi;

  private View viewRlBack;

  private View viewTvVip1;

  private View viewTvVip2;

  private View viewTvVip3;

  private View viewTvVip4;

  private View viewTvVip5;

  private View viewTvVip6;

  private View viewRlBack1;

  private View viewLlPt;

  private View viewLlGj;

  /**
   * Must run on the main thread, with source already holding every id below; an id missing from
   * source throws from Utils and stops binding part way, before later views get listeners.
   */
  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Reused for each view that is a click target, with or without a field, so its raw View can
    // get a listener before the next lookup overwrites it.
    View view;
    // The quoted description only appears in the exception ButterKnife throws when the id is
    // absent or the view is not of the given class.
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.ivPtLine = Utils.findRequiredViewAsType(source, R.id.iv_pt_line, "field 'ivPtLine'", ImageFilterView.class);
    target.tvGj = Utils.findRequiredViewAsType(source, R.id.tv_gj, "field 'tvGj'", TextView.class);
    target.ivGjLine = Utils.findRequiredViewAsType(source, R.id.iv_gj_line, "field 'ivGjLine'", ImageFilterView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
    target.tv_price_symbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tv_price_symbol'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Found untyped first, so the same View both receives the listener and is cast into the
    // TextView field; a type mismatch in castView fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_submit_price, "field 'tv_submit_price' and method 'tvSubmitPrice'");
    target.tv_submit_price = Utils.castView(view, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
    viewTvSubmitPrice = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until its reset,
    // posted to the main thread, runs; doClick then forwards the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitPrice(p0);
      }
    });
    // The image and the text of the submit price each get their own handler, ivSubmitPrice and
    // tvSubmitPrice, and both receive the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_submit_price, "field 'iv_submit_price' and method 'ivSubmitPrice'");
    target.iv_submit_price = Utils.castView(view, R.id.iv_submit_price, "field 'iv_submit_price'", ImageFilterView.class);
    viewIvSubmitPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSubmitPrice(p0);
      }
    });
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    // tvOpen joins rl_back, the six tvVip ids and rl_back1 in onClick, so onClick has to tell them
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chckBox is bound as a field only and gets no click listener here.
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    // tv_yonghu and tv_yinsi call handlers that take no argument, so the tapped view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    viewTvYonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
    // Bound by method only: rl_back has no VipActivity field, so viewRlBack is the one reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each tvVip id gets its own listener instance, and all of them forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    viewTvVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    viewTvVip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    viewTvVip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "method 'onClick'");
    viewTvVip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "method 'onClick'");
    viewTvVip5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "method 'onClick'");
    viewTvVip6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onClick'");
    viewRlBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab rows share onClickTab, which receives whichever of ll_pt or ll_gj was tapped.
    view = Utils.findRequiredView(source, R.id.ll_pt, "method 'onClickTab'");
    viewLlPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gj, "method 'onClickTab'");
    viewLlGj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled before any other work, so the binding
    // counts as cleared from this point on.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-one bound fields lets the released views be collected even while the
    // activity object lives on.
    target.tvVipStatus = null;
    target.vipLogo = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.llNick = null;
    target.tvPt = null;
    target.ivPtLine = null;
    target.tvGj = null;
    target.ivGjLine = null;
    target.tvPrice = null;
    target.ivBg = null;
    target.tv_price_symbol = null;
    target.tv_time = null;
    target.llPrice = null;
    target.tv_submit_price = null;
    target.iv_submit_price = null;
    target.recyclerPrice = null;
    target.tvOpen = null;
    target.chckBox = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    viewTvSubmitPrice.setOnClickListener(null);
    viewTvSubmitPrice = null;
    viewIvSubmitPrice.setOnClickListener(null);
    viewIvSubmitPrice = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvYonghu.setOnClickListener(null);
    viewTvYonghu = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvVip1.setOnClickListener(null);
    viewTvVip1 = null;
    viewTvVip2.setOnClickListener(null);
    viewTvVip2 = null;
    viewTvVip3.setOnClickListener(null);
    viewTvVip3 = null;
    viewTvVip4.setOnClickListener(null);
    viewTvVip4 = null;
    viewTvVip5.setOnClickListener(null);
    viewTvVip5 = null;
    viewTvVip6.setOnClickListener(null);
    viewTvVip6 = null;
    viewRlBack1.setOnClickListener(null);
    viewRlBack1 = null;
    viewLlPt.setOnClickListener(null);
    viewLlPt = null;
    viewLlGj.setOnClickListener(null);
    viewLlGj = null;
  }
}

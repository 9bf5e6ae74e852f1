/*
 * Binds views from a fragment's inflated layout into the fields of MJMineFourFragmentNew and
 * routes clicks on eleven of those views to methods on the fragment. The constructor does all the
 * lookups and listener wiring in one pass over the given root view. The binding keeps the fragment
 * and each clicked view in its own fields so that unbind() can later detach the listeners and null
 * the fragment's view fields. The constructor must run once the layout is inflated, and unbind()
 * may succeed only once per binding.
 */
package com.mj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and call unbind() when
 * its view is torn down.
 */
public class MJMineFourFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  public MJMineFourFragmentNew target;

  /**
   * Each of these fields keeps a view that got a click listener, including views the fragment has
   * no field for, so unbind() can remove the listener later.
   */
  public View llVipView;
  public View llTaskCenterView;
  public View ivMoreInfoView;
  public View rlGuanzhuView;
  public View rlFensiView;
  public View rlDongtaiMineView;
  public View llMyWalletView;
  public View llZhuangbanShopView;
  public View ivReleaseDynamicView;
  public View ivSetView;
  public View llSignInView;

  /**
   * source must be the root of the inflated layout; every lookup below is a required one, so a
   * missing id or a view of the wrong class throws IllegalStateException at once rather than
   * leaving a null field.
   */
  @UiThread
  public MJMineFourFragmentNew_ViewBinding(final MJMineFourFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it; its description string only feeds
    // the exception message, for example "field 'head_image_mine'" if R.id.head_image_mine is
    // absent.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", ShapeableImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    // A single local is reused for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // ll_vip is looked up once with a description naming both the field and the click method, so a
    // failure message points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'll_vip'");
    // castView checks the already found view against LinearLayout, so the same view object becomes
    // the field and gets the listener.
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    // Kept here because unbind() must clear this listener after target.ll_vip has been nulled.
    llVipView = view;
    // DebouncingOnClickListener drops further clicks, across all such listeners, until the next
    // main-thread message after a handled click. A quick double tap therefore calls ll_vip() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ll_vip();
      }
    });
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
    target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    target.tvCirclePost = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCirclePost'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    // llTaskCenter follows the ll_vip pattern: one lookup serves both the fragment field and the
    // ll_taskCenter() click handler.
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "field 'llTaskCenter' and method 'll_taskCenter'");
    target.llTaskCenter = Utils.castView(view, R.id.ll_taskCenter, "field 'llTaskCenter'", LinearLayout.class);
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ll_taskCenter();
      }
    });
    // llRecharge is bound as a field only; no click listener is set on it here.
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    // From here on the views are looked up only for their click methods; the fragment gets no
    // field for them, so the reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_more_info, "method 'iv_more_info'");
    ivMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.iv_more_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    rlDongtaiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ll_myWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    llZhuangbanShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ll_zhuangbanShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_dynamic, "method 'iv_release_dynamic'");
    ivReleaseDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.iv_release_dynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'iv_set'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.iv_set();
      }
    });
    // Last listener wired; after the constructor returns, all eleven clickable views hold a
    // listener that calls into target.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ll_signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the fragment.
    MJMineFourFragmentNew target = this.target;
    // A second call finds target already null and throws, so calling unbind() twice is treated as
    // a caller error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a destroyed layout, which
    // would otherwise keep that view tree alive.
    target.head_image_mine = null;
    target.ivCover = null;
    target.ll_card = null;
    target.ll_vip = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tvAge = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.ivVip = null;
    target.ivType = null;
    target.tvSign = null;
    target.rvLabel = null;
    target.rvPhoto = null;
    target.clCircle = null;
    target.ivCircleCover = null;
    target.tvCircleNick = null;
    target.tvCirclePost = null;
    target.tvEnterCircle = null;
    target.srView = null;
    target.llTaskCenter = null;
    target.llRecharge = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call methods on the released fragment.
    llVipView.setOnClickListener(null);
    llVipView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    ivMoreInfoView.setOnClickListener(null);
    ivMoreInfoView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    rlDongtaiMineView.setOnClickListener(null);
    rlDongtaiMineView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llZhuangbanShopView.setOnClickListener(null);
    llZhuangbanShopView = null;
    ivReleaseDynamicView.setOnClickListener(null);
    ivReleaseDynamicView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llSignInView.setOnClickListener(null);
    // After this line the binding holds no views and no target, and every view field of the
    // fragment that was set here is null again.
    llSignInView = null;
  }
}

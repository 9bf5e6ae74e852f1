/*
 * Connects VipNewActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the activity's field. It routes clicks from tvOpen, rl_back and tvVip1 to
 * tvVip6 to the activity's onClick. Views that receive a listener are also kept here so unbind can
 * detach them. unbind clears the activity's view fields and every listener set here, and may run
 * only once.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class VipNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private VipNewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View viewTvOpen;

  private View viewTvVip4;

  private View viewTvVip5;

  private View viewTvVip6;

  private View viewRlBack;

  private View viewTvVip1;

  private View viewTvVip2;

  private View viewTvVip3;

  @UiThread
  public VipNewActivity_ViewBinding(final VipNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the quoted description, if the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    View view;
    // tvOpen needs both a field and a click route, so it is looked up once, cast into the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "field 'tvVip4' and method 'onClick'");
    target.tvVip4 = Utils.castView(view, R.id.tvVip4, "field 'tvVip4'", TextView.class);
    viewTvVip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "field 'tvVip5' and method 'onClick'");
    target.tvVip5 = Utils.castView(view, R.id.tvVip5, "field 'tvVip5'", TextView.class);
    viewTvVip5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "field 'tvVip6' and method 'onClick'");
    target.tvVip6 = Utils.castView(view, R.id.tvVip6, "field 'tvVip6'", TextView.class);
    viewTvVip6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    // rl_back and tvVip1 to tvVip3 have no field in the activity, only the click route, so their
    // views are kept here alone.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    VipNewActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.vipLogo = null;
    target.llNick = null;
    target.tvVipStatus = null;
    target.recyclerPrice = null;
    target.tvOpen = null;
    target.tvVip4 = null;
    target.tvVip5 = null;
    target.tvVip6 = null;
    target.tvAccept = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvVip4.setOnClickListener(null);
    viewTvVip4 = null;
    viewTvVip5.setOnClickListener(null);
    viewTvVip5 = null;
    viewTvVip6.setOnClickListener(null);
    viewTvVip6 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvVip1.setOnClickListener(null);
    viewTvVip1 = null;
    viewTvVip2.setOnClickListener(null);
    viewTvVip2 = null;
    viewTvVip3.setOnClickListener(null);
    viewTvVip3 = null;
  }
}

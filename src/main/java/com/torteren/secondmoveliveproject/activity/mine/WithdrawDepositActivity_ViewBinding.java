/*
 * Attaches WithdrawDepositActivity's views to its fields and wires six clickable views, then
 * detaches both in unbind. The clickable views are collected into clickViews so unbind can detach
 * them in one loop. Four of them share a single listener that forwards to target.onClick, while
 * tv_alltixian and tv_queding each call their own no-argument method. unbind may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

/**
 * Binds the withdraw page's fields and wires its clicks (written as ButterKnife would generate it).
 */
public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private WithdrawDepositActivity target;

  /**
   * Holds every view given a listener here; a click view added later must be appended in the
   * constructor, or unbind leaves its listener, and the activity it captures, attached.
   */
  private View[] clickViews;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    target.tv_moneyAll = Utils.findRequiredViewAsType(source, R.id.tv_moneyAll, "field 'tv_moneyAll'", TextView.class);
    // Looked up untyped so the same View serves as the cast field and, below, as the host of its
    // own listener.
    View alltixian = Utils.findRequiredView(source, R.id.tv_alltixian, "field 'tv_alltixian' and method 'tv_alltixian'");
    target.tv_alltixian = Utils.castView(alltixian, R.id.tv_alltixian, "field 'tv_alltixian'", TextView.class);
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
    target.et_phoneZFB = Utils.findRequiredViewAsType(source, R.id.et_phoneZFB, "field 'et_phoneZFB'", EditText.class);
    target.et_NameXM = Utils.findRequiredViewAsType(source, R.id.et_NameXM, "field 'et_NameXM'", EditText.class);
    View bindAli = Utils.findRequiredView(source, R.id.tvBindAli, "field 'tvBindAli' and method 'onClick'");
    target.tvBindAli = Utils.castView(bindAli, R.id.tvBindAli, "field 'tvBindAli'", TextView.class);
    View bindCard = Utils.findRequiredView(source, R.id.tvBindCard, "field 'tvBindCard' and method 'onClick'");
    target.tvBindCard = Utils.castView(bindCard, R.id.tvBindCard, "field 'tvBindCard'", TextView.class);
    View aliapy = Utils.findRequiredView(source, R.id.llAliapy, "field 'llAliapy' and method 'onClick'");
    target.llAliapy = Utils.castView(aliapy, R.id.llAliapy, "field 'llAliapy'", LinearLayout.class);
    View card = Utils.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onClick'");
    target.llCard = Utils.castView(card, R.id.llCard, "field 'llCard'", LinearLayout.class);
    // tv_queding has no activity field, so this local and clickViews are its only references.
    View queding = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");

    // One instance serves bindAli, bindCard, aliapy and card, so onClick must branch on v's id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    bindAli.setOnClickListener(onClick);
    bindCard.setOnClickListener(onClick);
    aliapy.setOnClickListener(onClick);
    card.setOnClickListener(onClick);
    alltixian.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_alltixian();
      }
    });
    queding.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
    // Six entries, matching the six setOnClickListener calls above.
    clickViews = new View[]{bindAli, bindCard, aliapy, card, alltixian, queding};
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second unbind throws here before reaching the loop, where clickViews would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the ten fields set in the constructor so the activity no longer holds the released
    // views.
    target.tv_moneyAll = null;
    target.tv_alltixian = null;
    target.recy_money_view = null;
    target.et_money_shuru = null;
    target.et_phoneZFB = null;
    target.et_NameXM = null;
    target.tvBindAli = null;
    target.tvBindCard = null;
    target.llAliapy = null;
    target.llCard = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

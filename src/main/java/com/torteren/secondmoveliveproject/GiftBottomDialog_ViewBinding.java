/*
 * Binds the dialog's views by id and attaches debounced click listeners that forward to the
 * dialog's handler methods. It keeps each clickable view so unbind can later detach its listener.
 * Some views get both a field and a listener, some only a field, and ll_chongzhi and tv_sendFigt
 * only a listener. unbind clears the fields and listeners and must run at most once after
 * construction.
 */
package com.torteren.secondmoveliveproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class GiftBottomDialog_ViewBinding implements Unbinder {

  public GiftBottomDialog target;

  /**
   * These View fields keep every view that received a listener, including the two click-only views
   * that have no field on the dialog, so unbind can remove the listeners.
   */
  public View giftTypeOneView;

  public View giftTypeTwoView;

  public View giftTypeThreeView;

  public View llSendGiftNumView;

  public View llChongzhiView;

  public View sendGiftButtonView;

  @UiThread
  public GiftBottomDialog_ViewBinding(GiftBottomDialog target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener.
    View view;
    // Looked up once untyped and then cast, so the same instance receives both the field and the
    // listener; the message names both uses for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");

    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);

    giftTypeOneView = view;

    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the constructor parameter captured by the listener, not this.target, so setting
        // this.target to null in unbind does not stop it; only removing the listener does.
        target.tv_GiftTypeOne();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");

    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);

    giftTypeTwoView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_GiftTypeTwo();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");

    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);

    giftTypeThreeView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_GiftTypeThree();
      }
    });

    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);

    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);

    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);

    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "field 'll_SendGiftNum' and method 'll_SendGiftNum'");

    target.ll_SendGiftNum = Utils.castView(view, R.id.ll_SendGiftNum, "field 'll_SendGiftNum'", LinearLayout.class);

    llSendGiftNumView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_SendGiftNum();
      }
    });

    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);

    // Click-only binding: the dialog has no field for this view, so the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");

    llChongzhiView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_chongzhi();
      }
    });

    // The layout id is spelled tv_sendFigt while the handler is tv_sendGift; each spelling must
    // match its own side.
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendGift'");

    sendGiftButtonView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sendGift();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GiftBottomDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the dialog, so the dialog holds no view
    // references after unbinding.
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.ll_SendGiftNum = null;
    target.iv_imageKong = null;

    // Each stored view loses its listener before the reference is dropped; otherwise the view
    // would keep calling into the dialog after unbinding.
    giftTypeOneView.setOnClickListener(null);
    giftTypeOneView = null;

    giftTypeTwoView.setOnClickListener(null);
    giftTypeTwoView = null;

    giftTypeThreeView.setOnClickListener(null);
    giftTypeThreeView = null;

    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;

    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;

    sendGiftButtonView.setOnClickListener(null);
    sendGiftButtonView = null;
  }
}

/*
 * Attaches IM1V1GiftFragment to its layout. The constructor resolves required views under source,
 * stores eight of them on the fragment, and puts debounced click listeners on six views. Three of
 * those six are the gift-type tabs, which are both fields and click targets. The other three,
 * ll_chongzhi, ll_SendGiftNum and tv_sendFigt, are wired only for clicks, and each forwards to a
 * same-named fragment method. The six clickable views are retained here so unbind can clear their
 * listeners. A missing id or wrong view class throws during construction, and unbind may run only
 * once.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class IM1V1GiftFragment_ViewBinding implements Unbinder {

  public IM1V1GiftFragment target;

  /**
   * Views holding click listeners, kept only for unbind. The listeners capture the constructor's
   * final target parameter, so leaving them attached would keep the fragment reachable from the
   * views.
   */
  public View viewGiftTypeOne;
  public View viewGiftTypeTwo;
  public View viewGiftTypeThree;
  public View viewChongzhi;
  public View viewSendGiftNum;
  public View viewSendGift;

  /**
   * Main-thread only, since it touches views. All lookups search under source.
   */
  @UiThread
  public IM1V1GiftFragment_ViewBinding(final IM1V1GiftFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped and then cast, so one instance becomes the fragment field, the
    // stored reference and the listener owner. castView throws IllegalStateException if it is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    viewGiftTypeOne = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap fires tv_GiftTypeOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    viewGiftTypeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");
    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    viewGiftTypeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeThree();
      }
    });
    // These views are bound only as fields. findRequiredViewAsType throws IllegalStateException
    // with the quoted label if one is missing or of the wrong class.
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    // No fragment field exists for ll_chongzhi. The view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    viewChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    viewSendGiftNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    // Taps on tv_sendFigt reach tv_sendFigt on the fragment. Because of the debounce, rapid repeat
    // taps call it once.
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
    viewSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendFigt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field right after copying it makes a second unbind fail the null check and
    // throw.
    IM1V1GiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to its views so the destroyed layout is not kept alive.
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.iv_imageKong = null;

    // Each listener is removed before its view reference is dropped, since the listener still
    // holds the fragment through its captured target.
    viewGiftTypeOne.setOnClickListener(null);
    viewGiftTypeOne = null;
    viewGiftTypeTwo.setOnClickListener(null);
    viewGiftTypeTwo = null;
    viewGiftTypeThree.setOnClickListener(null);
    viewGiftTypeThree = null;
    viewChongzhi.setOnClickListener(null);
    viewChongzhi = null;
    viewSendGiftNum.setOnClickListener(null);
    viewSendGiftNum = null;
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
  }
}

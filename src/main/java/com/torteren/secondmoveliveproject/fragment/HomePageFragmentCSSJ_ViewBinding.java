/*
 * Attaches HomePageFragmentCSSJ to its inflated layout. The constructor looks up each required
 * view under source by id and stores it in the fragment's fields. It also installs debounced click
 * listeners that forward taps to the fragment's handler methods. The six clickable views are kept
 * in this object's own fields so unbind can later detach their listeners. A missing id or a view
 * of the wrong class makes the constructor throw before the fragment can use any field. unbind may
 * run only once, since a second call throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageFragmentCSSJ_ViewBinding implements Unbinder {

  /**
   * Fragment that receives the views. unbind sets it to null, and that null is also how unbind
   * detects an earlier call.
   */
  public HomePageFragmentCSSJ target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners. The
   * listeners capture the constructor's final target parameter, so nulling this.target alone would
   * leave each view still referencing the fragment.
   */
  public View viewRealVideo;
  public View viewSearchUser;
  public View viewOnlineNotify;
  public View viewDating;
  public View viewGetDiamond;
  public View viewRed;

  /**
   * Must run on the main thread because it reads and modifies views. source is the root that every
   * lookup below searches.
   */
  @UiThread
  public HomePageFragmentCSSJ_ViewBinding(final HomePageFragmentCSSJ target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not the given class. The quoted text is used only to build that exception's
    // message.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // A view that is both a field and a click target is fetched untyped first and then cast. That
    // way one View instance serves the fragment field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    viewSearchUser = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a fast double tap runs ll_searchUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_searchUser();
      }
    });
    target.fl_unread = Utils.findRequiredViewAsType(source, R.id.fl_unread, "field 'fl_unread'", FrameLayout.class);
    target.iv_hi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'iv_hi'", ImageFilterView.class);
    target.ll_unread = Utils.findRequiredViewAsType(source, R.id.ll_unread, "field 'll_unread'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
    target.tv_unread_name = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'tv_unread_name'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_online_notify, "field 'll_online_notify' and method 'll_online_notify'");
    target.ll_online_notify = Utils.castView(view, R.id.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
    viewOnlineNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_online_notify();
      }
    });
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.llAutoMatch = Utils.findRequiredViewAsType(source, R.id.ll_auto_match, "field 'llAutoMatch'", LinearLayout.class);
    target.ivAnimVideo = Utils.findRequiredViewAsType(source, R.id.iv_anim_video, "field 'ivAnimVideo'", ImageView.class);
    target.ivAnimAudio = Utils.findRequiredViewAsType(source, R.id.iv_anim_audio, "field 'ivAnimAudio'", ImageView.class);
    target.tvAutoMatch = Utils.findRequiredViewAsType(source, R.id.tv_auto_match, "field 'tvAutoMatch'", TextView.class);
    target.ivMatchIcon = Utils.findRequiredViewAsType(source, R.id.iv_match_icon, "field 'ivMatchIcon'", ImageView.class);
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    // rl_dataing is bound only for clicks and gets no fragment field. Its listener passes the
    // tapped view to onClick, so the handler can tell it apart from rl_GetDiamon and ivRealVideo
    // by id.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    viewDating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_GetDiamon, "method 'onClick'");
    viewGetDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRealVideo, "method 'onClick'");
    viewRealVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three onClick bindings, ivRed calls the no-argument onClick overload,
        // so that handler is not told which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field cleared before any other work. A repeated
    // unbind therefore fails the null check and throws instead of clearing again.
    HomePageFragmentCSSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment outlive its view hierarchy without holding on to
    // detached views.
    target.xBanner = null;
    target.stateLayout = null;
    target.marqueeView = null;
    target.ll_searchUser = null;
    target.fl_unread = null;
    target.iv_hi = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.tv_unread_name = null;
    target.tv_unread = null;
    target.ll_online_notify = null;
    target.tv_online_num = null;
    target.tv_address = null;
    target.rlSvgaLayout = null;
    target.llAutoMatch = null;
    target.ivAnimVideo = null;
    target.ivAnimAudio = null;
    target.tvAutoMatch = null;
    target.ivMatchIcon = null;
    target.tab_layout_friend = null;
    target.vp_friend = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would keep
    // the fragment reachable through the listener's captured target even after the fields above
    // are null.
    viewSearchUser.setOnClickListener(null);
    viewSearchUser = null;
    viewOnlineNotify.setOnClickListener(null);
    viewOnlineNotify = null;
    viewDating.setOnClickListener(null);
    viewDating = null;
    viewGetDiamond.setOnClickListener(null);
    viewGetDiamond = null;
    viewRealVideo.setOnClickListener(null);
    viewRealVideo = null;
    viewRed.setOnClickListener(null);
    viewRed = null;
  }
}

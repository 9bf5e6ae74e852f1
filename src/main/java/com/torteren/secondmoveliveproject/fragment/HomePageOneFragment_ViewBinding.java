/*
 * Attaches HomePageOneFragment to its inflated layout. The constructor resolves required views
 * under source by id, assigns them to the fragment's fields, and puts debounced click listeners on
 * nine views that forward taps to fragment methods. Those nine views are also held in this object
 * so unbind can strip their listeners. Some views are bound only as fields, some only for clicks,
 * and rl_OnlineVideo, ll_searchUser, rlSeenMe and ll_online_notify are bound both ways. Any absent
 * id or wrong view class throws during construction. unbind may run only once.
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
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageOneFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being populated. unbind clears it, and the null value marks that unbinding already
   * happened.
   */
  public HomePageOneFragment target;

  /**
   * References to every view with a listener. The anonymous listeners capture the constructor's
   * final target parameter, so unbind must detach them here to stop the views from keeping the
   * fragment alive.
   */
  public View viewOnlineVideo;
  public View viewSearchUser;
  public View viewSeenMe;
  public View viewOnlineNotify;
  public View viewSignin;
  public View viewDating;
  public View viewLocDating;
  public View viewRealVideo;
  public View viewRed;

  /**
   * Main-thread only, since it touches views. Every lookup searches under source.
   */
  @UiThread
  public HomePageOneFragment_ViewBinding(final HomePageOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // the requested class. The quoted label only feeds that exception's message.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // ivRealVideo is bound only as a field here. The real-video click goes through rl_RealVideo
    // further down, so taps on this image are not wired by this class.
    target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
    target.rl_OnlineVideo = Utils.castView(view, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
    viewOnlineVideo = view;
    // The debouncing listener drops clicks on any debounced view until the main thread re-enables
    // clicks, so repeated fast taps call rl_OnlineVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_OnlineVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    viewSearchUser = view;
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
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // rlSeenMe is both stored on the fragment and routed to the shared onClick. The tapped view is
    // passed so onClick can distinguish it by id from rl_dataing, rl_locdataing and rl_RealVideo.
    view = Utils.findRequiredView(source, R.id.rl_seen_me, "field 'rlSeenMe' and method 'onClick'");
    target.rlSeenMe = Utils.castView(view, R.id.rl_seen_me, "field 'rlSeenMe'", RelativeLayout.class);
    viewSeenMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSeenMeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seen_me_avatar, "field 'ivSeenMeAvatar'", ImageFilterView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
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
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    // rl_signin has no fragment field and calls its own handler, so it does not go through
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    viewSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    viewDating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    viewLocDating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RealVideo, "method 'onClick'");
    viewRealVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRed alone calls the parameterless onClick overload, which receives no information about
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field nulled first. A second unbind then finds null
    // and throws IllegalStateException rather than repeating the cleanup.
    HomePageOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view fields so the fragment no longer pins the view hierarchy after
    // it is torn down.
    target.xBanner = null;
    target.marqueeView = null;
    target.ivRealVideo = null;
    target.ivVoiceMatch = null;
    target.llModule2 = null;
    target.rl_OnlineVideo = null;
    target.ll_searchUser = null;
    target.fl_unread = null;
    target.iv_hi = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.tv_unread_name = null;
    target.tv_unread = null;
    target.flContainer = null;
    target.rlSeenMe = null;
    target.ivSeenMeAvatar = null;
    target.tv_address = null;
    target.rlSvgaLayout = null;
    target.ll_online_notify = null;
    target.tv_online_num = null;
    target.tab_layout_friend = null;
    target.vp_friend = null;

    // The listeners are cleared before each stored view is dropped, because every listener keeps
    // the fragment reachable through its captured target.
    viewOnlineVideo.setOnClickListener(null);
    viewOnlineVideo = null;
    viewSearchUser.setOnClickListener(null);
    viewSearchUser = null;
    viewSeenMe.setOnClickListener(null);
    viewSeenMe = null;
    viewOnlineNotify.setOnClickListener(null);
    viewOnlineNotify = null;
    viewSignin.setOnClickListener(null);
    viewSignin = null;
    viewDating.setOnClickListener(null);
    viewDating = null;
    viewLocDating.setOnClickListener(null);
    viewLocDating = null;
    viewRealVideo.setOnClickListener(null);
    viewRealVideo = null;
    viewRed.setOnClickListener(null);
    viewRed = null;
  }
}

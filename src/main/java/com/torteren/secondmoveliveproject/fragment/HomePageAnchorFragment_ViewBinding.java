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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Holds each view that has a click handler, so unbind can detach the handlers afterwards.
 */
public class HomePageAnchorFragment_ViewBinding implements Unbinder {
	public HomePageAnchorFragment target;

	public View viewOnlineVideo;

	public View viewSearchUser;

	public View viewOnlineNotify;

	public View viewSignin;

	public View viewDataing;

	public View viewLocDataing;

	public View viewRealVideo;

	public View viewRed;

	/**
	 * target is final because the anonymous click handlers below capture it.
	 */
	@UiThread
	public HomePageAnchorFragment_ViewBinding(final HomePageAnchorFragment target, View source) {
		this.target = target;

		View view;
		target.xBanner = c_2.c(source, R.id_2.xBanner, "field 'xBanner'", XBanner.class);
		target.stateLayout = c_2.c(source, R.id_2.state_layout, "field 'stateLayout'", StateLayout.class);
		target.marqueeView = c_2.c(source, R.id_2.marqueeView, "field 'marqueeView'", MarqueeView.class);
		target.ivRealVideo = c_2.c(source, R.id_2.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
		target.ivVoiceMatch = c_2.c(source, R.id_2.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
		target.llModule2 = c_2.c(source, R.id_2.llModule2, "field 'llModule2'", LinearLayout.class);
		// This id is bound twice over, as a field and as a click target, so one lookup serves
		// both.
		view = c_2.b(source, R.id_2.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
		target.rl_OnlineVideo = c_2.a(view, R.id_2.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
		// Kept in a field so unbind can remove the listener.
		viewOnlineVideo = view;
		// Each handler holds target until its listener is cleared in unbind.
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.rl_OnlineVideo();
			}
		});
		view = c_2.b(source, R.id_2.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
		target.ll_searchUser = c_2.a(view, R.id_2.ll_searchUser, "field 'll_searchUser'", ImageView.class);
		viewSearchUser = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.ll_searchUser();
			}
		});
		target.fl_unread = c_2.c(source, R.id_2.fl_unread, "field 'fl_unread'", FrameLayout.class);
		target.iv_hi = c_2.c(source, R.id_2.iv_hi, "field 'iv_hi'", ImageFilterView.class);
		target.ll_unread = c_2.c(source, R.id_2.ll_unread, "field 'll_unread'", LinearLayout.class);
		target.iv_avatar = c_2.c(source, R.id_2.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
		target.tv_unread_name = c_2.c(source, R.id_2.tv_unread_name, "field 'tv_unread_name'", TextView.class);
		target.tv_unread = c_2.c(source, R.id_2.tv_unread, "field 'tv_unread'", TextView.class);
		view = c_2.b(source, R.id_2.ll_online_notify, "field 'll_online_notify' and method 'll_online_notify'");
		target.ll_online_notify = c_2.a(view, R.id_2.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
		viewOnlineNotify = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.ll_online_notify();
			}
		});
		target.tv_online_num = c_2.c(source, R.id_2.tv_online_num, "field 'tv_online_num'", TextView.class);
		target.tv_address = c_2.c(source, R.id_2.tv_address, "field 'tv_address'", TextView.class);
		target.rlSvgaLayout = c_2.c(source, R.id_2.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
		target.llAutoMatch = c_2.c(source, R.id_2.ll_auto_match, "field 'llAutoMatch'", LinearLayout.class);
		target.ivAnimVideo = c_2.c(source, R.id_2.iv_anim_video, "field 'ivAnimVideo'", ImageView.class);
		target.ivAnimAudio = c_2.c(source, R.id_2.iv_anim_audio, "field 'ivAnimAudio'", ImageView.class);
		target.tvAutoMatch = c_2.c(source, R.id_2.tv_auto_match, "field 'tvAutoMatch'", TextView.class);
		target.ivMatchIcon = c_2.c(source, R.id_2.iv_match_icon, "field 'ivMatchIcon'", ImageView.class);
		target.rvMatchVideo = c_2.c(source, R.id_2.rv_match_video, "field 'rvMatchVideo'", RecyclerView.class);
		target.ivMatchMore = c_2.c(source, R.id_2.iv_match_more, "field 'ivMatchMore'", ImageView.class);
		target.flContainer = c_2.c(source, R.id_2.fl_container, "field 'flContainer'", FrameLayout.class);
		target.tab_layout_friend = c_2.c(source, R.id_2.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
		target.vp_friend = c_2.c(source, R.id_2.vp_friend, "field 'vp_friend'", ViewPager.class);
		// Bound only for the click, so no field on target refers to this view.
		view = c_2.b(source, R.id_2.rl_signin, "method 'rl_signin'");
		viewSignin = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.rl_signin();
			}
		});
		// rl_dataing, rl_locdataing and rl_RealVideo all call the same onClick(View). The handler
		// tells them apart by the view it receives.
		view = c_2.b(source, R.id_2.rl_dataing, "method 'onClick'");
		viewDataing = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = c_2.b(source, R.id_2.rl_locdataing, "method 'onClick'");
		viewLocDataing = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = c_2.b(source, R.id_2.rl_RealVideo, "method 'onClick'");
		viewRealVideo = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Calls the no-argument onClick, so the clicked view is not passed on.
		view = c_2.b(source, R.id_2.ivRed, "method 'onClick'");
		viewRed = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomePageAnchorFragment target = this.target;
		// A second unbind throws, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.xBanner = null;
		target.stateLayout = null;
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
		target.ll_online_notify = null;
		target.tv_online_num = null;
		target.tv_address = null;
		target.rlSvgaLayout = null;
		target.llAutoMatch = null;
		target.ivAnimVideo = null;
		target.ivAnimAudio = null;
		target.tvAutoMatch = null;
		target.ivMatchIcon = null;
		target.rvMatchVideo = null;
		target.ivMatchMore = null;
		target.flContainer = null;
		target.tab_layout_friend = null;
		target.vp_friend = null;

		// Clearing the listeners drops the handlers' hold on target. Each view field is then set
		// to null so the binding holds no views either.
		viewOnlineVideo.setOnClickListener(null);
		viewOnlineVideo = null;
		viewSearchUser.setOnClickListener(null);
		viewSearchUser = null;
		viewOnlineNotify.setOnClickListener(null);
		viewOnlineNotify = null;
		viewSignin.setOnClickListener(null);
		viewSignin = null;
		viewDataing.setOnClickListener(null);
		viewDataing = null;
		viewLocDataing.setOnClickListener(null);
		viewLocDataing = null;
		viewRealVideo.setOnClickListener(null);
		viewRealVideo = null;
		viewRed.setOnClickListener(null);
		viewRed = null;
	}
}

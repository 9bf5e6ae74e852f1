/*
 * Binds HomePageAnchorFragment's view fields and click handlers to the views inside a given root,
 * then undoes both in unbind. The constructor finds each required view by id, casts it to the
 * field's type and assigns it. For eight views it also keeps the View in a field of its own and
 * attaches a DebouncingOnClickListener that forwards the click to a method on the fragment. unbind
 * nulls every fragment field, removes each of those listeners and drops the kept views, and may
 * run only once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageAnchorFragment_ViewBinding implements Unbinder {
	public HomePageAnchorFragment target;

	/**
	 * Each view* field keeps a clicked view so unbind can detach its listener. The fragment itself
	 * holds no reference to the rl_signin, rl_dataing, rl_locdataing, rl_RealVideo or ivRed views.
	 */
	public View viewOnlineVideo;

	public View viewSearchUser;

	public View viewOnlineNotify;

	public View viewSignin;

	public View viewDataing;

	public View viewLocDataing;

	public View viewRealVideo;

	public View viewRed;

	@UiThread
	public HomePageAnchorFragment_ViewBinding(final HomePageAnchorFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing from source or the view has a
		// different type; the quoted text names the field in that error.
		target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
		target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
		target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
		target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
		target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
		// A view that is both a field and a click target is found once, cast with castView, and
		// kept in view, so the listener is set on the same object the field holds.
		view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
		target.rl_OnlineVideo = Utils.castView(view, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
		viewOnlineVideo = view;
		// DebouncingOnClickListener drops a click that arrives before its reset after the previous
		// handled click, so a quick double tap calls rl_OnlineVideo once.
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
		target.rvMatchVideo = Utils.findRequiredViewAsType(source, R.id.rv_match_video, "field 'rvMatchVideo'", RecyclerView.class);
		target.ivMatchMore = Utils.findRequiredViewAsType(source, R.id.iv_match_more, "field 'ivMatchMore'", ImageView.class);
		target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
		target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
		target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
		// Bound only for its click, so the fragment gets a callback but no field for this view.
		view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
		viewSignin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.rl_signin();
			}
		});
		// rl_dataing, rl_locdataing and rl_RealVideo all forward to the same onClick(View) and
		// pass the clicked view as its argument.
		view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
		viewDataing = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
		viewLocDataing = view;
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
		// ivRed is found with the same onClick description but calls the no-argument overload, so
		// the clicked view is not passed.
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
		HomePageAnchorFragment target = this.target;
		// A second unbind throws IllegalStateException, because target is cleared first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields leaves the fragment holding no views from this root after unbinding.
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

		// Each anonymous listener holds the fragment, so removing the listeners before dropping
		// the views keeps those views from referencing the fragment.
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

/*
 * Binds the views of the fragment's layout to fields of MineFourFragmentCS and routes taps on its
 * rows to the fragment's handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by resource id in source. Where the fragment keeps a typed field, the view is cast
 * to that type. Every clickable row gets a DebouncingOnClickListener and is also kept in a field
 * of this binding. unbind must run once, after the constructor: it clears the fragment's view
 * fields, detaches every listener and drops the kept rows, and a second call throws
 * IllegalStateException.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;

/**
 * Holds the fragment it filled in, plus one reference per clickable view so that unbind can strip
 * that view's listener.
 */
public class MineFourFragmentCS_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared to null by unbind; a null value here is how unbind
     * detects a repeated call.
     */
    public MineFourFragmentCS target;

    /**
     * Each View field below is a row that received a click listener in the constructor, whether or
     * not the fragment has its own typed field for it. Each anonymous listener captures the
     * fragment, so until unbind removes the listeners, these rows keep the fragment reachable.
     */
    public View llAiChatSettingView;
    public View llAutoMatchView;
    public View llPrivateSettingView;
    public View llChargeSettingsView;
    public View llShowMobileView;
    public View llTaskCenterView;
    public View llGoddessView;
    public View llOneKeyHiView;
    public View llInformantCenterBtnView;
    public View llVipView;
    public View llEditDataView;
    public View rlGuanzhuView;
    public View rlFensiView;
    public View rlDongtaiMineView;
    public View llMyBeibaoView;
    public View llGuizuView;
    public View llMyWalletView;
    public View llZhuangbanShopView;
    public View llAutonyShimingView;
    public View llVideoShimingView;
    public View llYaoqingView;
    public View llYaoqingNewView;
    public View llMyTeamView;
    public View llSettingView;
    public View llXieyiView;
    public View llSignInView;

    /**
     * Runs on the main thread, and source must be the root whose hierarchy contains every id used
     * below. The required-view lookups throw IllegalStateException quoting the field or method
     * text when an id is absent, so a layout missing any of these views fails here rather than
     * leaving a null field.
     */
    @UiThread
    public MineFourFragmentCS_ViewBinding(final MineFourFragmentCS target, View source) {
        // Stored first so unbind can later reach and clear the same fragment.
        this.target = target;

        // Reused for each clickable row: it holds the plain View found by id until it is cast for
        // the fragment's field and kept in this binding's own field.
        View view;
        // Display views are bound first: each is found and cast in one step and gets no listener.
        // A view of the wrong class makes the lookup throw IllegalStateException instead of a
        // ClassCastException.
        target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
        target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
        target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
        target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
        target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
        target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
        target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
        target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
        target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
        target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
        target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
        target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        // For rows with both a field and a handler, the view is found untyped once and then cast
        // with castView. That single View instance serves the fragment field, the binding field
        // and the listener. The description names both uses, so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.llAiChatSetting, "field 'llAiChatSetting' and method 'toSetAiChat'");
        target.llAiChatSetting = Utils.castView(view, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
        llAiChatSettingView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been released by its posted re-enable. That flag is shared across instances, so a
        // quick double tap on this or any other debounced row runs only one handler. doClick is
        // where the real handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not this.target, so the call
                // still reaches the fragment after unbind clears the binding's field; only
                // removing the listener in unbind stops it.
                target.toSetAiChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auto_match, "field 'll_auto_match' and method 'llAutoMatch'");
        target.ll_auto_match = Utils.castView(view, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
        llAutoMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llAutoMatch();
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivateSetting, "field 'llPrivateSetting' and method 'llPrivateSetting'");
        target.llPrivateSetting = Utils.castView(view, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
        llPrivateSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llPrivateSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'llChargeSettings'");
        target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
        llChargeSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llChargeSettings();
            }
        });
        // The resource id, the field and the handler use different spellings here (ll_show_mobile,
        // llShowMobile, ll_show_mobile()). The lookup uses the id while the error text quotes the
        // field name llShowMobile.
        view = Utils.findRequiredView(source, R.id.ll_show_mobile, "field 'llShowMobile' and method 'll_show_mobile'");
        target.llShowMobile = Utils.castView(view, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
        llShowMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_show_mobile();
            }
        });
        // These three are display-only: the fragment gets typed references, but this binding
        // routes no taps from them.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
        target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_taskCenter, "field 'llTaskCenter' and method 'll_taskCenter'");
        target.llTaskCenter = Utils.castView(view, R.id.ll_taskCenter, "field 'llTaskCenter'", LinearLayout.class);
        llTaskCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_taskCenter();
            }
        });
        // llRecharge is bound for display only, unlike its clickable neighbours.
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goddess, "field 'llGoddess' and method 'll_goddess'");
        target.llGoddess = Utils.castView(view, R.id.ll_goddess, "field 'llGoddess'", LinearLayout.class);
        llGoddessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_goddess();
            }
        });
        // The circle block (container, cover image, nickname, post text and enter label) is bound
        // without listeners, so this binding installs no tap handling for it.
        target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
        target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
        target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
        target.tvCirclePost = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCirclePost'", TextView.class);
        target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_one_key_hi, "field 'llOneKeyHi' and method 'll_one_key_hi'");
        target.llOneKeyHi = Utils.castView(view, R.id.ll_one_key_hi, "field 'llOneKeyHi'", LinearLayout.class);
        llOneKeyHiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_one_key_hi();
            }
        });
        // Banner and MagicIndicator are only located and typed here; nothing in this binding
        // configures their content or links them together.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mBanner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.ll_informant_center_btn, "field 'llInformantCenterBtn' and method 'll_informant_center_btn'");
        target.llInformantCenterBtn = Utils.castView(view, R.id.ll_informant_center_btn, "field 'llInformantCenterBtn'", LinearLayout.class);
        llInformantCenterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_informant_center_btn();
            }
        });
        // From here on, each row is bound only for its click handler. The fragment has no field
        // for it, so nothing on target is assigned, and unbind clears only this binding's
        // reference and listener. The description text therefore mentions just the method.
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_vip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
        llEditDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_editData();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
        rlGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_guanzhu();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
        rlFensiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_fensi();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
        rlDongtaiMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_dongtaiMine();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
        llMyBeibaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_mybeibao();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
        llGuizuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_guizu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
        llMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_myWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
        llZhuangbanShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_zhuangbanShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
        llAutonyShimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_autony_shiming();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
        llVideoShimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_video_shiming();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
        llYaoqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_yaoqing();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing_new, "method 'll_yaoqing_new'");
        llYaoqingNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_yaoqing_new();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
        llMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_myTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
        llXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_xieyi();
            }
        });
        // Last row wired; since every lookup above is required, reaching the end of the
        // constructor means all listed views were present and of the expected types.
        view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
        llSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_signIn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because this.target is nulled right below, while the fragment's fields
        // still need clearing through it.
        MineFourFragmentCS target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only fragment fields that the constructor assigned are nulled; method-only rows such as
        // ll_vip never had a fragment field, so they appear only in the listener block.
        target.head_image_mine = null;
        target.tv_nicheng = null;
        target.tv_usercodeid = null;
        target.tv_guanzhu = null;
        target.tv_guanzhuNum = null;
        target.tv_fensiadd = null;
        target.tv_fensiNum = null;
        target.tv_dongtaiadd = null;
        target.tv_dongtai = null;
        target.tv_shimingrenrz = null;
        target.tv_videoRz = null;
        target.tv_guizudengji = null;
        target.tv_RoomSCNum = null;
        target.sex_image = null;
        target.iv_GuiZU_image = null;
        target.iv_headFram = null;
        target.llAiChatSetting = null;
        target.ll_auto_match = null;
        target.llPrivateSetting = null;
        target.llChargeSettings = null;
        target.llShowMobile = null;
        target.ivVip = null;
        target.ivDisturb = null;
        target.llDisturb = null;
        target.llTaskCenter = null;
        target.llRecharge = null;
        target.llGoddess = null;
        target.llCircle = null;
        target.ivCircleCover = null;
        target.tvCircleNick = null;
        target.tvCirclePost = null;
        target.tvEnterCircle = null;
        target.llOneKeyHi = null;
        target.mBanner = null;
        target.mIndicator = null;
        target.llInformantCenterBtn = null;

        // Each listener is removed before its reference is dropped. Setting a null listener
        // releases the anonymous DebouncingOnClickListener and the fragment it captured, so a
        // retained layout no longer keeps the fragment alive or forwards clicks to it.
        llAiChatSettingView.setOnClickListener(null);
        llAiChatSettingView = null;
        llAutoMatchView.setOnClickListener(null);
        llAutoMatchView = null;
        llPrivateSettingView.setOnClickListener(null);
        llPrivateSettingView = null;
        llChargeSettingsView.setOnClickListener(null);
        llChargeSettingsView = null;
        llShowMobileView.setOnClickListener(null);
        llShowMobileView = null;
        llTaskCenterView.setOnClickListener(null);
        llTaskCenterView = null;
        llGoddessView.setOnClickListener(null);
        llGoddessView = null;
        llOneKeyHiView.setOnClickListener(null);
        llOneKeyHiView = null;
        llInformantCenterBtnView.setOnClickListener(null);
        llInformantCenterBtnView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llEditDataView.setOnClickListener(null);
        llEditDataView = null;
        rlGuanzhuView.setOnClickListener(null);
        rlGuanzhuView = null;
        rlFensiView.setOnClickListener(null);
        rlFensiView = null;
        rlDongtaiMineView.setOnClickListener(null);
        rlDongtaiMineView = null;
        llMyBeibaoView.setOnClickListener(null);
        llMyBeibaoView = null;
        llGuizuView.setOnClickListener(null);
        llGuizuView = null;
        llMyWalletView.setOnClickListener(null);
        llMyWalletView = null;
        llZhuangbanShopView.setOnClickListener(null);
        llZhuangbanShopView = null;
        llAutonyShimingView.setOnClickListener(null);
        llAutonyShimingView = null;
        llVideoShimingView.setOnClickListener(null);
        llVideoShimingView = null;
        llYaoqingView.setOnClickListener(null);
        llYaoqingView = null;
        llYaoqingNewView.setOnClickListener(null);
        llYaoqingNewView = null;
        llMyTeamView.setOnClickListener(null);
        llMyTeamView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        llXieyiView.setOnClickListener(null);
        llXieyiView = null;
        llSignInView.setOnClickListener(null);
        llSignInView = null;
    }
}

/*
 * Binds views and click handlers for MineFourFragmentCSSJ1. The constructor looks up each required
 * view in source, assigns the typed ones to the target's fields and attaches debounced click
 * listeners that call the target's methods. It keeps the target and every clickable view in its
 * own fields so that unbind can undo exactly that work: clearing the target's view fields,
 * removing each listener and dropping its own references. The constructor needs an inflated
 * source, and unbind can succeed only once; a second call throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife binding of MineFourFragmentCSSJ1 (written as the generated one would be).
 */
public class MineFourFragmentCSSJ1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    private MineFourFragmentCSSJ1 target;
    /**
     * One reference per view that got a click listener, kept so unbind can detach it. Some of
     * these views, such as ll_auto_match and llChargeSettings, are also held in target fields.
     */
    private View view_llLogout;
    private View view_llYouthMode;
    private View view_ll_yinsixieyi;
    private View view_ll_yonghuxieyi;
    private View view_ll_auto_match;
    private View view_llChargeSettings;
    private View view_llPrivateSetting;
    private View view_ll_autony_shiming;
    private View view_ll_editData;
    private View view_ll_guizu;
    private View view_ll_meiyan;
    private View view_ll_myTeam;
    private View view_ll_myWallet;
    private View view_ll_mybeibao;
    private View view_ll_service;
    private View view_ll_setting;
    private View view_ll_show_mobile;
    private View view_ll_signIn;
    private View view_ll_taskCenter;
    private View view_ll_video_shiming;
    private View view_ll_vip;
    private View view_ll_xieyi;
    private View view_ll_yaoqing;
    private View view_ll_yaoqing_new;
    private View view_ll_zhuangbanShop;
    private View view_rl_dongtaiMine;
    private View view_rl_fensi;
    private View view_rl_guanzhu;
    private View view_llAiChatSetting;

    /**
     * source must contain every id looked up below; ButterKnife's findRequiredView and
     * findRequiredViewAsType throw if an id is missing or the view has the wrong type, naming the
     * field or method in the message.
     */
    @UiThread
    public MineFourFragmentCSSJ1_ViewBinding(final MineFourFragmentCSSJ1 target, View source) {
        this.target = target;
        // A reused holder for each clickable view in turn; it is overwritten by the next lookup,
        // which is why each view is also copied to its own field.
        View view;
        // Lookups go by id, so field names can differ from ids; for example, ivDisturb reads
        // iv_disturb and llShowMobile reads ll_show_mobile.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
        target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
        target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
        target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
        target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
        target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
        target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
        target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
        target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
        target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
        target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
        // The same ll_show_mobile view is fetched again further down for its click handler, so the
        // field and the listener refer to one view.
        target.llShowMobile = Utils.findRequiredViewAsType(source, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
        target.llAiChatSetting = Utils.findRequiredViewAsType(source, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
        target.llPrivateSetting = Utils.findRequiredViewAsType(source, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
        target.llChargeSettings = Utils.findRequiredViewAsType(source, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
        target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
        target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
        target.ll_auto_match = Utils.findRequiredViewAsType(source, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
        // Four views share target.onClick(View) and pass the clicked view, so the target must tell
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
        view_llLogout = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
        // re-enable runs, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llYouthMode, ll_yinsixieyi and ll_yonghuxieyi feed the same onClick, and none of them
        // has a field on the target.
        view = Utils.findRequiredView(source, R.id.llYouthMode, "method 'onClick'");
        view_llYouthMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'onClick'");
        view_ll_yinsixieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "method 'onClick'");
        view_ll_yonghuxieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_auto_match is both a target field set above and a click source; the method it calls
        // is spelled llAutoMatch.
        view = Utils.findRequiredView(source, R.id.ll_auto_match, "method 'llAutoMatch'");
        view_ll_auto_match = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAutoMatch();
            }
        });
        // llChargeSettings and llPrivateSetting are also assigned as target fields above; both
        // lookups read the same id, so the field and the click source are one view.
        view = Utils.findRequiredView(source, R.id.llChargeSettings, "method 'llChargeSettings'");
        view_llChargeSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llChargeSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'llPrivateSetting'");
        view_llPrivateSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llPrivateSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
        view_ll_autony_shiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_autony_shiming();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
        view_ll_editData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_editData();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
        view_ll_guizu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_guizu();
            }
        });
        // ll_meiyan and ll_service get click methods but no target field.
        view = Utils.findRequiredView(source, R.id.ll_meiyan, "method 'll_meiyan'");
        view_ll_meiyan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_meiyan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
        view_ll_myTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_myTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
        view_ll_myWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_myWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
        view_ll_mybeibao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_mybeibao();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
        view_ll_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_service();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
        view_ll_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_setting();
            }
        });
        // This second lookup of ll_show_mobile is what installs its listener; the field assignment
        // above attaches none.
        view = Utils.findRequiredView(source, R.id.ll_show_mobile, "method 'll_show_mobile'");
        view_ll_show_mobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_show_mobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
        view_ll_signIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_signIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'll_taskCenter'");
        view_ll_taskCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_taskCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
        view_ll_video_shiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_video_shiming();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
        view_ll_vip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_vip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
        view_ll_xieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_xieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
        view_ll_yaoqing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yaoqing();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing_new, "method 'll_yaoqing_new'");
        view_ll_yaoqing_new = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yaoqing_new();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
        view_ll_zhuangbanShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zhuangbanShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
        view_rl_dongtaiMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_dongtaiMine();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
        view_rl_fensi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_fensi();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
        view_rl_guanzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_guanzhu();
            }
        });
        // llAiChatSetting calls toSetAiChat and is also stored in target.llAiChatSetting.
        view = Utils.findRequiredView(source, R.id.llAiChatSetting, "method 'toSetAiChat'");
        view_llAiChatSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetAiChat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after this.target is set
        // to null.
        MineFourFragmentCSSJ1 target = this.target;
        // A second unbind finds target already null and throws IllegalStateException before
        // reaching the view_ fields, which were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets each field assigned in the constructor, so the fragment stops holding the bound
        // views once they are released.
        target.ivVip = null;
        target.head_image_mine = null;
        target.tv_nicheng = null;
        target.tv_usercodeid = null;
        target.sex_image = null;
        target.tv_guanzhuNum = null;
        target.tv_fensiNum = null;
        target.tv_dongtai = null;
        target.tv_RoomSCNum = null;
        target.tv_shimingrenrz = null;
        target.tv_videoRz = null;
        target.iv_headFram = null;
        target.iv_GuiZU_image = null;
        target.tv_guizudengji = null;
        target.tv_guanzhu = null;
        target.tv_fensiadd = null;
        target.tv_dongtaiadd = null;
        // Clears llShowMobile and the other setting rows; their click listeners are removed
        // separately below through the view_ fields.
        target.llShowMobile = null;
        target.llAiChatSetting = null;
        target.llPrivateSetting = null;
        target.llChargeSettings = null;
        target.ivDisturb = null;
        target.llDisturb = null;
        target.ll_auto_match = null;

        // Removes listeners from the saved views, because each anonymous listener captures target
        // and would otherwise keep it reachable from the view.
        view_llLogout.setOnClickListener(null);
        view_llLogout = null;
        view_llYouthMode.setOnClickListener(null);
        view_llYouthMode = null;
        view_ll_yinsixieyi.setOnClickListener(null);
        view_ll_yinsixieyi = null;
        view_ll_yonghuxieyi.setOnClickListener(null);
        view_ll_yonghuxieyi = null;
        view_ll_auto_match.setOnClickListener(null);
        view_ll_auto_match = null;
        view_llChargeSettings.setOnClickListener(null);
        view_llChargeSettings = null;
        view_llPrivateSetting.setOnClickListener(null);
        view_llPrivateSetting = null;
        view_ll_autony_shiming.setOnClickListener(null);
        view_ll_autony_shiming = null;
        view_ll_editData.setOnClickListener(null);
        view_ll_editData = null;
        view_ll_guizu.setOnClickListener(null);
        view_ll_guizu = null;
        view_ll_meiyan.setOnClickListener(null);
        view_ll_meiyan = null;
        view_ll_myTeam.setOnClickListener(null);
        view_ll_myTeam = null;
        view_ll_myWallet.setOnClickListener(null);
        view_ll_myWallet = null;
        view_ll_mybeibao.setOnClickListener(null);
        view_ll_mybeibao = null;
        view_ll_service.setOnClickListener(null);
        view_ll_service = null;
        view_ll_setting.setOnClickListener(null);
        view_ll_setting = null;
        view_ll_show_mobile.setOnClickListener(null);
        view_ll_show_mobile = null;
        view_ll_signIn.setOnClickListener(null);
        view_ll_signIn = null;
        view_ll_taskCenter.setOnClickListener(null);
        view_ll_taskCenter = null;
        view_ll_video_shiming.setOnClickListener(null);
        view_ll_video_shiming = null;
        view_ll_vip.setOnClickListener(null);
        view_ll_vip = null;
        view_ll_xieyi.setOnClickListener(null);
        view_ll_xieyi = null;
        view_ll_yaoqing.setOnClickListener(null);
        view_ll_yaoqing = null;
        view_ll_yaoqing_new.setOnClickListener(null);
        view_ll_yaoqing_new = null;
        view_ll_zhuangbanShop.setOnClickListener(null);
        view_ll_zhuangbanShop = null;
        view_rl_dongtaiMine.setOnClickListener(null);
        view_rl_dongtaiMine = null;
        view_rl_fensi.setOnClickListener(null);
        view_rl_fensi = null;
        view_rl_guanzhu.setOnClickListener(null);
        view_rl_guanzhu = null;
        // After this last release the binding holds no views, and any later read of the cleared
        // target fields sees null.
        view_llAiChatSetting.setOnClickListener(null);
        view_llAiChatSetting = null;
    }
}

/*
 * Connects SettingActivity's annotated fields and click handlers to views in its layout;
 * ButterKnife.bind in onCreate finds this class by name and runs its constructor. Each view is
 * looked up once, and each view with a handler gets a DebouncingOnClickListener that forwards to
 * the activity method. Clickable views are also kept in fields here so unbind can detach them.
 * unbind clears the activity's view fields and every listener, and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    public SettingActivity target;

    /**
     * Clickable views, kept only so unbind can remove their listeners; a view bound to a field but
     * with no handler has no entry here.
     */
    public View viewLlBlack;
    public View viewLlChargeSettings;
    public View viewLlPush;
    public View viewIvMsgNotify;
    public View viewLlClean;
    public View viewLlSwitch;
    public View viewLlFujingongneng;
    public View viewLlAccountSafety;
    public View viewLlAccount;
    public View viewLlHelpFeedback;
    public View viewTvExitLogin;
    public View viewLlPrivateSetting;
    public View viewLlAboutUs;
    public View viewLlAppVersionUpdata;
    public View viewLlWithdrawalSettings;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.iv_switch_view = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'iv_switch_view'", ImageView.class);
        target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
        target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, kept
        // for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_black, "field 'll_black' and method 'onClick'");
        target.ll_black = Utils.castView(view, R.id.ll_black, "field 'll_black'", LinearLayout.class);
        viewLlBlack = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open two
        // screens or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Routes to the shared onClick, which picks the action from the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'onClick'");
        target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
        viewLlChargeSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // Field only; SettingActivity adds this row's click listener itself, and only for channel
        // 4.
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_push, "field 'llPush' and method 'llPush'");
        target.llPush = Utils.castView(view, R.id.ll_push, "field 'llPush'", LinearLayout.class);
        viewLlPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The push row calls its own handler, not the shared onClick.
                target.llPush();
            }
        });
        target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
        // The notify icon itself is the click target; the shared onClick toggles the stored flag
        // for it.
        view = Utils.findRequiredView(source, R.id.iv_msg_notify, "field 'ivMsgNotify' and method 'onClick'");
        target.ivMsgNotify = Utils.castView(view, R.id.iv_msg_notify, "field 'ivMsgNotify'", ImageView.class);
        viewIvMsgNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with a handler but no field are kept here only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.ll_clean, "method 'll_clean'");
        viewLlClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_clean();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch, "method 'll_switch'");
        viewLlSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_switch();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
        viewLlFujingongneng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_fujingongneng();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
        viewLlAccountSafety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_accountSafety();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'll_account'");
        viewLlAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_account();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'll_help_feedback'");
        viewLlHelpFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_help_feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exitLogin, "method 'tv_exitLogin'");
        viewTvExitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_exitLogin();
            }
        });
        // These rows share the activity's onClick with the ones above, which dispatches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'onClick'");
        viewLlPrivateSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
        viewLlAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'onClick'");
        viewLlAppVersionUpdata = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWithdrawalSettings, "method 'onClick'");
        viewLlWithdrawalSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run at most once; it throws IllegalStateException if target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call fails at the check above even though the field
        // clearing follows.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the views.
        target.iv_switch_view = null;
        target.iv_FJswitchl = null;
        target.tv_huancun = null;
        target.ll_black = null;
        target.llChargeSettings = null;
        target.tv_version = null;
        target.llService = null;
        target.llPush = null;
        target.ivPush = null;
        target.ivMsgNotify = null;

        // Removes each listener, since each one holds the activity through target, and then drops
        // the view reference.
        viewLlBlack.setOnClickListener(null);
        viewLlBlack = null;
        viewLlChargeSettings.setOnClickListener(null);
        viewLlChargeSettings = null;
        viewLlPush.setOnClickListener(null);
        viewLlPush = null;
        viewIvMsgNotify.setOnClickListener(null);
        viewIvMsgNotify = null;
        viewLlClean.setOnClickListener(null);
        viewLlClean = null;
        viewLlSwitch.setOnClickListener(null);
        viewLlSwitch = null;
        viewLlFujingongneng.setOnClickListener(null);
        viewLlFujingongneng = null;
        viewLlAccountSafety.setOnClickListener(null);
        viewLlAccountSafety = null;
        viewLlAccount.setOnClickListener(null);
        viewLlAccount = null;
        viewLlHelpFeedback.setOnClickListener(null);
        viewLlHelpFeedback = null;
        viewTvExitLogin.setOnClickListener(null);
        viewTvExitLogin = null;
        viewLlPrivateSetting.setOnClickListener(null);
        viewLlPrivateSetting = null;
        viewLlAboutUs.setOnClickListener(null);
        viewLlAboutUs = null;
        viewLlAppVersionUpdata.setOnClickListener(null);
        viewLlAppVersionUpdata = null;
        viewLlWithdrawalSettings.setOnClickListener(null);
        viewLlWithdrawalSettings = null;
    }
}

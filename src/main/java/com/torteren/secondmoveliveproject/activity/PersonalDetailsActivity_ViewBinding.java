/*
 * Wires the views of the personal details screen into PersonalDetailsActivity, routes their clicks
 * back to it, and undoes all of that on unbind. The constructor looks up each view by id in the
 * given root and stores a typed reference straight into the activity's fields. For ten clickable
 * views it also keeps its own View reference and attaches a DebouncingOnClickListener that calls
 * an activity method. unbind() clears the activity fields and detaches those ten listeners, so it
 * must run exactly once, after the constructor, and the activity must not touch its bound fields
 * afterwards.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the activity and the clickable views only between construction and unbind(); target also
 * acts as the flag that tells unbind() whether the bindings are still live.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    public PersonalDetailsActivity target;
    /**
     * Each of these ten views is kept so unbind() can remove the listener set on it. Four of them
     * (rl_back_white, tv_sendLW, tv_chat, llHeart) have a handler but no activity field, so these
     * are the only references to them.
     */
    public View viewRlMyself;
    public View viewRlOther;
    public View viewTvGuanzhuBtn;
    public View viewRlShare;
    public View viewRlVoiceSign;
    public View viewTvAccountId;
    public View viewRlBackWhite;
    public View viewTvSendLW;
    public View viewTvChat;
    public View viewLlHeart;

    /**
     * Must run on the UI thread with the inflated root. A missing id, or a view of the wrong
     * class, makes the ButterKnife Utils lookups throw with the quoted description naming the
     * field or method. A layout change that drops or retypes one of these ids therefore fails here
     * at bind time rather than later.
     */
    @UiThread
    public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity personalDetailsActivity, View view) {
        this.target = personalDetailsActivity;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step; they need no
        // listener and no extra reference.
        personalDetailsActivity.person_xbnaer = Utils.findRequiredViewAsType(view, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
        personalDetailsActivity.rl_white_title = Utils.findRequiredViewAsType(view, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
        // For a view that is both a field and a click target, the untyped view is found once, then
        // cast for the field and reused for the listener, so both refer to the same instance.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_myself, "field 'rl_myself' and method 'rl_myself'");
        personalDetailsActivity.rl_myself = Utils.castView(findRequiredView, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
        this.viewRlMyself = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so rapid taps on this view call rl_myself() once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.rl_myself();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_other, "field 'rl_other' and method 'rl_other'");
        personalDetailsActivity.rl_other = Utils.castView(findRequiredView2, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
        this.viewRlOther = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.rl_other();
            }
        });
        personalDetailsActivity.botton_linyout = Utils.findRequiredViewAsType(view, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
        personalDetailsActivity.heard_text = Utils.findRequiredViewAsType(view, R.id.heard_text, "field 'heard_text'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn' and method 'tv_guanzhuBtn'");
        personalDetailsActivity.tv_guanzhuBtn = Utils.castView(findRequiredView3, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
        this.viewTvGuanzhuBtn = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.tv_guanzhuBtn();
            }
        });
        personalDetailsActivity.recy_photo = Utils.findRequiredViewAsType(view, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
        // rlShare, rlVoiceSign, tvAccountId and llHeart all call the same onClick(View). The
        // clicked view is passed along so the shared method can tell them apart.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rlShare, "field 'rlShare' and method 'onClick'");
        personalDetailsActivity.rlShare = Utils.castView(findRequiredView4, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        this.viewRlShare = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.onClick(view2);
            }
        });
        personalDetailsActivity.tvTimeLength = Utils.findRequiredViewAsType(view, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
        personalDetailsActivity.tvSignature = Utils.findRequiredViewAsType(view, R.id.tvSignature, "field 'tvSignature'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rlVoiceSign, "field 'rlVoiceSign' and method 'onClick'");
        personalDetailsActivity.rlVoiceSign = Utils.castView(findRequiredView5, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
        this.viewRlVoiceSign = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.onClick(view2);
            }
        });
        // The field name and the layout id differ here (ivAvatar is bound to head_image_mine), and
        // likewise for tvType and ivRecommend below. Renaming in the layout means changing the id
        // in this lookup, not the field.
        personalDetailsActivity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.head_image_mine, "field 'ivAvatar'", ShapeableImageView.class);
        personalDetailsActivity.ivVoiceSign = Utils.findRequiredViewAsType(view, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
        personalDetailsActivity.rl_svgaLayout = Utils.findRequiredViewAsType(view, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        personalDetailsActivity.ivVip = Utils.findRequiredViewAsType(view, R.id.ivVip, "field 'ivVip'", ImageView.class);
        personalDetailsActivity.tvJuli = Utils.findRequiredViewAsType(view, R.id.tvJuli, "field 'tvJuli'", TextView.class);
        personalDetailsActivity.tvOnline = Utils.findRequiredViewAsType(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
        personalDetailsActivity.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
        personalDetailsActivity.ivSex = Utils.findRequiredViewAsType(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_account_id, "field 'tvAccountId' and method 'onClick'");
        personalDetailsActivity.tvAccountId = Utils.castView(findRequiredView6, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
        this.viewTvAccountId = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.onClick(view2);
            }
        });
        personalDetailsActivity.tvType = Utils.findRequiredViewAsType(view, R.id.tv_recommend, "field 'tvType'", TextView.class);
        personalDetailsActivity.llRecommend = Utils.findRequiredViewAsType(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        personalDetailsActivity.ivRecommend = Utils.findRequiredViewAsType(view, R.id.iv_reommend, "field 'ivRecommend'", ImageView.class);
        // v_head_bg is bound with findRequiredView and no cast, so any view class in the layout
        // satisfies it.
        personalDetailsActivity.v_head_bg = Utils.findRequiredView(view, R.id.v_head_bg, "field 'v_head_bg'");
        personalDetailsActivity.recy_biaoqian = Utils.findRequiredViewAsType(view, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
        personalDetailsActivity.clCircle = Utils.findRequiredViewAsType(view, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
        personalDetailsActivity.tvCircleNick = Utils.findRequiredViewAsType(view, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
        personalDetailsActivity.tvCircleDynamic = Utils.findRequiredViewAsType(view, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
        personalDetailsActivity.tvEnterCircle = Utils.findRequiredViewAsType(view, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
        personalDetailsActivity.ivCircleCover = Utils.findRequiredViewAsType(view, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
        personalDetailsActivity.srView = Utils.findRequiredViewAsType(view, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
        personalDetailsActivity.tvDiamond = Utils.findRequiredViewAsType(view, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        personalDetailsActivity.tv_value = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'tv_value'", TextView.class);
        personalDetailsActivity.ivGoddessTag = Utils.findRequiredViewAsType(view, R.id.iv_goddess_tag, "field 'ivGoddessTag'", ImageView.class);
        // The last four views are found only to attach handlers; their description strings name a
        // method and no field, and nothing is stored on the activity for them.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.rl_back_white, "method 'rl_back_white'");
        this.viewRlBackWhite = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.rl_back_white();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_sendLW, "method 'tv_sendLW'");
        this.viewTvSendLW = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.tv_sendLW();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_chat, "method 'tv_chat'");
        this.viewTvChat = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.tv_chat();
            }
        });
        // llHeart shares onClick(View) with the share, voice-sign and account-id views.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.llHeart, "method 'onClick'");
        this.viewLlHeart = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                personalDetailsActivity.onClick(view2);
            }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException. The first call
     * nulls target before anything else, so the bindings count as cleared even if a later step
     * fails.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalDetailsActivity personalDetailsActivity = this.target;
        if (personalDetailsActivity != null) {
            this.target = null;
            // Clearing every view field lets the activity drop its references into the view tree;
            // any later access through these fields sees null.
            personalDetailsActivity.person_xbnaer = null;
            personalDetailsActivity.rl_white_title = null;
            personalDetailsActivity.rl_myself = null;
            personalDetailsActivity.rl_other = null;
            personalDetailsActivity.botton_linyout = null;
            personalDetailsActivity.heard_text = null;
            personalDetailsActivity.tv_guanzhuBtn = null;
            personalDetailsActivity.recy_photo = null;
            personalDetailsActivity.rlShare = null;
            personalDetailsActivity.tvTimeLength = null;
            personalDetailsActivity.tvSignature = null;
            personalDetailsActivity.rlVoiceSign = null;
            personalDetailsActivity.ivAvatar = null;
            personalDetailsActivity.ivVoiceSign = null;
            personalDetailsActivity.rl_svgaLayout = null;
            personalDetailsActivity.ivVip = null;
            personalDetailsActivity.tvJuli = null;
            personalDetailsActivity.tvOnline = null;
            personalDetailsActivity.tvAge = null;
            personalDetailsActivity.ivSex = null;
            personalDetailsActivity.tvAccountId = null;
            personalDetailsActivity.tvType = null;
            personalDetailsActivity.llRecommend = null;
            personalDetailsActivity.ivRecommend = null;
            personalDetailsActivity.v_head_bg = null;
            personalDetailsActivity.recy_biaoqian = null;
            personalDetailsActivity.clCircle = null;
            personalDetailsActivity.tvCircleNick = null;
            personalDetailsActivity.tvCircleDynamic = null;
            personalDetailsActivity.tvEnterCircle = null;
            personalDetailsActivity.ivCircleCover = null;
            personalDetailsActivity.srView = null;
            personalDetailsActivity.tvDiamond = null;
            personalDetailsActivity.tv_value = null;
            personalDetailsActivity.ivGoddessTag = null;
            // Each listener is removed before its reference is dropped, because the anonymous
            // listener captures the activity and would keep it reachable from the view for as long
            // as the view lives.
            this.viewRlMyself.setOnClickListener(null);
            this.viewRlMyself = null;
            this.viewRlOther.setOnClickListener(null);
            this.viewRlOther = null;
            this.viewTvGuanzhuBtn.setOnClickListener(null);
            this.viewTvGuanzhuBtn = null;
            this.viewRlShare.setOnClickListener(null);
            this.viewRlShare = null;
            this.viewRlVoiceSign.setOnClickListener(null);
            this.viewRlVoiceSign = null;
            this.viewTvAccountId.setOnClickListener(null);
            this.viewTvAccountId = null;
            this.viewRlBackWhite.setOnClickListener(null);
            this.viewRlBackWhite = null;
            this.viewTvSendLW.setOnClickListener(null);
            this.viewTvSendLW = null;
            this.viewTvChat.setOnClickListener(null);
            this.viewTvChat = null;
            this.viewLlHeart.setOnClickListener(null);
            this.viewLlHeart = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

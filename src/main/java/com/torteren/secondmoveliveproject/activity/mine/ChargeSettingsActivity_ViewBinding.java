/*
 * Connects ChargeSettingsActivity's annotated view fields and its onClick handler to the views of
 * its layout, and later releases them. The constructor looks up each view by id, casts it and
 * stores it in the target's field. Each of the eight clickable views gets a listener that forwards
 * to target.onClick, and each is also kept in a field of this class so unbind can detach it.
 * unbind clears all target fields and listeners once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class ChargeSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    public ChargeSettingsActivity target;

    /**
     * These fields keep each view that got a click listener, so unbind can remove the listener
     * without looking the view up again.
     */
    public View tiltLeftImgView;
    public View tvMessagePriceSetView;
    public View ivSwitchVoiceView;
    public View tvVoicePriceSetView;
    public View ivSwitchVideoView;
    public View tvVideoPriceSetView;
    public View tv3View;
    public View rlWebviewView;

    @UiThread
    public ChargeSettingsActivity_ViewBinding(ChargeSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description names the
        // field and the method so the error says which binding broke.
        view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
        target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
        tiltLeftImgView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not run onClick twice, for example opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up the view and
        // casts it in one call.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
        target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
        target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvMessagePriceSet, "field 'tvMessagePriceSet' and method 'onClick'");
        target.tvMessagePriceSet = Utils.castView(view, R.id.tvMessagePriceSet, "field 'tvMessagePriceSet'", TextView.class);
        tvMessagePriceSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSwitchVoice, "field 'ivSwitchVoice' and method 'onClick'");
        target.ivSwitchVoice = Utils.castView(view, R.id.ivSwitchVoice, "field 'ivSwitchVoice'", ImageView.class);
        ivSwitchVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVoicePriceSet, "field 'tvVoicePriceSet' and method 'onClick'");
        target.tvVoicePriceSet = Utils.castView(view, R.id.tvVoicePriceSet, "field 'tvVoicePriceSet'", TextView.class);
        tvVoicePriceSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSwitchVideo, "field 'ivSwitchVideo' and method 'onClick'");
        target.ivSwitchVideo = Utils.castView(view, R.id.ivSwitchVideo, "field 'ivSwitchVideo'", ImageView.class);
        ivSwitchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVideoPriceSet, "field 'tvVideoPriceSet' and method 'onClick'");
        target.tvVideoPriceSet = Utils.castView(view, R.id.tvVideoPriceSet, "field 'tvVideoPriceSet'", TextView.class);
        tvVideoPriceSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The WebView is bound only as a field; it gets no click listener here.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        // rlWebview has a click handler but no field in the activity, so only the local reference
        // is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.rlWebview, "method 'onClick'");
        rlWebviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeSettingsActivity target = this.target;
        // Calling unbind twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the activity's view fields stops it from holding the layout after unbind.
        target.tiltLeftImg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tiltRightImg = null;
        target.tiltRightTv = null;
        target.linearAdd = null;
        target.rlRight = null;
        target.rlMoreOnclick = null;
        target.tvMessagePriceSet = null;
        target.ivSwitchVoice = null;
        target.tvVoicePriceSet = null;
        target.ivSwitchVideo = null;
        target.tvVideoPriceSet = null;
        target.tv3 = null;
        target.mWebView = null;

        // Each listener refers to target, so removing the listeners drops the views' hold on the
        // activity; the fields are then nulled too.
        tiltLeftImgView.setOnClickListener(null);
        tiltLeftImgView = null;
        tvMessagePriceSetView.setOnClickListener(null);
        tvMessagePriceSetView = null;
        ivSwitchVoiceView.setOnClickListener(null);
        ivSwitchVoiceView = null;
        tvVoicePriceSetView.setOnClickListener(null);
        tvVoicePriceSetView = null;
        ivSwitchVideoView.setOnClickListener(null);
        ivSwitchVideoView = null;
        tvVideoPriceSetView.setOnClickListener(null);
        tvVideoPriceSetView = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        rlWebviewView.setOnClickListener(null);
        rlWebviewView = null;
    }
}

/*
 * Connects PerfecttheinformationActivity's view fields to views found by ID under the source view
 * and routes clicks to its handler methods. The constructor looks up each view, casts it to the
 * field's type and assigns it; the eight clickable ones also get a listener that calls the
 * matching method and are kept in fields here. unbind reverses this: it clears every assigned
 * activity field, then detaches and forgets each stored listener view, and may run only once per
 * binding.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.facebook.drawee.view.SimpleDraweeView;

public class PerfecttheinformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public PerfecttheinformationActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove the listeners; views bound
     * without a handler are not stored.
     */
    public View imageHeardView;
    public View manView;
    public View womanView;
    public View llManBtnView;
    public View llGirlBtnView;
    public View tvBirthdayView;
    public View tvSmView;
    public View tvQueDingView;

    @UiThread
    public PerfecttheinformationActivity_ViewBinding(final PerfecttheinformationActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws when the ID is absent under source, with the description naming
        // the field and method in the error; castView throws if the view is not the expected type.
        view = Utils.findRequiredView(source, R.id.image_heard, "field 'image_heard' and method 'image_heard'");
        activity.image_heard = Utils.castView(view, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
        imageHeardView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // image_heard().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.image_heard();
            }
        });

        activity.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
        activity.gender_tip = Utils.findRequiredViewAsType(source, R.id.gender_tip, "field 'gender_tip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'selectGender'");
        activity.man = Utils.castView(view, R.id.man, "field 'man'", ImageView.class);
        manView = view;
        // man and woman share selectGender and pass the clicked view so the handler can switch on
        // its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.selectGender(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'selectGender'");
        activity.woman = Utils.castView(view, R.id.woman, "field 'woman'", ImageView.class);
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.selectGender(v);
            }
        });

        activity.iv_manBtn = Utils.findRequiredViewAsType(source, R.id.iv_manBtn, "field 'iv_manBtn'", ImageView.class);
        activity.iv_girlBtn = Utils.findRequiredViewAsType(source, R.id.iv_girlBtn, "field 'iv_girlBtn'", ImageView.class);
        activity.tv_manText = Utils.findRequiredViewAsType(source, R.id.tv_manText, "field 'tv_manText'", TextView.class);
        activity.tv_girlText = Utils.findRequiredViewAsType(source, R.id.tv_girlText, "field 'tv_girlText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_man_btn, "field 'll_man_btn' and method 'll_man_btn'");
        activity.ll_man_btn = Utils.castView(view, R.id.ll_man_btn, "field 'll_man_btn'", LinearLayout.class);
        llManBtnView = view;
        // ll_man_btn and ll_girl_btn forward to the same-named methods, which set gender and
        // restyle both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.ll_man_btn();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_girl_btn, "field 'll_girl_btn' and method 'll_girl_btn'");
        activity.ll_girl_btn = Utils.castView(view, R.id.ll_girl_btn, "field 'll_girl_btn'", LinearLayout.class);
        llGirlBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.ll_girl_btn();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
        activity.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.tv_birthday();
            }
        });

        // The tv_sm view fills the field tvSM and also calls the activity method of that name.
        view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tvSM' and method 'tvSM'");
        activity.tvSM = Utils.castView(view, R.id.tv_sm, "field 'tvSM'", TextView.class);
        tvSmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.tvSM();
            }
        });

        // These are fields only, with no click handler, so no reference to them is kept for
        // unbind.
        activity.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
        activity.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
        activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        activity.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
        activity.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        activity.tv_head_tip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tv_head_tip'", TextView.class);
        activity.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        activity.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        activity.rl_invite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);

        // tv_queding has a handler but no activity field, so only the listener and its stored view
        // are set.
        view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
        tvQueDingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.tv_queding();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfecttheinformationActivity activity = target;
        // A second unbind finds target null and throws instead of clearing again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first marks this binding as used.
        target = null;

        // Nulls each of the fields the constructor assigned, so the activity holds no views after
        // unbinding.
        activity.image_heard = null;
        activity.et_Name = null;
        activity.gender_tip = null;
        activity.man = null;
        activity.woman = null;
        activity.iv_manBtn = null;
        activity.iv_girlBtn = null;
        activity.tv_manText = null;
        activity.tv_girlText = null;
        activity.ll_man_btn = null;
        activity.ll_girl_btn = null;
        activity.tv_birthday = null;
        activity.tvSM = null;
        activity.et_yaoqingma = null;
        activity.tv_yaoqingma = null;
        activity.etPassword = null;
        activity.rlPassword = null;
        activity.rl_head = null;
        activity.tv_head_tip = null;
        activity.tv_head = null;
        activity.rl_name = null;
        activity.rl_invite = null;

        // Each listener is detached before its stored view is released, so the views stop calling
        // into the activity even if they outlive this binding.
        imageHeardView.setOnClickListener(null);
        imageHeardView = null;
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        llManBtnView.setOnClickListener(null);
        llManBtnView = null;
        llGirlBtnView.setOnClickListener(null);
        llGirlBtnView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvSmView.setOnClickListener(null);
        tvSmView = null;
        tvQueDingView.setOnClickListener(null);
        tvQueDingView = null;
    }
}

/*
 * Binds the eight tab and toggle views of ThreeFragment from an inflated layout by id, casting
 * each to its field type. unbind sets those eight fields and the target back to null, and throws
 * if called again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;

public class ThreeFragment_ViewBinding implements Unbinder {

    public ThreeFragment target;

    /**
     * Any missing or mistyped id aborts binding with an exception that names the quoted field.
     */
    @UiThread
    public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
        this.target = target;

        target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
        target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
        target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);
        target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);
        target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);
        target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);
        target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
        target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    }

    /**
     * Clearing this.target first makes a repeat call hit the already-cleared exception instead of
     * nulling the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout_friend = null;
        target.vp_friend = null;
        target.ll_auto_hi = null;
        target.tv_auto_hi = null;
        target.tv_disturb_status = null;
        target.ivAiSayHi = null;
        target.ivDisturb = null;
        target.llDisturb = null;
    }
}

/*
 * Binds the view fields of ThreeFragmentCS from an inflated layout and releases them. The
 * constructor finds each id in source, casts it to the declared type and stores it in the target.
 * These are the same 14 views that ThreeFragmentCSSJ binds, plus 9 more: two Lottie animation
 * views and a set of match-panel views. unbind clears all 23 fields and the target reference, and
 * a second call throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;

public class ThreeFragmentCS_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public ThreeFragmentCS target;

    /**
     * Lookups run in field order and stop at the first missing or mistyped view, with an exception
     * naming the quoted field. Any later fields stay unassigned.
     */
    @UiThread
    public ThreeFragmentCS_ViewBinding(ThreeFragmentCS target, View source) {
        this.target = target;

        target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
        target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
        target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);
        target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);
        target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);
        target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);
        target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
        target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
        target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", DrawerLayout.class);
        target.llSide = Utils.findRequiredViewAsType(source, R.id.ll_side, "field 'llSide'", LinearLayout.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // From here on the bindings are the animation views and match-panel layouts that the
        // ThreeFragmentCSSJ binder lacks. Each is required in the layout like the ones above.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.animViewZoom = Utils.findRequiredViewAsType(source, R.id.anim_view_zoom, "field 'animViewZoom'", LottieAnimationView.class);
        target.rlMatchZoom = Utils.findRequiredViewAsType(source, R.id.rl_match_zoom, "field 'rlMatchZoom'", RelativeLayout.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.ivVideoMatch = Utils.findRequiredViewAsType(source, R.id.iv_video_match, "field 'ivVideoMatch'", ImageView.class);
        target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivMatchSide = Utils.findRequiredViewAsType(source, R.id.iv_match_side, "field 'ivMatchSide'", ImageView.class);
        target.clMatchLayout = Utils.findRequiredViewAsType(source, R.id.cl_match_layout, "field 'clMatchLayout'", ConstraintLayout.class);
    }

    /**
     * May succeed at most once per binder; the check below throws on a repeat call.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThreeFragmentCS target = this.target;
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
        target.drawerView = null;
        target.llSide = null;
        target.ivFilter = null;
        target.ivRefresh = null;
        target.rvType = null;
        target.tvSave = null;
        // The nine extra fields are cleared too, so none of them keeps a reference to a view after
        // unbinding.
        target.animationView = null;
        target.animViewZoom = null;
        target.rlMatchZoom = null;
        target.llRecommend = null;
        target.ivVideoMatch = null;
        target.ivFree = null;
        target.ivClose = null;
        target.ivMatchSide = null;
        target.clMatchLayout = null;
    }
}

/*
 * Looks up the fragment's views by id in a root view, checks each one's type, and stores it in the
 * fragment's fields. unbind later clears those same fields. The target field is the state the two
 * methods share: the constructor sets it, and unbind empties it before clearing the views. So
 * unbind works once per binding, and a second call throws.
 */
package com.mj.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class MJThreeFragmentCS_ViewBinding implements Unbinder {

  /**
   * Holds the fragment only while bindings are live; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  public MJThreeFragmentCS target;

  @UiThread
  public MJThreeFragmentCS_ViewBinding(MJThreeFragmentCS target, View source) {
    this.target = target;

    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);

    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);

    target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);

    target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);

    target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);

    target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);

    // The id looked up and the field written need not share a spelling (iv_disturb into
    // ivDisturb); the id must match the layout, and the field must match the fragment.
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);

    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);

    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", DrawerLayout.class);

    target.llSide = Utils.findRequiredViewAsType(source, R.id.ll_side, "field 'llSide'", LinearLayout.class);

    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);

    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);

    target.animViewZoom = Utils.findRequiredViewAsType(source, R.id.anim_view_zoom, "field 'animViewZoom'", LottieAnimationView.class);

    target.rlMatchZoom = Utils.findRequiredViewAsType(source, R.id.rl_match_zoom, "field 'rlMatchZoom'", RelativeLayout.class);

    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);

    target.ivVideoMatch = Utils.findRequiredViewAsType(source, R.id.iv_video_match, "field 'ivVideoMatch'", ImageView.class);

    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);

    target.ivMatchSide = Utils.findRequiredViewAsType(source, R.id.iv_match_side, "field 'ivMatchSide'", ImageView.class);

    target.clMatchLayout = Utils.findRequiredViewAsType(source, R.id.cl_match_layout, "field 'clMatchLayout'", ConstraintLayout.class);

    target.flGuideLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_layout, "field 'flGuideLayout'", FrameLayout.class);

    target.ivGuideBtn = Utils.findRequiredViewAsType(source, R.id.iv_guide_btn, "field 'ivGuideBtn'", ImageView.class);

    target.ivGuideGif = Utils.findRequiredViewAsType(source, R.id.iv_guide_gif, "field 'ivGuideGif'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared first while the fragment's view fields
    // are still reachable.
    MJThreeFragmentCS target = this.target;
    // Calling unbind twice reaches this check with a null target and fails rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the set of fields the constructor assigned, so the fragment keeps no
    // references to views after unbinding; a newly bound view needs an entry both here and in the
    // constructor.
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
    target.animationView = null;
    target.animViewZoom = null;
    target.rlMatchZoom = null;
    target.llRecommend = null;
    target.ivVideoMatch = null;
    target.ivFree = null;
    target.ivClose = null;
    target.ivMatchSide = null;
    target.clMatchLayout = null;
    target.flGuideLayout = null;
    target.ivGuideBtn = null;
    target.ivGuideGif = null;
  }
}

/*
 * Binds eight views from the layout to fields of DestinyPoolFragment when the binder is
 * constructed, and unbind sets those fields back to null. Each lookup fails at bind time and names
 * the field if the id is missing or the view has the wrong type.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;

public class DestinyPoolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  public DestinyPoolFragment target;

  @UiThread
  public DestinyPoolFragment_ViewBinding(DestinyPoolFragment target, View source) {
    this.target = target;

    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    target.ivcatch = Utils.findRequiredViewAsType(source, R.id.iv_catch, "field 'ivcatch'", ImageView.class);
    target.ivDestiny = Utils.findRequiredViewAsType(source, R.id.iv_destiny, "field 'ivDestiny'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    // The three barrage rows are bound separately, because fetchMessages fills each one with its
    // own share of the messages.
    target.bv_text = Utils.findRequiredViewAsType(source, R.id.bv_text, "field 'bv_text'", BarrageView.class);
    target.bv_text1 = Utils.findRequiredViewAsType(source, R.id.bv_text1, "field 'bv_text1'", BarrageView.class);
    target.bv_text2 = Utils.findRequiredViewAsType(source, R.id.bv_text2, "field 'bv_text2'", BarrageView.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    DestinyPoolFragment target = this.target;
    // A repeated unbind throws, since the first call has already set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The binder releases the fragment first and then clears each bound field.
    this.target = null;

    target.ivText = null;
    target.ivcatch = null;
    target.ivDestiny = null;
    target.animationView = null;

    target.bv_text = null;
    target.bv_text1 = null;
    target.bv_text2 = null;
    target.ll_msg = null;
  }
}

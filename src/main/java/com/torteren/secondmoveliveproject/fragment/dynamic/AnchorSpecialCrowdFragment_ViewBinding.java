/*
 * Binds the fragment's iv_dog, rv_class and vp_dynamic views into its fields when constructed, and
 * throws if a required view is missing or has the wrong type. Clicks on iv_dog pass through a
 * debouncing listener to target.click. unbind clears the three fields and removes that click
 * listener, and it may run only once.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class AnchorSpecialCrowdFragment_ViewBinding implements Unbinder {
  public AnchorSpecialCrowdFragment target;

  public View ivDogView;
 
  @UiThread
  public AnchorSpecialCrowdFragment_ViewBinding(final AnchorSpecialCrowdFragment target,
      View source) {
    this.target = target;

    View view; 
    view = Utils.findRequiredView(source, R.id.iv_dog, "field 'ivDog' and method 'click'");
    target.ivDog = Utils.castView(view, R.id.iv_dog, "field 'ivDog'", ImageView.class);
    // Kept so that unbind can detach the click listener after the target's field has been nulled.
    ivDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorSpecialCrowdFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDog = null;
    target.rvClass = null;
    target.vpDynamic = null;

    ivDogView.setOnClickListener(null);
    ivDogView = null;
  }
}

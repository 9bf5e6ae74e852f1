/*
 * Connects VisitorActivity's fields to views found by id, and sends clicks on the back image and
 * both title tabs to its onClick. The constructor does all the lookups at once and fails if a
 * required view is missing. unbind reverses this by nulling the fields and removing the three
 * click listeners. The three View fields are kept only so that unbind can reach those listeners.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class VisitorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  public VisitorActivity target;

  public View tiltLeftView;

  public View tvTitleLeftView;

  public View tvTitleRightView;

  @UiThread
  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
    target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    tiltLeftView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back gets no click handler; only the field is set.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi' and method 'onClick'");
    target.tvTitleLeftPinmi = Utils.castView(view, R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi'", TextView.class);
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    // unbind may run only once. A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitleLeftPinmi = null;
    target.tvTitleRight = null;
    target.mViewPager = null;

    // Listeners are removed so these views no longer call back into the released activity.
    tiltLeftView.setOnClickListener(null);
    tiltLeftView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}

/*
 * Wires RealPersonManActivity's views for ButterKnife. The constructor looks up tv_title and
 * personPic into the activity's fields and attaches debouncing click listeners to personPic,
 * rl_back and tvSubmit, all of which forward to target.onClick. The three clickable views are kept
 * in fields so unbind can detach their listeners and drop the references.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RealPersonManActivity_ViewBinding implements Unbinder {
  public RealPersonManActivity target;

  public View viewPersonPic;

  public View viewBack;

  public View viewSubmit;

  @UiThread
  public RealPersonManActivity_ViewBinding(final RealPersonManActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description if an id is missing from source, so the
    // layout must contain tv_title, personPic, rl_back and tvSubmit.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personPic, "field 'personPic' and method 'onClick'");
    target.personPic = Utils.castView(view, R.id.personPic, "field 'personPic'", RoundedImageView.class);
    viewPersonPic = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, which keeps a
    // double tap from opening the picker or camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPersonManActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.personPic = null;

    viewPersonPic.setOnClickListener(null);
    viewPersonPic = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

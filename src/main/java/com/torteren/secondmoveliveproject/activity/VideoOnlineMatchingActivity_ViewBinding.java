/*
 * Binds the views that the video-matching screen uses to its activity's fields, and routes taps on
 * the close view and the `tv_quxiaopipei` view to the activity methods with the same names. The
 * constructor looks up five views in the given root and two click targets. `unbind` then clears
 * every field and listener it set, so the activity can be released. A second `unbind` call throws.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class VideoOnlineMatchingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can clear the activity's fields. It is set to null there, and that null is
   * what marks the binding as already cleared.
   */
  public VideoOnlineMatchingActivity target;

  /**
   * Held only so `unbind` can detach its click listener. The listener captures the activity.
   */
  public View rlCloseView;

  public View tvQuxiaopipeiView;

  @UiThread
  public VideoOnlineMatchingActivity_ViewBinding(VideoOnlineMatchingActivity target, View view) {
    this.target = target;

    // If a view is missing or of the wrong type, the lookup fails with an exception naming the
    // quoted field, so a layout mismatch shows up when the screen opens.
    target.iv_Animation = Utils.findRequiredViewAsType(view, R.id.iv_Animation, "field 'iv_Animation'", ImageView.class);
    target.iv_gifOnline = Utils.findRequiredViewAsType(view, R.id.iv_gifOnline, "field 'iv_gifOnline'", ImageView.class);
    target.iv_HeadImage = Utils.findRequiredViewAsType(view, R.id.iv_HeadImage, "field 'iv_HeadImage'", ImageView.class);
    target.tv_videoText = Utils.findRequiredViewAsType(view, R.id.tv_videoText, "field 'tv_videoText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view_rl_close = Utils.findRequiredView(view,R.id.rl_close,"method 'rl_close'");
    rlCloseView = view_rl_close;
    // The debouncing listener ignores repeat taps until the main thread has handled the first one,
    // so a double tap calls `rl_close` once.
    view_rl_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_close();
      }
    });
    View view_tv_quxiaopipei = Utils.findRequiredView(view,R.id.tv_quxiaopipei,"method 'tv_quxiaopipei'");
    tvQuxiaopipeiView = view_tv_quxiaopipei;
    view_tv_quxiaopipei.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_quxiaopipei();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOnlineMatchingActivity target = this.target;
    // A second `unbind` call would otherwise throw a `NullPointerException` on the cleared views,
    // so it fails here with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Animation = null;
    target.iv_gifOnline = null;
    target.iv_HeadImage = null;
    target.tv_videoText = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvQuxiaopipeiView.setOnClickListener(null);
    tvQuxiaopipeiView = null;
  }
}

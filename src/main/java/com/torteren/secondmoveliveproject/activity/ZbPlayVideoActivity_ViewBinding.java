/*
 * ButterKnife's `bind` call in the activity uses this class to fill the activity's five view
 * fields from the layout. Taps on the close view and on the replay overlay are both sent to
 * `onViewClicked`, passing the tapped view, whose id then selects the action. `unbind` clears the
 * fields and listeners and throws if called twice.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

/**
 * The activity calls `ButterKnife.bind(this)`, which finds this class by its `_ViewBinding` name.
 */
public class ZbPlayVideoActivity_ViewBinding implements Unbinder {
  public ZbPlayVideoActivity target;

  /**
   * Both click views are kept only so `unbind` can remove their listeners.
   */
  public View ivCloseView;

  public View rlReplayClickView;

  @UiThread
  public ZbPlayVideoActivity_ViewBinding(ZbPlayVideoActivity target, View view) {
    this.target = target;

    target.mTextureIew = Utils.findRequiredViewAsType(view, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    // One lookup serves both the field and the click handler. `castView` then checks that the view
    // is an `ImageView`.
    View view_iv_close = Utils.findRequiredView(view,R.id.iv_close,"field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view_iv_close,R.id.iv_close,"field 'ivClose'", ImageView.class);
    ivCloseView = view_iv_close;
    view_iv_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the switch in `onViewClicked` can tell close from
        // replay by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivVideoFirst = Utils.findRequiredViewAsType(view, R.id.iv_video_first, "field 'ivVideoFirst'", ImageView.class);
    // The replay overlay is both a field, used to show and hide it, and a click target, used to
    // restart playback.
    View view_rl_replay_view = Utils.findRequiredView(view,R.id.rl_replay_view,"field 'rlReplayView' and method 'onViewClicked'");
    target.rlReplayView = Utils.castView(view_rl_replay_view,R.id.rl_replay_view,"field 'rlReplayView'", RelativeLayout.class);
    rlReplayClickView = view_rl_replay_view;
    view_rl_replay_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbPlayVideoActivity target = this.target;
    // After the first `unbind`, `target` is null, so a second call throws instead of clearing
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureIew = null;
    target.ivClose = null;
    target.tvLoading = null;
    target.ivVideoFirst = null;
    target.rlReplayView = null;

    // Removing the listeners drops their captured reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlReplayClickView.setOnClickListener(null);
    rlReplayClickView = null;
  }
}

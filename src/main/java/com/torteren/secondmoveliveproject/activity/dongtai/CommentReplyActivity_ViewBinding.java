/*
 * Connects CommentReplyActivity to its layout: the constructor looks up each view in the source
 * hierarchy by id and assigns it to the matching activity field, then attaches click listeners
 * that call ll_pinglunDZ and tv_send_commit. The two clickable views are kept in fields so unbind
 * can detach their listeners later. unbind clears the target, sets every field it assigned back to
 * null and removes both listeners; a second call throws because target is already null.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private CommentReplyActivity target;

  /**
   * These two views are stored only so unbind can remove their click listeners.
   */
  private View llPinglunDZView;

  private View tvSendCommitView;

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, which is used in the error reported when
    // the view is missing or has another type.
    target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
    target.comm_name = Utils.findRequiredViewAsType(source, R.id.comm_name, "field 'comm_name'", TextView.class);
    target.comm_count = Utils.findRequiredViewAsType(source, R.id.comm_count, "field 'comm_count'", TextView.class);
    target.iv_sexPL = Utils.findRequiredViewAsType(source, R.id.iv_sexPL, "field 'iv_sexPL'", ImageView.class);
    target.iv_pinglDZ = Utils.findRequiredViewAsType(source, R.id.iv_pinglDZ, "field 'iv_pinglDZ'", ImageView.class);
    target.tv_pinglunDZNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunDZNum, "field 'tv_pinglunDZNum'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_pinluntime = Utils.findRequiredViewAsType(source, R.id.tv_pinluntime, "field 'tv_pinluntime'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view =Utils.findRequiredView(source, R.id.ll_pinglunDZ, "method 'll_pinglunDZ'");
    llPinglunDZView=view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap triggers one like
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_pinglunDZ();
      }
    });
    view =Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
    tvSendCommitView=view;
    // Same debouncing for the send button, so a quick double tap posts the reply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tv_send_commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyActivity target = this.target;
    // This guard makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_gectcomm_view = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.heard_image = null;
    target.comm_name = null;
    target.comm_count = null;
    target.iv_sexPL = null;
    target.iv_pinglDZ = null;
    target.tv_pinglunDZNum = null;
    target.edit_commit = null;
    target.tv_pinluntime = null;
    target.ivBack = null;

    // Removing the listeners stops the views from keeping a reference to the activity through its
    // click handlers.
    llPinglunDZView.setOnClickListener(null);
    llPinglunDZView = null;
    tvSendCommitView.setOnClickListener(null);
    tvSendCommitView = null;
  }
}

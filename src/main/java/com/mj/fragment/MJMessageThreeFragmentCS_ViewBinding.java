/*
 * Binds a fragment's layout views to its fields and sends taps on five areas to its handler
 * methods, then undoes that binding on unbind. The constructor looks up nine views by resource id
 * and writes them into the target's fields. It then finds five clickable views, keeps each in a
 * field here and gives each a debouncing listener that calls the matching target method. unbind
 * works once per instance and throws if called again.
 */
package com.mj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class MJMessageThreeFragmentCS_ViewBinding implements Unbinder {
  public MJMessageThreeFragmentCS target;

  /**
   * Each of the five clickable views is kept only so unbind can detach its listener and drop the
   * reference.
   */
  public View systemMessageView;

  public View terraceView;

  public View serviceView;

  public View tractView;

  public View clearMessageView;

  @UiThread
  public MJMessageThreeFragmentCS_ViewBinding(final MJMessageThreeFragmentCS target, View source) {
    // The target is held so unbind can clear its fields, and a null target later marks the binding
    // as already cleared.
    this.target = target;

    View view;
    // The description string names the field, so a missing or wrongly typed view can be reported
    // against it.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
    target.tv_systemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tv_systemTime'", TextView.class);
    target.tv_systemTitle = Utils.findRequiredViewAsType(source, R.id.tv_systemTitle, "field 'tv_systemTitle'", TextView.class);
    target.tv_pingtaiHD = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiHD, "field 'tv_pingtaiHD'", TextView.class);
    target.tv_pingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiTitle, "field 'tv_pingtaiTitle'", TextView.class);
    target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
    target.rvIntimacy = Utils.findRequiredViewAsType(source, R.id.rv_intimacy, "field 'rvIntimacy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One local variable is reused for each clickable view before its reference moves into its own
    // field.
    view = Utils.findRequiredView(source, R.id.ll_systemMessage, "method 'll_systemMessage'");
    systemMessageView = view;
    // The debouncing listener ignores repeat taps that arrive before the earlier tap is handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener keeps the final target, which is why unbind must remove the
        // listener.
        target.ll_systemMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Terrace, "method 'll_Terrace'");
    terraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_Terrace();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tract, "method 'll_tract'");
    tractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tract();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearMessage, "method 'rl_clearMessage'");
    clearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_clearMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MJMessageThreeFragmentCS target = this.target;
    // A second unbind finds the target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so later calls hit the guard above.
    this.target = null;

    target.mConversationLayout = null;
    target.user_linyout = null;
    target.tv_systemTime = null;
    target.tv_systemTitle = null;
    target.tv_pingtaiHD = null;
    target.tv_pingtaiTitle = null;
    target.iv_xiaoxiZW = null;
    target.rvIntimacy = null;
    target.mRefreshLayout = null;

    // Detaching each listener breaks the view's reference to the listener and, through it, to the
    // fragment.
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
    terraceView.setOnClickListener(null);
    terraceView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    tractView.setOnClickListener(null);
    tractView = null;
    clearMessageView.setOnClickListener(null);
    clearMessageView = null;
  }
}

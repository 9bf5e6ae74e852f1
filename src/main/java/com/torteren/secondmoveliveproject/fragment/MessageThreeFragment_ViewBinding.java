/*
 * Attaches a MessageThreeFragment to its view hierarchy. The constructor resolves ten required
 * views by id, including a service text view, and assigns them to the fragment's fields. It then
 * sets debounced click listeners on five more views that call the fragment's handler methods.
 * Those five views and the target stay on the binder until unbind clears the listeners and nulls
 * every field it set. The constructor should run on the UI thread after inflation, and unbind only
 * once.
 */
package com.torteren.secondmoveliveproject.fragment;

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

public class MessageThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here marks the bindings as already
   * cleared.
   */
  public MessageThreeFragment target;

  /**
   * The binder keeps these click views so their listeners can be removed at unbind. Each listener
   * holds the target fragment.
   */
  public View systemMessageView;

  public View terraceView;

  public View serviceView;

  public View tractView;

  public View clearMessageView;

  @UiThread
  public MessageThreeFragment_ViewBinding(final MessageThreeFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class makes the lookup throw, with the field named in the
    // message. Binding therefore stops at the first absent view.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
    target.tv_systemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tv_systemTime'", TextView.class);
    target.tv_systemTitle = Utils.findRequiredViewAsType(source, R.id.tv_systemTitle, "field 'tv_systemTitle'", TextView.class);
    target.tv_pingtaiHD = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiHD, "field 'tv_pingtaiHD'", TextView.class);
    target.tv_pingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiTitle, "field 'tv_pingtaiTitle'", TextView.class);
    target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvIntimacy = Utils.findRequiredViewAsType(source, R.id.rv_intimacy, "field 'rvIntimacy'", RecyclerView.class);
    // tvService is bound as a field, while the ll_service view below is bound only for clicks. The
    // two ids are looked up separately.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // A single local serves all five click lookups. Each result is stored in its own field first.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_systemMessage, "method 'll_systemMessage'");
    systemMessageView = view;
    // Debouncing suppresses a second click arriving before the first is processed, so one fast
    // double tap yields one ll_systemMessage call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The fifth click binding. Failing here leaves the listeners set above in place, since the
    // constructor does not undo them.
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
    // The guard depends on the field being nulled right after the read. Calling unbind again
    // reaches the throw.
    MessageThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor, tvService included, is reset here. This lets
    // the fragment drop its views when they are destroyed.
    target.mConversationLayout = null;
    target.user_linyout = null;
    target.tv_systemTime = null;
    target.tv_systemTitle = null;
    target.tv_pingtaiHD = null;
    target.tv_pingtaiTitle = null;
    target.iv_xiaoxiZW = null;
    target.mRefreshLayout = null;
    target.rvIntimacy = null;
    target.tvService = null;

    // Removing listeners before dropping the references stops the views from keeping the fragment
    // alive through the captured target.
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

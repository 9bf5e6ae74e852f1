/*
 * Wires a MessageThreeFragmentCS to its layout. The constructor copies nine required views, found
 * by id, into the fragment's fields. It then attaches debounced click listeners to five further
 * views, each forwarding to a handler method on the fragment. The binder holds the target and
 * those five views until unbind, which nulls the fragment's fields and removes the listeners.
 * Construction belongs on the UI thread after inflation, and unbind works only once per binder.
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

public class MessageThreeFragmentCS_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so any later unbind call throws.
   */
  public MessageThreeFragmentCS target;

  /**
   * These five references exist only so unbind can reach the views again to clear their listeners.
   * The fragment itself receives no field for them.
   */
  public View systemMessageView;

  public View terraceView;

  public View serviceView;

  public View tractView;

  public View clearMessageView;

  @UiThread
  public MessageThreeFragmentCS_ViewBinding(final MessageThreeFragmentCS target, View source) {
    this.target = target;

    // Lookups throw if the id is absent or the view has another class, and the message names the
    // field. So every view listed here must be present in the inflated layout.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
    target.tv_systemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tv_systemTime'", TextView.class);
    target.tv_systemTitle = Utils.findRequiredViewAsType(source, R.id.tv_systemTitle, "field 'tv_systemTitle'", TextView.class);
    target.tv_pingtaiHD = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiHD, "field 'tv_pingtaiHD'", TextView.class);
    target.tv_pingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiTitle, "field 'tv_pingtaiTitle'", TextView.class);
    target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
    target.rvIntimacy = Utils.findRequiredViewAsType(source, R.id.rv_intimacy, "field 'rvIntimacy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The same local is reassigned for each click target after being saved in its field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_systemMessage, "method 'll_systemMessage'");
    systemMessageView = view;
    // The listener captures the final target parameter, not the field, so clearing this.target
    // alone would not release the fragment. The listener itself has to be removed as well.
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
    // The service row forwards to ll_service. Rapid repeat taps are filtered by the debouncing
    // listener before ll_service runs.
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
    // If this id is missing, the throw happens after the four earlier listeners were already set.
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
    // Copying into a local before nulling the field is what makes a second unbind raise
    // IllegalStateException.
    MessageThreeFragmentCS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so nothing keeps the torn-down hierarchy reachable
    // through the fragment.
    target.mConversationLayout = null;
    target.user_linyout = null;
    target.tv_systemTime = null;
    target.tv_systemTitle = null;
    target.tv_pingtaiHD = null;
    target.tv_pingtaiTitle = null;
    target.iv_xiaoxiZW = null;
    target.rvIntimacy = null;
    target.mRefreshLayout = null;

    // Clearing each listener first breaks the view-to-fragment link held by the anonymous class.
    // Nulling the binder's field alone would not do that if the view lived on.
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

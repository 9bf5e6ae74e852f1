/*
 * Binds the two text views of an AgreementYSActivity from a source view when constructed, and
 * clears them on unbind, which may run only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class AgreementYSActivity_ViewBinding implements Unbinder {
  public AgreementYSActivity target;

  @UiThread
  public AgreementYSActivity_ViewBinding(AgreementYSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView,
    // so the layout must contain both ids.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementYSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.tv_title = null;
  }
}
